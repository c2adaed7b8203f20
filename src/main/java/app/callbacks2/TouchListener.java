/*
 * Sends a view's touch events to one of four m3_2 static methods by selector: 0 to a, 1 to d, 2 to
 * c, and any other value to b.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.m3_2;

public final class TouchListener implements View.OnTouchListener {
    public final int selector;
    public final m3_2 target;

    public TouchListener(m3_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int selector = this.selector;
        m3_2 target = this.target;
        switch (selector) {
            case 0:
                return m3_2.a(target, view, motionEvent);
            case 1:
                return m3_2.d(target, view, motionEvent);
            case 2:
                return m3_2.c(target, view, motionEvent);
            default:
                return m3_2.b(target, view, motionEvent);
        }
    }
}
