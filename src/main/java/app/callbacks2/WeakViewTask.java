/*
 * Runnable that hands a stored WeakReference to x7_2.b when classId is 0, and to x7_2.a otherwise.
 * No strong reference to the referent is kept here, so it can be collected before run executes.
 */
package app.callbacks2;

import com.inmobi.media.x7_2;

import java.lang.ref.WeakReference;

public final class WeakViewTask implements Runnable {
    public final int classId;
    public final WeakReference reference;

    public WeakViewTask(int classId, WeakReference reference) {
        this.classId = classId;
        this.reference = reference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        WeakReference reference = this.reference;
        switch (classId) {
            case 0:
                x7_2.b(reference);
                return;
            default:
                x7_2.a(reference);
                return;
        }
    }
}
