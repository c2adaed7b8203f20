// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public interface EventListener {
        void onSkipped();

        void onMute();

        void onAdClick();

        void onUnmute();

        void onResumed();

        void onPaused();

        void onComplete();

        void onVideoImpression();

        void onStart(float duration, float volume);
    }
}
