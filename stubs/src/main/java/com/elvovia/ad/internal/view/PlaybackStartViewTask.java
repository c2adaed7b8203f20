// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.PlaybackStartViewTask (not served): a view task the exoplayer states post to the ad view.
package com.elvovia.ad.internal.view;

public class PlaybackStartViewTask extends AdViewTask {
    public PlaybackStartViewTask(AdView2 view) {
        super(view);
    }
}
