/*
 * Session tracker that reports every event twice. It first runs the inherited SessionTrackerImpl
 * handling with the EventTracker given to the constructor. It then passes the same arguments to a
 * private BidMachineEventTracker owned by this instance.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTrackerImpl;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

public final class BidMachineSessionTracker extends SessionTrackerImpl {

    /**
     * Created once per tracker and never replaced, so every event from this instance goes to the
     * same second tracker.
     */
    @NonNull
    private final BidMachineEventTracker bidMachineEventTracker = new BidMachineEventTracker();

    public BidMachineSessionTracker(@NonNull EventTracker eventTracker) {
        super(eventTracker);
    }

    @Override
    public void trackEvent(@NonNull TrackingObject trackingObject,
                           @NonNull TrackEventType type,
                           @Nullable TrackEventInfo trackEventInfo,
                           @Nullable AdsType adsType,
                           @Nullable BMError error,
                           @Nullable EventData data) {
        // The superclass call runs first, so if it throws, the second tracker never receives the
        // event.
        super.trackEvent(trackingObject, type, trackEventInfo, adsType, error, data);
        bidMachineEventTracker.trackEvent(trackingObject, type, trackEventInfo, adsType, error, data);
    }

}
