/*
 * Stores a health entry and its BMI records, choosing their time stamps by
 * DateUtils.isSameWeek(date). When that is false, the given health entry and every record are
 * inserted unchanged. When it is true, each record takes the stored health history's time stamp
 * instead, so no new health entry is inserted unless that path throws a NullPointerException.
 */
package app.history

import kotlin.jvm.internal.DateUtils

import app.repository.BloodSugarRepository

import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment
import java.util.Date

suspend fun HealthFragment.loadBmiHistory(date: Date, list: List<BmiHistoryModel>, healthModel: HealthHistoryModel) {
    if (!DateUtils.isSameWeek(date)) {
        BloodSugarRepository.insertHealth(requireContext(), healthModel)
        list.forEach { model ->
            BloodSugarRepository.insertBmi(requireContext(), model)
        }
    } else {
        list.forEach { model ->
            try {
                val healthModel1 = BloodSugarRepository.loadHealthHistory(requireContext())
                model.timeStamp = healthModel1.timeStamp
                BloodSugarRepository.insertBmi(requireContext(), model)
            } catch (e: NullPointerException) {
                // No stored health entry to take the time stamp from: store the given one with the whole list
                BloodSugarRepository.insertHealth(requireContext(), healthModel)
                list.forEach { model ->
                    BloodSugarRepository.insertBmi(requireContext(), model)
                }
                // This returns from loadBmiHistory itself, since forEach is inline, so no later
                // record of the outer loop is processed.
                return
            }
        }
    }
}
