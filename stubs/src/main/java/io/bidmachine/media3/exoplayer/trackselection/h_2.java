// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.trackselection.h_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.trackselection;

public class h_2 {
    public static int a(io.bidmachine.media3.exoplayer.trackselection.h_2 a0, io.bidmachine.media3.exoplayer.trackselection.h_2 a1) {
        return 0;
    }

    public static int b(io.bidmachine.media3.exoplayer.trackselection.h_2 a0, io.bidmachine.media3.exoplayer.trackselection.h_2 a1) {
        return 0;
    }

    public static int compareSelections(java.util.List a0, java.util.List a1) {
        return 0;
    }
}
