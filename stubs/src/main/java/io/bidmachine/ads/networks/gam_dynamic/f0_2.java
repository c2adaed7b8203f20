// Stand-in for BidMachine's io.bidmachine.ads.networks.gam_dynamic.f0_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam_dynamic;

public class f0_2 {
    public static int b(io.bidmachine.protobuf.Waterfall.Configuration.AdUnit a0, io.bidmachine.protobuf.Waterfall.Configuration.AdUnit a1) {
        return 0;
    }
}
