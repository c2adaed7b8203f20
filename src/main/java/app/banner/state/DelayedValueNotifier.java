/*
 * Delays each value pushed to the notifier by a fixed time. Before posting the new delivery on the
 * given Handler, it hands the last posted task, if there is one, to timeoutTask.
 */
package app.banner.state;

import android.os.Handler;

import com.smaato.sdk.banner.view.b_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.a_2;

public final class DelayedValueNotifier extends a_2 {
    public Runnable pendingTask;
    public final Handler handler;
    public final long delayMillis;
    public final b_2 timeoutTask;
    
    public DelayedValueNotifier(Object initialValue, long milliseconds, Handler handler) {
        super(initialValue);
        this.handler = Objects.requireNonNull(handler);
        this.delayMillis = milliseconds;
        timeoutTask = new b_2(8, this, handler);
    }
    
    @Override
    public final void newValue(Object value) {
        // Locking the inherited field a keeps the replace-then-post steps from interleaving
        // between threads.
        synchronized (a) {
            Objects.onNotNull(pendingTask, timeoutTask);
            Runnable task = () -> super.newValue(value);
            pendingTask = task;
            handler.postDelayed(task, delayMillis);
        }
    }
}
