/*
 * Shows a short toast asking the user to enter a valid range.
 */
package app.sheets

import android.content.Context
import android.widget.Toast

internal class ShowValidRangeRetryToast(
    private val context: Context,
) {
    fun run() {
        Toast.makeText(context, "please enter valid range", Toast.LENGTH_SHORT).show()
    }
}
