// Stand-in for BidMachine's io.bidmachine.ads.networks.gam.GAMLoader (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
    public static int b(io.bidmachine.ads.networks.gam.InternalGAMAd a0, io.bidmachine.ads.networks.gam.InternalGAMAd a1) {
        return 0;
    }

    public static int e(io.bidmachine.ads.networks.gam.GAMUnitData a0, io.bidmachine.ads.networks.gam.GAMUnitData a1) {
        return 0;
    }
}
