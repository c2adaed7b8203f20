package app.dispatch

import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.home.HistoryFragment

class DailyDataLoader(
    private val model: StepCountModel,
    private val fragment: HistoryFragment
) {
    /**
     * Runs the history update for the model's date; does nothing when the date is missing.
     */
    suspend fun run() {
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached.
        model.date?.let { date ->
            fragment.lazyItems.value.deleteStepsByDate2(
                fragment.requireContext(),
                date
            )
        }
    }
}
