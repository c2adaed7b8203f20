// Stand-in for BidMachine's io.bidmachine.media3.common.Player (BidMachine's media3 copy, not served): only the listener type that resource.pool.WindowUtils names; no media is played.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
    }
}
