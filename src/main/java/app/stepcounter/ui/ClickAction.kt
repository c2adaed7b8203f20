package app.stepcounter.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * One listener serves three dialogs, chosen by kind. 0 opens this app's settings page; 1 (the
 * exoplayer2 track-selection builder) and 2 (the media3 one) stand in MergedTrackSelectionClicks.kt.
 * The args are cast per kind, so a mismatched pair throws ClassCastException on click.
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
            // Kinds 1 and 2 are the players' track-selection dialog buttons (library internals): they
            // stand whole in MergedTrackSelectionClicks.kt, which stays out of the build.
        }
    }
}
