// Stand-in for Smaato's com.smaato.sdk.video.vast.model.VastEvent (not served): only the members that vast/consumers and app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    SKIP,
    PAUSE,
    RESUME,
    COMPLETE
}
