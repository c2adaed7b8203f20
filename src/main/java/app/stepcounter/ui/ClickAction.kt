package app.stepcounter.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * One listener serves three dialogs, chosen by kind. 0 opens this app's settings page, 1 forwards
 * to the exoplayer2 track-selection builder, and any other value forwards to the media3 builder.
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
            1 -> {
                val builder = firstArg as TrackSelectionDialogBuilder
                val trackSelectionView = secondArg as TrackSelectionView
                TrackSelectionDialogBuilder.b(builder, trackSelectionView, dialog, which)
            }
            else -> {
                val builder = firstArg as io.bidmachine.media3.ui.TrackSelectionDialogBuilder
                val trackSelectionView = secondArg as io.bidmachine.media3.ui.TrackSelectionView
                io.bidmachine.media3.ui.TrackSelectionDialogBuilder.a(builder, trackSelectionView, dialog, which)
            }
        }
    }
}
