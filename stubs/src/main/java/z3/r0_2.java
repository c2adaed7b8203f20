// Stand-in for the video-ad SDK's shrunk media3 copy z3.r0_2 (not served): the player listener; only the callbacks that ExoPlayerListener overrides, none does any work.
package z3;

public interface r0_2 {
    default void onAvailableCommandsChanged(z3.p0_2 a0) {
    }

    default void onCues(b4.c_2 a0) {
    }

    default void onDeviceInfoChanged(z3.o_2 a0) {
    }

    default void onDeviceVolumeChanged(int a0, boolean a1) {
    }

    default void onEvents(z3.t0_2 a0, z3.q0_2 a1) {
    }

    default void onIsLoadingChanged(boolean a0) {
    }

    default void onIsPlayingChanged(boolean a0) {
    }

    default void onLoadingChanged(boolean a0) {
    }

    default void onMediaItemTransition(z3.g0_2 a0, int a1) {
    }

    default void onMediaMetadataChanged(z3.i0_2 a0) {
    }

    default void onMetadata(androidx.media3.common.Metadata a0) {
    }

    default void onPlayWhenReadyChanged(boolean a0, int a1) {
    }

    default void onPlaybackParametersChanged(z3.n0_2 a0) {
    }

    default void onPlaybackStateChanged(int a0) {
    }

    default void onPlaybackSuppressionReasonChanged(int a0) {
    }

    default void onPlayerError(androidx.media3.common.PlaybackException a0) {
    }

    default void onPlayerErrorChanged(androidx.media3.common.PlaybackException a0) {
    }

    default void onPositionDiscontinuity(z3.s0_2 a0, z3.s0_2 a1, int a2) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int a0) {
    }

    default void onShuffleModeEnabledChanged(boolean a0) {
    }

    default void onSkipSilenceEnabledChanged(boolean a0) {
    }

    default void onSurfaceSizeChanged(int a0, int a1) {
    }

    default void onTimelineChanged(z3.b1_2 a0, int a1) {
    }

    default void onTrackSelectionParametersChanged(z3.f1_2 a0) {
    }

    default void onTracksChanged(z3.h1_2 a0) {
    }

    default void onVideoSizeChanged(z3.i1_2 a0) {
    }

    default void onVolumeChanged(float a0) {
    }

    default void onCues(java.util.List a0) {
    }

    default void onPlayerStateChanged(boolean a0, int a1) {
    }

    default void onPositionDiscontinuity(int a0) {
    }
}
