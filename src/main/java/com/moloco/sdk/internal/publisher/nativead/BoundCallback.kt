/*
 * Turns a receiver plus an integer id into a no-argument callback, so one class can stand for many
 * separate actions across native video, MRAID, static, VAST and ExoPlayer rendering. invoke casts
 * the receiver to the type its id expects and runs that action, so a mismatched id and receiver
 * fails with a ClassCastException. Some ids only flip observable state values, others open click
 * URLs or move VAST ad parts, and id 16 builds and resumes an ExoPlayer. Any id not matched,
 * including negative ones, disposes the player.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.google.android.exoplayer2.ExoPlayer
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CloseableRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.InterstitialRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MraidAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.UrlOpenerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdPrivacyHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdDismisser
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearAdPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastPrivacyIconControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ExoVideoPlayer

// A Function0 bound to a receiver that calls one of several methods on it, chosen by [id].
class BoundCallback(
    private val receiver: Any,
    val id: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (id) {
            0 -> (receiver as NativeVideoController).handleClick(3)
            1 -> (receiver as CloseableRenderer).isShown.value = false
            2 -> {
                val renderer = receiver as InterstitialRenderer
                // isClosed is set first, so anything reacting to isShown turning false already
                // sees the renderer as closed.
                renderer.isClosed.value = true
                renderer.isShown.value = false
            }
            // Opens the privacy click URL only when both the privacy asset and its clickUrl are
            // non-null; otherwise nothing happens. The opener must be a UrlOpenerImpl or the cast
            // throws.
            3 -> {
                val nativeAd = (receiver as NativeAdPrivacyHandler).nativeAd
                val privacy = nativeAd.assets.privacy
                if (privacy != null) {
                    val clickUrl = privacy.clickUrl
                    if (clickUrl != null) {
                        (nativeAd.urlOpener as UrlOpenerImpl).open(clickUrl)
                    }
                }
            }
            4 -> (receiver as MraidAdRenderer).adView = null
            5 -> (receiver as MraidAdRenderer).attachMraidViewToAdViewWrapper()
            6 -> {
                // The cast only checks the receiver's type; the close request goes through shared
                // state on StaticAdActivity's companion, not through the dismisser itself.
                receiver as StaticAdDismisser
                StaticAdActivity.closeRequested.value = true
            }
            // Ids 7 and 12 run the same action, as do ids 13 and 14.
            7 -> (receiver as VastAdControllerImpl).goNextAdPartOrDismissAd()
            8 -> {
                // A missing onDisplayed callback is skipped through the nullable cast.
                val onDisplayed = (receiver as VastPrivacyIconControllerImpl).privacyIcon.onDisplayed as Function0<*>?
                onDisplayed?.invoke()
            }
            9 -> {
                val privacyIcon = (receiver as VastPrivacyIconControllerImpl).privacyIcon
                // Without a clickUrl the click is ignored; with one, onClick runs before the URL
                // is opened.
                val clickUrl = privacyIcon.clickUrl as String?
                if (clickUrl != null) {
                    (privacyIcon.onClick as Function0<*>?)?.invoke()
                    (privacyIcon.urlOpener as UrlOpenerImpl).open(clickUrl)
                }
            }
            // Ids 10 and 11 do for LinearControllerImpl's privacy icon what ids 8 and 9 do for the
            // VAST privacy icon controller.
            10 -> {
                val onDisplayed = (receiver as LinearControllerImpl).privacyIcon.onDisplayed as Function0<*>?
                onDisplayed?.invoke()
            }
            11 -> {
                val privacyIcon = (receiver as LinearControllerImpl).privacyIcon
                val clickUrl = privacyIcon.clickUrl as String?
                if (clickUrl != null) {
                    (privacyIcon.onClick as Function0<*>?)?.invoke()
                    (privacyIcon.urlOpener as UrlOpenerImpl).open(clickUrl)
                }
            }
            12 -> (receiver as VastAdControllerImpl).goNextAdPartOrDismissAd()
            13 -> {
                val controller = receiver as VastAdControllerImpl
                // Playback is reset before REPLAY is reported, so listeners of the event see the
                // restarted state.
                controller.resetPlayback()
                controller.onEvent(AdEvent.REPLAY)
            }
            14 -> {
                val controller = receiver as VastAdControllerImpl
                controller.resetPlayback()
                controller.onEvent(AdEvent.REPLAY)
            }
            15 -> {
                // Sends a click at the default position to whichever part is current; DEC parts
                // and any other value ignore it.
                when (val value = (receiver as VastAdControllerImpl).currentPart.value) {
                    is CompanionAdPart ->
                        (value.controller as CompanionControllerImpl).onClick(LinearDefaults.defaultClickPosition)
                    is LinearAdPart ->
                        (value.controller as LinearControllerImpl).onClick(true, LinearDefaults.defaultClickPosition)
                    is DecAdPart -> {}
                    else -> {}
                }
            }
            16 -> {
                val videoPlayer = receiver as ExoVideoPlayer
                MolocoLogger.info(videoPlayer.tag, "Init exo player")
                val playerView = videoPlayer.playerView
                if (playerView != null) {
                    // The player is built only once; when it already exists, only the view is
                    // resumed.
                    if (videoPlayer.exoPlayer == null) {
                        // Pausing at the end of media items stops playback at the end of the item
                        // instead of moving on.
                        val player = ExoPlayer.Builder(videoPlayer.context).setLooper(videoPlayer.looper)
                            .setPauseAtEndOfMediaItems(true).build()
                        playerView.player = player
                        videoPlayer.exoPlayer = player
                        // Autoplay stays off while media loads; play or pause is chosen afterwards
                        // from playWhenResumed.
                        player.playWhenReady = false
                        player.addListener(videoPlayer.playerListener)
                        player.volume = if (videoPlayer.isMuted) 0.0f else 1.0f
                        videoPlayer.loadMedia(player, videoPlayer.mediaSource)
                        // Seeking to lastPosition restores where playback was before the player
                        // was rebuilt.
                        player.seekTo(videoPlayer.lastPosition)
                        if (videoPlayer.playWhenResumed) {
                            player.play()
                        } else {
                            player.pause()
                        }
                    }
                    // Runs for both a new and a reused player; with no playerView, neither the
                    // player nor the view is touched.
                    playerView.onResume()
                }
            }
            else -> (receiver as ExoVideoPlayer).disposeExoPlayer()
        }
    }
}
