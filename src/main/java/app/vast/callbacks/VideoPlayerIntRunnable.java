/*
 * Runnable that holds a view and an int value. When run, it passes both to VideoPlayerView.p for
 * kind 0, or to VideoPlayerView.h for every other kind.
 */
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerIntRunnable implements Runnable {
    // Selects which VideoPlayerView action run() performs with the value.
    public final int kind;
    public final VideoPlayerView videoPlayerView;
    public final int value;

    /**
     * The value is the second argument and the kind the third, so (view, 5, 0) calls p with 5.
     */
    public VideoPlayerIntRunnable(VideoPlayerView videoPlayerView, int i, int i2) {
        this.kind = i2;
        this.videoPlayerView = videoPlayerView;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        VideoPlayerView videoPlayerView = this.videoPlayerView;
        switch (i) {
            case 0:
                VideoPlayerView.p(videoPlayerView, i2);
                return;
            default:
                VideoPlayerView.h(videoPlayerView, i2);
                return;
        }
    }
}
