// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.FindInterDetailContinuation (not served): the state the exoplayer states move to on a player error; it ignores every event.
package com.elvovia.ad.internal.movie.exoplayer;

public class FindInterDetailContinuation extends AdEventTracker2 {
    public final int index;

    public FindInterDetailContinuation(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return this.index;
    }
}
