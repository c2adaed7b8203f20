// Stand-in for BidMachine's io.bidmachine.ads.networks.gam_dynamic.b0_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam_dynamic;

public class b0_2 {
    public static int a(io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper a0, io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper a1) {
        return 0;
    }
}
