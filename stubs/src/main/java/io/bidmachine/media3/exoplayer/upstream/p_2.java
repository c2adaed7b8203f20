// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.upstream.p_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.upstream;

public class p_2 {
}
