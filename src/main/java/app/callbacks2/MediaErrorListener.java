/*
 * Routes MediaPlayer error callbacks, with the what and extra codes, to f8_2.a for selector 0 or
 * to SystemMediaPlayer.f otherwise, casting the stored target to match.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.f8_2;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int selector;
    public final Object target;

    public MediaErrorListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return f8_2.a((f8_2) target, mediaPlayer, what, extra);
            default:
                return SystemMediaPlayer.f((SystemMediaPlayer) target, mediaPlayer, what, extra);
        }
    }
}
