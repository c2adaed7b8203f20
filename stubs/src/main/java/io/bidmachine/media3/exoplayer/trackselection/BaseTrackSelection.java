// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.trackselection;

public class BaseTrackSelection {
    /**
     * Always returns 0, where media3's BaseTrackSelection sorts formats by bitrate, highest first.
     */
    public static int a(io.bidmachine.media3.common.Format a0, io.bidmachine.media3.common.Format a1) {
        return 0;
    }
}
