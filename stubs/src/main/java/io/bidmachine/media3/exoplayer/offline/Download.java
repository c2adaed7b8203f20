// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.offline.Download (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.offline;

public class Download {
}
