/*
 * Implements a suspend function type, so it can be handed straight to a coroutine builder. invoke
 * moves to the IO dispatcher only around the ReminderLoadWork call, so whatever that call does at
 * first runs off the main thread.
 */
package reminder

import app.profile.settings.ReminderLoadWork
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Started when the reminder screen opens: restores the stored repeat days into the screen. The
 * database is read on IO; ReminderLoadWork moves to Main itself for the views.
 */
class DateSaveTask(val fragment: ReminderFragment, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ReminderLoadWork(fragment) }
    }
}
