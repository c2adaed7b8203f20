/*
 * Cancels the alarms of the current reminder. It reads the reminder id on the caller's dispatcher,
 * then switches to the main thread and hands the id to CancelAlarmsCoroutine, which cancels one
 * alarm per selected day.
 */
package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Launched as a coroutine block by the reminder switch (CheckedChangeListener kind 2). */
internal class CancelAlarmBlock(private val fragment: ReminderFragment, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and delegates to run, so launching the block and calling run directly do
     * the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val reminderId = fragment.fetchReminderId()
        // The id is read before the switch, and the main-thread step then receives it as a plain
        // constructor argument.
        withContext(Dispatchers.Main) {
            CancelAlarmsCoroutine(fragment, reminderId).run()
        }
    }
}
