// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.BufferingEndViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class BufferingEndViewTask extends AdViewTask {
    public BufferingEndViewTask(AdView2 view) {
        super(view);
    }
}
