/*
 * Copies the last weight record into the HealthFragment's views. The weight goes in as plain text,
 * and its unit goes into both the current and average unit labels.
 */
package app.history

import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment

suspend fun weightBindingCoroutine(fragment: HealthFragment, lastWeight: WeightHistoryModel){
    val unit=lastWeight.weight.toString()
    fragment.binding.totalCountTxtHealth.text=unit
    fragment.binding.lbsTxtCurrent.text=lastWeight.weightUnits
    fragment.binding.lbsTxtAvgHealth.text=lastWeight.weightUnits
}
