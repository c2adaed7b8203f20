/*
 * Runnable that calls one of two W.a overloads with the stored target, time, flag and M9 value.
 * The two differ only in how the stored KeyEvent.Callback is cast: classId 0 casts it to Activity
 * and any other value casts it to View, which picks the overload.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.M9;
import com.inmobi.media.W;

public final class ViewCallbackTask implements Runnable {
    public final int classId;
    public final W target;
    /**
     * Named view, but it holds whatever was passed as callback. With classId 0 it must be an
     * Activity; both Activity and View implement KeyEvent.Callback.
     */
    public final KeyEvent.Callback view;
    public final long time;
    public final boolean flag;
    public final M9 param;

    public ViewCallbackTask(W target, KeyEvent.Callback callback, long time, boolean flag, M9 param, int classId) {
        this.classId = classId;
        this.target = target;
        this.view = callback;
        this.time = time;
        this.flag = flag;
        this.param = param;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        KeyEvent.Callback callback = this.view;
        switch (classId) {
            case 0:
                W.a(this.target, (Activity) callback, this.time, this.flag, this.param);
                return;
            default:
                W.a(this.target, (View) callback, this.time, this.flag, this.param);
                return;
        }
    }
}
