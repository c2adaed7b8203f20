// Stand-in for Smaato's com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;

public class OMVideoViewabilityTracker {
    public static void trackVideoLoaded(OMVideoViewabilityTracker tracker, VideoProps videoProps, MediaEvents mediaEvents) {
    }
}
