package app.history

import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment
import java.util.Date

/**
 * Outside the same week, a new health entry is stored along with every BMI entry. Within it, each
 * BMI entry takes the stored health entry's time stamp instead.
 */
suspend fun HealthFragment.loadBmiHistory(date: Date, list: List<BmiHistoryModel>, healthModel: HealthHistoryModel) {
    if (!isSameWeek(date)) {
        healthManager.insertHealth(requireContext(), healthModel)
        list.forEach { model ->
            healthManager.insertBmi(requireContext(), model)
        }
    } else {
        list.forEach { model ->
            try {
                // This is read again for every model, so each entry gets the current stored time
                // stamp.
                val healthModel1 = healthManager.loadHealthHistory(requireContext())
                model.timeStamp = healthModel1.timeStamp
                healthManager.insertBmi(requireContext(), model)
            } catch (e: NullPointerException) {
                // No stored health entry to take the time stamp from: store the given one with the whole list
                healthManager.insertHealth(requireContext(), healthModel)
                list.forEach { model ->
                    healthManager.insertBmi(requireContext(), model)
                }
            }
        }
    }
}
