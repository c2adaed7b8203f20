// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view view tasks' common base (not served): a task the exoplayer states post to the ad view; it changes nothing.
package com.elvovia.ad.internal.view;

public class AdViewTask implements Runnable {
    public final AdView2 view;

    public AdViewTask(AdView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
    }
}
