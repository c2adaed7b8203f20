// Stand-in for BidMachine's io.bidmachine.ads.networks.gam_dynamic.d_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam_dynamic;

public class d_2 {
    public static int f(io.bidmachine.ads.networks.gam_dynamic.InternalAd a0, io.bidmachine.ads.networks.gam_dynamic.InternalAd a1) {
        return 0;
    }
}
