// Stand-in for Smaato's com.smaato.sdk.video.ad.VideoAdViewFactory (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.ad;

public class VideoAdViewFactory {
    public interface VideoPlayerListener {
        void onVideoStarted(float duration, float volume, Object onStarted);
    }
}
