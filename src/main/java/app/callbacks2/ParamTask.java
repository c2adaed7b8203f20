/*
 * Runnable that forwards four stored values unchanged to a static Y1 method: an A4 target, a
 * string, a flag and a D1 value. classId 0 calls a and any other id calls b. Both calls use the
 * constructor's argument order, with classId dropped.
 */
package app.callbacks2;

import com.inmobi.media.A4;
import com.inmobi.media.D1;
import com.inmobi.media.Y1;

public final class ParamTask implements Runnable {
    public final int classId;
    public final A4 target;
    public final String text;
    public final boolean flag;
    public final D1 config;

    public ParamTask(A4 target, String text, boolean flag, D1 config, int classId) {
        this.classId = classId;
        this.target = target;
        this.text = text;
        this.flag = flag;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        String text = this.text;
        A4 target = this.target;
        D1 config = this.config;
        boolean flag = this.flag;
        switch (classId) {
            case 0:
                Y1.a(target, text, flag, config);
                return;
            default:
                Y1.b(target, text, flag, config);
                return;
        }
    }
}
