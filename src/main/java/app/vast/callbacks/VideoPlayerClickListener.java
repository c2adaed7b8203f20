/*
 * Click listener bound to one VideoPlayerView. Its onClick passes that view and the clicked view
 * to VideoPlayerView.q for kind 0, or to VideoPlayerView.n for every other kind.
 */
package app.vast.callbacks;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerClickListener implements View.OnClickListener {
    // Selects which VideoPlayerView click handler onClick() forwards to.
    public final int kind;
    public final VideoPlayerView videoPlayerView;

    /**
     * The view comes first and the kind second.
     */
    public VideoPlayerClickListener(VideoPlayerView videoPlayerView, int i) {
        this.kind = i;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        VideoPlayerView videoPlayerView = this.videoPlayerView;
        switch (i) {
            case 0:
                VideoPlayerView.q(videoPlayerView, view);
                return;
            default:
                VideoPlayerView.n(videoPlayerView, view);
                return;
        }
    }
}
