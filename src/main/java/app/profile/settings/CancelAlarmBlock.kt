package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelAlarmBlock(private val fragment: ReminderFragment) {
    suspend fun run() {
        // The id fetch suspends; cancellation then runs on Main, where requireContext is used.
        val reminderId = fragment.fetchReminderId()
        withContext(Dispatchers.Main) {
            CancelAlarmsCoroutine(fragment, reminderId).run()
        }
    }
}
