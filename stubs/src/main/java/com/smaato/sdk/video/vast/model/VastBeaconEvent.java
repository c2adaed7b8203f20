// Stand-in for Smaato's com.smaato.sdk.video.vast.model.VastBeaconEvent (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIDEO_CLICK_TRACKING
}
