/*
 * run switches on kind and does nothing for any kind other than 9. For kind 9, target must be an
 * ExoPlayerListener and arg a StallDeadline, or the casts throw ClassCastException.
 */
package com.applovin.impl.adview;

import com.elvovia.ad.internal.movie.exoplayer.ExoPlayerListener;
import com.elvovia.ad.internal.movie.exoplayer.StallDeadline;

/**
 * A shrunk runnable that serves several callers by kind; only kind 9 has a caller in the app:
 * ExoPlayerListener posts it to check its stall deadline again.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public q_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (this.kind == 9) {
            ((ExoPlayerListener) this.target).recheckDeadline((StallDeadline) this.arg);
        }
    }
}
