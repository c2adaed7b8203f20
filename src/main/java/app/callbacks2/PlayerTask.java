/*
 * Runnable that calls one static y5_2 method on the stored target, chosen by classId. Id 0 calls
 * c, 1 calls b, and any other value calls a. The target is the only argument.
 */
package app.callbacks2;

import com.inmobi.media.y5_2;

public final class PlayerTask implements Runnable {
    public final int classId;
    public final y5_2 target;

    public PlayerTask(y5_2 target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        y5_2 target = this.target;
        switch (classId) {
            case 0:
                y5_2.c(target);
                return;
            case 1:
                y5_2.b(target);
                return;
            default:
                y5_2.a(target);
                return;
        }
    }
}
