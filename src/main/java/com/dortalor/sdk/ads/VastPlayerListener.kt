/*
 * A Media3 player listener that drives a full-screen video ad through its fragment. A playback
 * error logs analytics, hides loading, sends error tracking and schedules a dismiss. Reaching the
 * ready state hides loading, reports start and impressions, and starts volume control and quartile
 * timing. Reaching the end marks the ad closeable, stops timing and reports completion unless an
 * error came first. It keeps no state of its own and reads and writes flags on the fragment, such
 * as hasError, isRewarded, isPaused and isCloseable.
 */
package com.dortalor.sdk.ads

import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdLogger.logError

internal class VastPlayerListener(private val fragment: FullScreenAdFragment) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // Set first so that a later STATE_ENDED callback skips the complete event.
        fragment.hasError = true
        AdAnalytics.logVastError(fragment.context, AdErrorCode.ERROR_VIDEO_ERROR.value, "show", fragment.adData?.networkName)
        AdAnalytics.logVastAction(fragment.context, "video_error", fragment.adData?.networkName, "show")
        logError("VAST_TAG entered onError -- $error")
        fragment.hideLoading()
        // Error tracking is sent before the dismiss is scheduled and before the progress task is
        // cancelled.
        fragment.processErrorEvent()
        fragment.scheduleDismiss()
        fragment.progressTask.cancel()
    }

    /**
     * Only READY and ENDED are handled, and other states have no effect here. READY can arrive
     * more than once, for example after buffering, and each arrival reruns the whole branch.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // The reward flag is set as soon as the video is ready, not when it ends.
                fragment.isRewarded = true
                AdAnalytics.logVastAction(fragment.context, "video_loaded", fragment.adData?.networkName, "show")
                fragment.hideLoading()
                // For the OPEN format the close button stays hidden while its container and the
                // countdown text show, and a SkipCountdownTimer is started to run the countdown.
                if (fragment.adData?.adFormat == DortaLorAdFormat.OPEN.value) {
                    fragment.binding.interIKAdCloseContainer.visibility = View.VISIBLE
                    fragment.binding.interIKAdTimeAdText.visibility = View.VISIBLE
                    fragment.binding.interIKAdClose.visibility = View.GONE
                    SkipCountdownTimer(fragment).start()
                }

                // Start and impression events are sent only when not paused; start is processed
                // before impressions.
                if (!fragment.isPaused) {
                    fragment.processEvent(AdEvent.start)
                    fragment.processImpressions()
                }

                // Volume control and the quartile timer are set up even when the fragment is
                // paused.
                fragment.setupVolumeControl()
                fragment.startQuartileTimer()
            }
            Player.STATE_ENDED -> {
                // Ending makes the ad closeable and stops quartile timing. The bar is forced to
                // 100 because the last timer tick may have read less.
                fragment.isCloseable = true
                fragment.stopVideoQuartileTimer()
                fragment.binding.imvVolume.visibility = View.GONE
                fragment.binding.progress.setProgress(100, true)
                fragment.scheduleDismiss()
                // Completion is not reported when onPlayerError has already set hasError.
                if (!fragment.hasError) {
                    fragment.processEvent(AdEvent.complete)
                }
            }
        }
    }

    /**
     * The remaining overrides are empty. Player.Listener's own defaults already do nothing, so
     * these only list the ignored callbacks.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onRenderedFirstFrame() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onVolumeChanged(volume: Float) {}
}
