// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.dash;

public class BaseUrlExclusionList {
    public static int a(io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl a0, io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl a1) {
        return 0;
    }
}
