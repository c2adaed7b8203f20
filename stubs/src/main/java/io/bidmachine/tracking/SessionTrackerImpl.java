// Stand-in for BidMachine's io.bidmachine.tracking.SessionTrackerImpl (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.tracking;

public class SessionTrackerImpl {
    public SessionTrackerImpl(io.bidmachine.tracking.EventTracker a0) {
    }

    public void trackEvent(io.bidmachine.tracking.TrackingObject a0, io.bidmachine.TrackEventType a1, io.bidmachine.tracking.TrackEventInfo a2, io.bidmachine.AdsType a3, io.bidmachine.utils.BMError a4, io.bidmachine.tracking.EventData a5) {
    }
}
