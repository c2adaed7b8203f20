// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public static int a(Integer a0, Integer a1) {
        return 0;
    }

    public static int f(Integer a0, Integer a1) {
        return 0;
    }
}
