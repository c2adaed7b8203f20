/*
 * Shows the reminder's selected days in the overlay view, which is cast to TextView.
 */
package app.profile.settings

import android.util.Log
import android.widget.TextView
import com.example.pedometer.ui.fragments.profile.ReminderFragment

internal class ShowCheckedDaysCoroutine(val fragment: ReminderFragment) {
    fun run() {
        Log.i("checked", "checked days: ${fragment.selectedDays}")
        // An empty selection shows "-". Otherwise the days are joined with ", ", so [Mon, Wed]
        // shows "Mon, Wed".
        if (fragment.selectedDays.isEmpty())
            (fragment.binding.overlayView as TextView).text = "-"
        else {
            (fragment.binding.overlayView as TextView).text = fragment.selectedDays.joinToString(", ")
        }
    }
}
