/*
 * Consumer bound to one Surface. On accept it passes that surface and the accepted d_2 to
 * VideoPlayerView.b when kind is 0, or to VideoPlayerView.e for any other kind.
 */
package app.vast.callbacks;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

public final class SurfaceEventConsumer implements Consumer {
    // Selects which VideoPlayerView callback accept() forwards to.
    public final int kind;
    public final Surface surface;

    /**
     * The surface comes first and the kind second.
     */
    public SurfaceEventConsumer(Surface surface, int i) {
        this.kind = i;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Surface surface = this.surface;
        switch (i) {
            case 0:
                VideoPlayerView.b(surface, (d_2) obj);
                return;
            default:
                VideoPlayerView.e(surface, (d_2) obj);
                return;
        }
    }
}
