// Stand-in for BidMachine's io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam_dynamic.versions;

public class VersionWrapper {
}
