// Stand-in for Smaato's com.smaato.sdk.video.ad.VastPlayerListenerEvent (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.ad;

public enum VastPlayerListenerEvent {
    SMAATO_VIDEO_SKIPPED,
    SMAATO_VIDEO_PAUSED,
    SMAATO_VIDEO_RESUMED,
    SMAATO_VIDEO_COMPLETED,
    SMAATO_VIDEO_CLICKED
}
