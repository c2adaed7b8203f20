// Stand-in for Smaato's com.smaato.sdk.video.vast.tracking.macro.PlayerState (not served): only the members that app/vast/callbacks and com/smaato/sdk/banner/view use; none does any work.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
