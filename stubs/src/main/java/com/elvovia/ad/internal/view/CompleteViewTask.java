// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.CompleteViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class CompleteViewTask extends AdViewTask {
    public CompleteViewTask(AdView2 view) {
        super(view);
    }
}
