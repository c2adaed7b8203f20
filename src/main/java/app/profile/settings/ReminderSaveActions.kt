/*
 * Two suspend wrappers. One hands a fresh empty ref to ReminderSaveWork and returns what the ref
 * holds afterward, or null if it was left unset. The other only calls ReminderDismissWork.
 */
package app.profile.settings

import com.example.pedometer.models.ReminderModel
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlin.jvm.internal.Ref

/** The reminder the repeat-days sheet describes now, under the given id. */
suspend fun getReminderById(fragment: ReminderFragment, reminderId: Int): ReminderModel? {
    val dayCheckState = Ref.ObjectRef<ReminderModel>()
    ReminderSaveWork(fragment, dayCheckState, reminderId)
    return dayCheckState.element
}

/** After the days are saved: closes the repeat-days sheet. */
suspend fun refreshRemindersAction(fragment: ReminderFragment) {
    ReminderDismissWork(fragment)
}
