/*
 * Runnable that calls a static w0_2 method with a stored w0_2 target and S9 value. classId 0 calls
 * b and any other id calls c. Both values are fixed at construction, so each run repeats the same
 * call.
 */
package app.callbacks2;

import com.inmobi.media.S9;

public final class ServiceTask implements Runnable {
    public final int classId;
    public final com.inmobi.media.w0_2 target;
    public final S9 service;

    public ServiceTask(com.inmobi.media.w0_2 target, S9 service, int classId) {
        this.classId = classId;
        this.target = target;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        S9 service = this.service;
        com.inmobi.media.w0_2 target = this.target;
        switch (classId) {
            case 0:
                com.inmobi.media.w0_2.b(target, service);
                return;
            default:
                com.inmobi.media.w0_2.c(target, service);
                return;
        }
    }
}
