/*
 * Routes MediaPlayer completion events to one of two player types chosen by the selector. Selector
 * 0 casts the target to f8_2 and calls f8_2.a; anything else casts it to SystemMediaPlayer and
 * calls its static e.
 */
package app.callbacks2;

import android.media.MediaPlayer;

import com.inmobi.media.f8_2;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int selector;
    public final Object target;

    /**
     * The target is an Object so one class can serve both player types. A target that does not
     * match the selector throws ClassCastException on the first completion, not at construction.
     */
    public MediaCompletionListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                f8_2.a((f8_2) target, mediaPlayer);
                break;
            default:
                SystemMediaPlayer.e((SystemMediaPlayer) target, mediaPlayer);
                break;
        }
    }
}
