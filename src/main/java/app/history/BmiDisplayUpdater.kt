/*
 * Writes the record's bmi into the BMI count text, and shows its status only when bmi is non-null.
 */
package app.history

import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment

fun HealthFragment.updateBmiDisplay(lastBMI: BmiHistoryModel) {
    binding.bmiCountTxtHealth.text = lastBMI.bmi.toString()
    println("last bmi: ${lastBMI.bmi}")
    lastBMI.bmi?.let {
        showBmiStatus(it.toDouble())
    }
}
