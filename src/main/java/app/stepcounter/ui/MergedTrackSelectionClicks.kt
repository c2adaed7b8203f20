package app.stepcounter.ui

import android.content.DialogInterface
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * The library half of ClickAction, moved here whole: the players' track-selection dialog buttons,
 * which call the builders' shrunk internal members.
 */
internal fun onTrackSelectionClick(
    kind: Int,
    firstArg: Any,
    secondArg: Any,
    dialog: DialogInterface?,
    which: Int,
) {
    when (kind) {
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
