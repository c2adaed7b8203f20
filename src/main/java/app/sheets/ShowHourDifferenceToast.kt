/*
 * Shows a short toast asking for a range that spans an hour's difference.
 */
package app.sheets

import android.content.Context
import android.widget.Toast

internal class ShowHourDifferenceToast(
    private val context: Context,
) {
    fun run() {
        Toast.makeText(context, "Please select range with difference of hour", Toast.LENGTH_SHORT).show()
    }
}
