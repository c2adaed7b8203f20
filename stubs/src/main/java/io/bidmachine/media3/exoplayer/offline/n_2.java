// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.offline.n_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.offline;

public class n_2 {
    public static int a(io.bidmachine.media3.exoplayer.offline.Download a0, io.bidmachine.media3.exoplayer.offline.Download a1) {
        return 0;
    }
}
