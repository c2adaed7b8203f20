// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.PauseViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class PauseViewTask extends AdViewTask {
    public PauseViewTask(AdView2 view) {
        super(view);
    }
}
