// Stand-in for the video-ad SDK's com.elvovia.ad.AdController (not served): the ad controller whose event listener and buffering timer ExoPlayerController reaches; none does any work.
package com.elvovia.ad;

public class AdController {
    public Object ad;
    public EventListener eventListener;
    public BufferingTimer bufferingTimer;

    public interface EventListener {
        void onPaused(int position, Object ad);

        void onBufferingStarted(int position, Object ad);
    }

    public static class BufferingTimer {
        public void start() {
        }
    }
}
