/*
 * Runnable that calls one of five static q1_2 methods on the stored controller, picked by classId.
 * Id 0 calls c, 1 calls e, 2 calls d and 3 calls f. Any other value, negative or above 3, calls g.
 * The letters do not follow the case order, so read the mapping from the switch.
 */
package app.callbacks2;

import com.inmobi.media.q1_2;

public final class ControllerTask implements Runnable {
    public final int classId;
    public final q1_2 controller;

    public ControllerTask(q1_2 controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        q1_2 controller = this.controller;
        switch (classId) {
            case 0:
                q1_2.c(controller);
                return;
            case 1:
                q1_2.e(controller);
                return;
            case 2:
                q1_2.d(controller);
                return;
            case 3:
                q1_2.f(controller);
                return;
            default:
                q1_2.g(controller);
                return;
        }
    }
}
