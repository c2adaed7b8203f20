/*
 * Runnable that defers one no-argument call on an a_2 player, picked by the opcode fixed at
 * construction. Opcodes 0 through 6 invoke d, j, c, f, i, e and g in that order; any other value
 * runs h. The fields are final, so a given task repeats the same call each time it runs.
 */
package app.exoplayer;

import com.elvovia.ad.internal.movie.exoplayer.a_2;

public final class ExoPlayerTask implements Runnable {

    public final int opcode;
    public final a_2 player;

    public ExoPlayerTask(a_2 player, int opcode) {
        this.opcode = opcode;
        this.player = player;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        a_2 player = this.player;
        switch (opcode) {
            case 0:
                player.d();
                return;
            case 1:
                player.j();
                return;
            case 2:
                player.c();
                return;
            case 3:
                player.f();
                return;
            case 4:
                player.i();
                return;
            case 5:
                player.e();
                return;
            case 6:
                player.g();
                return;
            default:
                player.h();
                return;
        }
    }
}
