// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.exoplayer.dash.manifest;

public class BaseUrl {
}
