// Stand-in for BidMachine's io.bidmachine.media3.common.h0_2 (BidMachine's media3 copy, not served): the player-state event that resource.pool.WindowUtils queues; it tells no listener anything.
package io.bidmachine.media3.common;

import io.bidmachine.media3.common.util.ListenerSet;

public final class h0_2 implements ListenerSet.Event<Player.Listener> {
    public final SimpleBasePlayer.State state;
    public final int reason;

    public h0_2(SimpleBasePlayer.State state, int reason) {
        this.state = state;
        this.reason = reason;
    }

    @Override
    public void invoke(Player.Listener listener) {
    }
}
