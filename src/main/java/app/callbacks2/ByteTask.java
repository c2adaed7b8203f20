/*
 * Runnable that passes a stored target and byte to one of two static methods, picked by classId.
 * Id 0 goes to f0_2.a with the target cast to g0_2, and any other value goes to xb_2.a with the
 * target cast to xb_2.
 */
package app.callbacks2;

import com.inmobi.media.f0_2;
import com.inmobi.media.xb_2;

public final class ByteTask implements Runnable {
    public final int classId;
    public final Object target;
    public final byte value;

    public ByteTask(Object target, byte value, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        byte value = this.value;
        Object target = this.target;
        // The target's runtime type must match the branch, or the cast throws ClassCastException
        // when run is called.
        switch (classId) {
            case 0:
                f0_2.a((com.inmobi.media.g0_2) target, value);
                return;
            default:
                xb_2.a((xb_2) target, value);
                return;
        }
    }
}
