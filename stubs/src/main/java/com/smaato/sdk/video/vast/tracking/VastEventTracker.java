// Stand-in for Smaato's com.smaato.sdk.video.vast.tracking.VastEventTracker (not served): only the members that app/vast/callbacks use; none does any work. It sends no beacon.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.model.VastEvent;

public class VastEventTracker {
    public void triggerEventByName(VastEvent event, PlayerState state) {
    }

    public static void trackEvents(VastEventTracker tracker, PlayerState state, java.util.List events) {
    }
}
