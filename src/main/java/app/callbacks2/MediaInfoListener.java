/*
 * Routes MediaPlayer info events to f8_2.b for selector 0 or to SystemMediaPlayer.d otherwise,
 * with the stored target cast to the matching type.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.f8_2;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    public final int selector;
    public final Object target;

    public MediaInfoListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return f8_2.b((f8_2) target, mediaPlayer, what, extra);
            default:
                return SystemMediaPlayer.d((SystemMediaPlayer) target, mediaPlayer, what, extra);
        }
    }
}
