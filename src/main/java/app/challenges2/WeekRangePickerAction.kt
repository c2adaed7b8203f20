/*
 * Opens a Material date range picker preselected with a stored range, or else with the current
 * Monday-to-Sunday week. A confirm listener is attached after the picker is shown.
 */
package app.challenges2

import androidx.core.util.Pair
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.google.android.material.datepicker.MaterialDatePicker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import java.util.Calendar

class WeekRangePickerAction(private val history: ChallengesHistory) : () -> Unit {
    override fun invoke() {
        val currentTime = Calendar.getInstance().timeInMillis
        val calendar = Calendar.getInstance().apply { timeInMillis = currentTime }
        calendar.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, setting DAY_OF_WEEK moves within the week containing now.
        // On a Wednesday it lands on that week's Monday and then, below, its Sunday, keeping now's
        // time of day.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val mondayMillis = calendar.timeInMillis
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val sundayMillis = calendar.timeInMillis

        // Without a stored start, preselect the current week
        val start = if (e_2.d == 0L) mondayMillis else e_2.d
        val end = if (e_2.d == 0L) sundayMillis else e_2.e

        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Select Range")
            .setSelection(Pair(start, end))
            .build()
        picker.show(history.childFragmentManager, "DATE_PICKER")
        picker.addOnPositiveButtonClickListener(DatePickerConfirmListener())
    }
}
