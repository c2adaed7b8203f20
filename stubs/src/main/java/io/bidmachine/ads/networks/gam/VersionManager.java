// Stand-in for BidMachine's io.bidmachine.ads.networks.gam.VersionManager (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam;

public class VersionManager {
    public static int a(io.bidmachine.ads.networks.gam.versions.VersionWrapper a0, io.bidmachine.ads.networks.gam.versions.VersionWrapper a1) {
        return 0;
    }
}
