/*
 * Adds a water entry while today's total is below the goal, and otherwise shows the goal-reached
 * toast. It can be called directly or run as a coroutine block.
 */
package app.dispatch

import androidx.fragment.app.FragmentActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaterGoalChecker(
    private val fragment: HomeFragment,
    private val context: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    /** Runs check() as a coroutine block: adding a cup from the home screen. */
    override suspend fun invoke(scope: CoroutineScope) {
        check()
    }

    suspend fun check() {
        // Stored values are summed as whole numbers, e.g. 250, 250 and 300 give 800.
        val today = fragment.waterManager.loadWaterValues(context).sumOf { it.toInt() }

        // A total equal to the goal counts as reached, so 2000 against a goal of 2000 shows the
        // toast.
        if (today < fragment.getUserPrefs().waterGoal()) {
            fragment.waterManager.insertWaterEntry(context)
            return
        }
        // The toast is posted on the main dispatcher because the check may run on another one.
        withContext(Dispatchers.Main) {
            ShowWaterGoalToast(context).show()
        }
    }
}
