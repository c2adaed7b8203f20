/*
 * Pairs a HealthFragment with a tag read once from DateUtils.getTodayDate().
 */
package app.history

import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlin.jvm.internal.DateUtils

class SugarSheetHolder(
    val fragment: HealthFragment
) {
    val tag = DateUtils.getTodayDate()
}
