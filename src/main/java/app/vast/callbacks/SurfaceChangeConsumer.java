/*
 * Consumer that holds a width, a height and a target object and, on accept, forwards a surface
 * size change chosen by kind. Kinds 0 and 1 pass the target, as a VideoPlayerView or a Surface,
 * together with the size and the accepted d_2, to static VideoPlayerView helpers. Any other kind
 * treats the target as a SurfaceHolder and the accepted object as a surface-changed listener.
 */
package app.vast.callbacks;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {
    // Selects which surface-change handling accept() performs.
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    /**
     * Arguments come in the order width, height, kind, target, which differs from the order the
     * fields are assigned in.
     */
    public SurfaceChangeConsumer(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        int i2 = this.width;
        int i3 = this.height;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                VideoPlayerView.t((VideoPlayerView) obj2, i2, i3, (d_2) obj);
                return;
            case 1:
                VideoPlayerView.m((Surface) obj2, i2, i3, (d_2) obj);
                return;
            default:
                SurfaceHolder surfaceHolder = (SurfaceHolder) obj2;
                VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener = (VastSurfaceHolder.OnSurfaceChangedListener) obj;
                Surface surface = surfaceHolder.getSurface();
                // When the holder has no surface, the listener is not called and the size change
                // is dropped.
                if (surface != null) {
                    onSurfaceChangedListener.onSurfaceChanged(surface, i2, i3);
                    return;
                }
                return;
        }
    }
}
