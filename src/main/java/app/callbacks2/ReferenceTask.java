/*
 * Runnable that passes a w0_2 target and a WeakReference to u0_2.b when classId is 0, and to
 * u0_2.a otherwise. The reference is handed over as it is, without calling get, so checking
 * whether its referent still exists is left to the called method.
 */
package app.callbacks2;

import java.lang.ref.WeakReference;

public final class ReferenceTask implements Runnable {
    public final int classId;
    public final com.inmobi.media.w0_2 target;
    public final WeakReference reference;

    public ReferenceTask(com.inmobi.media.w0_2 target, WeakReference reference, int classId) {
        this.classId = classId;
        this.target = target;
        this.reference = reference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        WeakReference reference = this.reference;
        com.inmobi.media.w0_2 target = this.target;
        switch (classId) {
            case 0:
                com.inmobi.media.u0_2.b(target, reference);
                return;
            default:
                com.inmobi.media.u0_2.a(target, reference);
                return;
        }
    }
}
