// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

public class SkipButtonVisibilityManager {
    public void onProgressChange(long a0, com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a1) {
    }

    public void onVideoComplete(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }
}
