// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.PlayViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class PlayViewTask extends AdViewTask {
    public PlayViewTask(AdView2 view) {
        super(view);
    }
}
