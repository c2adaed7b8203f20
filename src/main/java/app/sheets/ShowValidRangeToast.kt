/*
 * Shows the same short toast text as ShowValidRangeRetryToast.
 */
package app.sheets

import android.content.Context
import android.widget.Toast

internal class ShowValidRangeToast(
    private val context: Context,
) {
    fun run() {
        Toast.makeText(context, "please enter valid range", Toast.LENGTH_SHORT).show()
    }
}
