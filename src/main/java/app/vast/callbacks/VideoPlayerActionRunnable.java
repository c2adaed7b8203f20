/*
 * Runnable bound to one VideoPlayerView. When run, it passes the view to one of five static
 * VideoPlayerView helpers chosen by kind: 0 goes to g, 1 to l, 2 to f, 3 to d, and any other value
 * to i.
 */
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerActionRunnable implements Runnable {
    // Selects which VideoPlayerView action run() performs.
    public final int kind;
    public final VideoPlayerView videoPlayerView;

    /**
     * The view comes first and the kind second.
     */
    public VideoPlayerActionRunnable(VideoPlayerView videoPlayerView, int i) {
        this.kind = i;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        VideoPlayerView videoPlayerView = this.videoPlayerView;
        switch (i) {
            case 0:
                VideoPlayerView.g(videoPlayerView);
                return;
            case 1:
                VideoPlayerView.l(videoPlayerView);
                return;
            case 2:
                VideoPlayerView.f(videoPlayerView);
                return;
            case 3:
                VideoPlayerView.d(videoPlayerView);
                return;
            // Kinds above 3, and negative kinds, all land here.
            default:
                VideoPlayerView.i(videoPlayerView);
                return;
        }
    }
}
