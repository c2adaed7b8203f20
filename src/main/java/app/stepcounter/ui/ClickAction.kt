package app.stepcounter.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The permission dialog's listener (kind 0): it opens this app's settings page. The merged class
 * also served the players' track-selection dialogs (kinds 1 and up): that library half is
 * TrackSelectionClickAction. The args are cast per kind, so a
 * mismatched pair throws ClassCastException on click.
 */
class ClickAction internal constructor(
    private val kind: kotlin.Int,
    private val firstArg: kotlin.Any,
    private val secondArg: kotlin.Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val context = firstArg as Context
                val fragment = secondArg as PermissionFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the settings screen at this app's own details page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                fragment.startActivity(intent)
                // The dialog is expected to be non-null here; the !! throws otherwise.
                dialog!!.dismiss()
            }
        }
    }
}
