/*
 * Skip-button visibility manager that does nothing on progress updates and, when the video
 * completes, hides the player's mute button and then its progress bar.
 */
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ControlsVisibilityManager extends SkipButtonVisibilityManager {
    // The argument is not used.
    public ControlsVisibilityManager(int i) {
    }

    @Override
    public final void onProgressChange(long j, VideoPlayerView videoPlayerView) {
    }

    @Override
    public final void onVideoComplete(VideoPlayerView videoPlayerView) {
        videoPlayerView.hideMuteButton();
        videoPlayerView.hideProgressBar();
    }
}
