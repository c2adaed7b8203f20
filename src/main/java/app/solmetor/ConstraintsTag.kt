/*
 * Holds a log tag made by WorkManager's Logger.tagWithPrefix from "SolmeTorTracker".
 */
package app.solmetor

import androidx.work.Logger

object ConstraintsTag {
    val TAG: String = Logger.tagWithPrefix("SolmeTorTracker")
}
