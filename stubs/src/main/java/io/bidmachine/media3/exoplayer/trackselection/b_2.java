// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.trackselection.b_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.trackselection;

public class b_2 {
    public static int compareSelections(java.util.List a0, java.util.List a1) {
        return 0;
    }
}
