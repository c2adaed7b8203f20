// Stand-in for BidMachine's io.bidmachine.ads.networks.gam.versions.VersionWrapper (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam.versions;

public class VersionWrapper {
}
