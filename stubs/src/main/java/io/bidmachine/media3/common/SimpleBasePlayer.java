// Stand-in for BidMachine's io.bidmachine.media3.common.SimpleBasePlayer (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public interface PositionSupplier {
        static long b(long a0) {
            return a0;
        }

        long get_2();
    }

    public static final class State {
    }
}
