/*
 * Pairs a HealthFragment with a tag taken from DateUtils.getTodayDate() when built.
 */
package app.history

import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlin.jvm.internal.DateUtils

class BPSheetTarget(val fragment: HealthFragment) {
    val tag = DateUtils.getTodayDate()
}
