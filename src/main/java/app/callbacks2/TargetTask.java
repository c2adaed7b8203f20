/*
 * Runnable that calls C9.b on the stored target when classId is 0 and C9.a for any other value, so
 * 0 maps to b, not a.
 */
package app.callbacks2;

import com.inmobi.media.C9;

public final class TargetTask implements Runnable {
    public final int classId;
    public final C9 target;

    public TargetTask(C9 target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        C9 target = this.target;
        switch (classId) {
            case 0:
                C9.b(target);
                return;
            default:
                C9.a(target);
                return;
        }
    }
}
