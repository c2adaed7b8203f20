/*
 * Copies a blood-sugar record's value and unit into the health screen's text views. A null value
 * is shown as the text "null". HealthFragment.showSugarStatus is called only when both the value
 * and the unit are non-null.
 */
package app.history

import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment

class SugarValueUpdater(private val healthFragment: HealthFragment, private val history: BloodSugarHistoryModel) {

    fun update() {
        healthFragment.binding.sugarCountTxtHealth.text = "${history.bloodSugar}"
        healthFragment.binding.sugarUnitTxtHealth.text = history.bloodSugarUnits

        history.bloodSugar?.toDouble()?.let {
            history.bloodSugarUnits?.let { units ->
                HealthFragment.showSugarStatus(healthFragment, it, units)
            }
        }
    }
}
