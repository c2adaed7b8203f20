/*
 * Turns player callbacks into calls on the movie controller and runs a stall watchdog on the main
 * thread. The constructor hands the listener to the player object so that it receives callbacks.
 * onPlayerError translates numeric playback error codes into ErrorCode values, and
 * onPlaybackStateChanged turns state changes into rebuffer, ready and ended notifications. The
 * watchdog is a StallDeadline polled every 500 ms through mainHandler. The deadline object itself
 * is the message token, so clearStallDeadline can cancel every pending check for it in one call
 * and then drop the field.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;

import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.view.AdView2;

import i4.j0_2;

import java.util.List;

import z3.b1_2;
import z3.e_2;
import z3.f1_2;
import z3.g0_2;
import z3.h1_2;
import z3.i0_2;
import z3.i1_2;
import z3.n0_2;
import z3.o_2;
import z3.p0_2;
import z3.q0_2;
import z3.r0_2;
import z3.s0_2;
import z3.t0_2;

/**
 * Bridges player callbacks to the movie controller. Only errors and playback-state changes are
 * acted on; every other callback is deliberately empty. The target is always cast to
 * ExoPlayerController, so any other PlayerEventTarget would fail with ClassCastException.
 */
public final class ExoPlayerListener implements PlaybackEventCallback, r0_2 {
    /**
     * Same object as the constructor's player argument, held under its declared type; the cast
     * copy is only used during construction.
     */
    public final i4.t_2 controller;
    public final Handler mainHandler;
    public final AdView2 adView;
    public final Long timeoutMs;
    public final PlayerEventTarget target;
    /**
     * Current watchdog deadline, or null when none is armed; starts null and is reset to null by
     * clearStallDeadline.
     */
    public StallDeadline stallDeadline;

    public ExoPlayerListener(i4.t_2 player, AdView2 adView, Long timeoutMs, PlayerEventTarget playerEventTarget) {
        this.controller = player;
        // The cast makes construction throw ClassCastException unless the player is a j0_2 at
        // runtime; the a method of its l field then receives this listener.
        j0_2 playerImpl = (j0_2) player;
        playerImpl.l.a(this);
        // Bound to the main looper, so every deadline check posted here runs on the main thread
        // whichever thread created the listener.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.adView = adView;
        this.timeoutMs = timeoutMs;
        this.target = playerEventTarget;
        this.stallDeadline = null;
    }

    // Reports a stall timeout once the deadline has passed, otherwise checks again in 500 ms.
    public final void checkDeadline(StallDeadline stallDeadline) {
        // The comparison is strictly greater, so a check landing exactly on the deadline still
        // reschedules. For example, with the deadline at uptime 10000 and a check at 9800, the
        // next check is posted for 10300, which sees 10300 > 10000 and reports the stall.
        if (SystemClock.uptimeMillis() > stallDeadline.uptimeMillis) {
            ((ExoPlayerController) this.target).notifyPlayerError(new PlayerError(ErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
        } else {
            // Posting with stallDeadline as the token ties the retry to that deadline, so
            // removeCallbacksAndMessages(stallDeadline) can cancel it. Once the timeout has been
            // reported nothing is reposted, so the polling chain ends by itself.
            this.mainHandler.postAtTime(new com.applovin.impl.adview.q_2(9, this, stallDeadline), stallDeadline, SystemClock.uptimeMillis() + 500);
        }
    }

    public final void clearStallDeadline() {
        StallDeadline stallDeadline = this.stallDeadline;
        if (stallDeadline != null) {
            // Removes every callback and message posted with this deadline as token, including a
            // retry already queued, so no stale check reports a stall after clearing. The field is
            // then nulled, which makes a second clear a no-op.
            this.mainHandler.removeCallbacksAndMessages(stallDeadline);
            this.stallDeadline = null;
        }
    }

    public void onAudioAttributesChanged(e_2 audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(p0_2 availableCommands) {
    }

    @Override
    public void onCues(b4.c_2 cueGroup) {
    }

    @Override
    public void onDeviceInfoChanged(o_2 deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(t0_2 player, q0_2 events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onMediaItemTransition(@Nullable g0_2 mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(i0_2 mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(n0_2 playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    /**
     * Every player error is forwarded as it arrives, with no filtering or deduplication, so
     * repeated errors each reach notifyPlayerError.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        ErrorCode errorCode;
        // Each listed code maps one-to-one onto an ErrorCode; for example, 2001 becomes
        // EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED and 6008 becomes
        // EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED.
        switch (playbackException.errorCode) {
            case 1000:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_UNSPECIFIED;
                break;
            case 1001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_REMOTE_ERROR;
                break;
            case 1002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_BEHIND_LIVE_WINDOW;
                break;
            case 1003:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_TIMEOUT;
                break;
            case 1004:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_FAILED_RUNTIME_CHECK;
                break;
            case 2000:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_UNSPECIFIED;
                break;
            case 2001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
                break;
            case 2002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                break;
            case 2003:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
                break;
            case 2004:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_BAD_HTTP_STATUS;
                break;
            case 2005:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND;
                break;
            case 2006:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NO_PERMISSION;
                break;
            case 2007:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
                break;
            case 2008:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
                break;
            case 3001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                break;
            case 3002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_MALFORMED;
                break;
            case 3003:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
                break;
            case 3004:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
                break;
            case 4001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_INIT_FAILED;
                break;
            case 4002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_QUERY_FAILED;
                break;
            case 4003:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FAILED;
                break;
            case 4004:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                break;
            case 4005:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                break;
            case 5001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
                break;
            case 5002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
                break;
            case 6000:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_UNSPECIFIED;
                break;
            case 6001:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
                break;
            case 6002:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_PROVISIONING_FAILED;
                break;
            case 6003:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_CONTENT_ERROR;
                break;
            case 6004:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
                break;
            case 6005:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DISALLOWED_OPERATION;
                break;
            case 6006:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SYSTEM_ERROR;
                break;
            case 6007:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DEVICE_REVOKED;
                break;
            case 6008:
                errorCode = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED;
                break;
            // Any value without a case still produces a report, as EXO_PLAYER_UNKNOWN_ERROR_CODE.
            // In every branch the original exception travels inside the PlayerError, so its
            // details are kept.
            default:
                errorCode = ErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE;
                break;
        }
        ((ExoPlayerController) this.target).notifyPlayerError(new PlayerError(errorCode, null, playbackException, null));
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException playbackException) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onPlaylistMetadataChanged(i0_2 playlistMetadata) {
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(b1_2 timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(f1_2 parameters) {
    }

    @Override
    public void onTracksChanged(h1_2 tracks) {
    }

    @Override
    public void onVideoSizeChanged(i1_2 videoSize) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    @Deprecated
    public void onCues(List list) {
    }

    @Override
    public void onPositionDiscontinuity(s0_2 oldPosition, s0_2 newPosition, int reason) {
    }

    /**
     * Plain delegation to checkDeadline, so a deadline checked through here follows the same
     * report-or-repost rule.
     */
    public final void recheckDeadline(StallDeadline stallDeadline) {
        checkDeadline(stallDeadline);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // State 2 becomes a rebuffer notice, 3 becomes ready-to-play and 4 becomes playback-ended.
        // Any other value produces no controller call at all.
        if (playbackState == 2) {
            ((ExoPlayerController) this.target).notifyRebuffer();
        } else if (playbackState == 3) {
            ((ExoPlayerController) this.target).notifyReadyToPlay();
        } else if (playbackState != 4) {
            String.format("onPlaybackStateChanged: %d", Integer.valueOf(playbackState));
        } else {
            ((ExoPlayerController) this.target).notifyPlaybackEnded();
        }
    }
}
