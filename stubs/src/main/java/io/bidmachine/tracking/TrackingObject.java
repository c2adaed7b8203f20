// Stand-in for BidMachine's io.bidmachine.tracking.TrackingObject (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.tracking;

public class TrackingObject {
}
