// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.BufferingStartViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class BufferingStartViewTask extends AdViewTask {
    public BufferingStartViewTask(AdView2 view) {
        super(view);
    }
}
