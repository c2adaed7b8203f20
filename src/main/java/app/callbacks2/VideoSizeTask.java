/*
 * Listener for MediaPlayer video size changes that forwards the player and the new width and
 * height to a handler picked by classId. With id 0 the stored view is cast to f8_2 and passed to
 * f8_2.c. Any other id casts it to m6_2 for m6_2.a, so the view's runtime type must match the id.
 */
package app.callbacks2;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.f8_2;
import com.inmobi.media.m6_2;

public final class VideoSizeTask implements MediaPlayer.OnVideoSizeChangedListener {
    public final int classId;
    public final View view;

    public VideoSizeTask(View view, int classId) {
        this.classId = classId;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int classId = this.classId;
        View view = this.view;
        switch (classId) {
            case 0:
                f8_2.c((f8_2) view, mediaPlayer, width, height);
                return;
            default:
                m6_2.a((m6_2) view, mediaPlayer, width, height);
                return;
        }
    }
}
