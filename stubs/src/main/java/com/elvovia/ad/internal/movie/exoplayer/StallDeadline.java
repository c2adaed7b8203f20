// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.StallDeadline (not served): the stall deadline that ExoPlayerListener checks and the states arm.
package com.elvovia.ad.internal.movie.exoplayer;

public class StallDeadline {
    public final long uptimeMillis;

    public StallDeadline(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
    }
}
