/*
 * Reads the last stored BMI record through bmiDao, then switches to the main dispatcher to show it
 * with updateBmiDisplay.
 */
package app.history

import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HealthFragment.loadLatestBmi() {
    val lastBMI =
        HealthDB.getInstance(requireContext()).bmiDao().getLastBmiValue()
    withContext(Dispatchers.Main) {
        updateBmiDisplay(lastBMI)
    }
}
