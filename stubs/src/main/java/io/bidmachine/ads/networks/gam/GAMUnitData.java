// Stand-in for BidMachine's io.bidmachine.ads.networks.gam.GAMUnitData (not served): only the members that comparators use; none does any work.
package io.bidmachine.ads.networks.gam;

public class GAMUnitData {
}
