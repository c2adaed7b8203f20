package app.sheets

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

// Coroutine block that warns when the chosen day lies after today.
class FutureDayToastCoroutine(private val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Shows the warning once, each time the block runs on the scope it is launched in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity,
            "currentDay is greater than today",
            Toast.LENGTH_SHORT)
            .show()
    }
}
