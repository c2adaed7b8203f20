// Stand-in for BidMachine's io.bidmachine.BidMachineEventTracker (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine;

public class BidMachineEventTracker {
    public void trackEvent(io.bidmachine.tracking.TrackingObject a0, io.bidmachine.TrackEventType a1, io.bidmachine.tracking.TrackEventInfo a2, io.bidmachine.AdsType a3, io.bidmachine.utils.BMError a4, io.bidmachine.tracking.EventData a5) {
    }
}
