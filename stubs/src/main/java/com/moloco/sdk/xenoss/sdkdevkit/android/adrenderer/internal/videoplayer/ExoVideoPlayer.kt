// Stand-in for Moloco's ExoPlayer wrapper (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class ExoVideoPlayer(val context: Context, val looper: Looper, val playerListener: Player.Listener) {
    val tag = "ExoVideoPlayer"
    var playerView: StyledPlayerView? = null
    var exoPlayer: ExoPlayer? = null
    var isMuted = false
    var mediaSource: Any? = null
    var lastPosition = 0L
    var playWhenResumed = false

    fun loadMedia(player: ExoPlayer, mediaSource: Any?) {
    }

    fun disposeExoPlayer() {
    }
}
