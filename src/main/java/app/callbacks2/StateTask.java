/*
 * Runnable that calls f8_2.a on the stored target when classId is 0, and f8_2.b for any other
 * value. The target is the sole argument.
 */
package app.callbacks2;

import com.inmobi.media.f8_2;

public final class StateTask implements Runnable {
    public final int classId;
    public final f8_2 target;

    public StateTask(f8_2 target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        f8_2 target = this.target;
        switch (classId) {
            case 0:
                f8_2.a(target);
                return;
            default:
                f8_2.b(target);
                return;
        }
    }
}
