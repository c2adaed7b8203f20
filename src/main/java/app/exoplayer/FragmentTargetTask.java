/*
 * Runnable that calls one method on an F target when run: opcode 0 calls b, and every other
 * opcode, including negatives, calls a.
 */
package app.exoplayer;

import com.elvovia.ad.internal.movie.F;

public final class FragmentTargetTask implements Runnable {

    public final int opcode;
    public final F target;

    public FragmentTargetTask(F target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        F target = this.target;
        switch (opcode) {
            case 0:
                target.b();
                return;
            default:
                target.a();
                return;
        }
    }
}
