/*
 * Shows a short toast telling the user the daily water goal is already reached.
 */
package app.dispatch

import android.widget.Toast
import androidx.fragment.app.FragmentActivity

class ShowWaterGoalToast(private val context: FragmentActivity) {
    fun show() {
        Toast.makeText(
            context,
            "You have already reached your daily water goal", Toast.LENGTH_SHORT
        ).show()
    }
}
