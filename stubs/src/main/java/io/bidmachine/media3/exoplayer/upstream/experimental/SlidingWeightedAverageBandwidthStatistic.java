// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.media3.exoplayer.upstream.experimental;

public class SlidingWeightedAverageBandwidthStatistic {
    /**
     * Always returns false, where media3's count-based eviction evicts once the deque reaches the
     * count.
     */
    public static boolean b(long a0, java.util.Deque a1) {
        return false;
    }

    public interface SampleEvictionFunction {
        boolean shouldEvictSample(java.util.Deque a0);
    }
}
