// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.d_2 (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

public class d_2 {
}
