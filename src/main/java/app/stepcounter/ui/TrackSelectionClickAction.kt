/*
 * Forwards a dialog button click to one of two static track-selection helpers, chosen by kind at
 * construction. The two stored arguments are cast on every click to the chosen library's builder
 * and view types. If they do not match kind, the click throws ClassCastException.
 */
package app.stepcounter.ui

import android.content.DialogInterface
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * The library half of the merged ClickAction: kind 1 forwards to the exoplayer2 track-selection
 * builder, any other kind to the media3 one. Nothing calls these.
 */
class TrackSelectionClickAction internal constructor(
    private val kind: kotlin.Int,
    private val firstArg: kotlin.Any,
    private val secondArg: kotlin.Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                val builder = firstArg as TrackSelectionDialogBuilder
                val trackSelectionView = secondArg as TrackSelectionView
                // The dialog and button index are passed through unchanged after the builder and
                // view.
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
