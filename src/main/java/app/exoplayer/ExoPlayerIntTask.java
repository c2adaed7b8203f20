/*
 * Runnable that defers one call on an a_2 player: the opcode chosen at construction selects which
 * one-argument method receives the stored id when run executes. Opcodes 0 to 3 map to c, a, b and
 * d; any other value, including negatives, falls through to e.
 */
package app.exoplayer;

import com.elvovia.ad.internal.movie.exoplayer.a_2;

public final class ExoPlayerIntTask implements Runnable {

    public final int opcode;
    public final a_2 player;
    public final int id;

    public ExoPlayerIntTask(a_2 player, int id, int opcode) {
        this.opcode = opcode;
        this.player = player;
        this.id = id;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        int id = this.id;
        a_2 player = this.player;
        switch (opcode) {
            case 0:
                player.c(id);
                return;
            case 1:
                player.a(id);
                return;
            case 2:
                player.b(id);
                return;
            case 3:
                player.d(id);
                return;
            default:
                player.e(id);
                return;
        }
    }
}
