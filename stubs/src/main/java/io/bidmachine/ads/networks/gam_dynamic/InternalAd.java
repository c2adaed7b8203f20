// Stand-in for BidMachine's io.bidmachine.ads.networks.gam_dynamic.InternalAd (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
}
