// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.upstream.SlidingPercentile (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.upstream;

public class SlidingPercentile {
    public static int a(io.bidmachine.media3.exoplayer.upstream.p_2 a0, io.bidmachine.media3.exoplayer.upstream.p_2 a1) {
        return 0;
    }

    public static int b(io.bidmachine.media3.exoplayer.upstream.p_2 a0, io.bidmachine.media3.exoplayer.upstream.p_2 a1) {
        return 0;
    }
}
