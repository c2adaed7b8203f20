// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.AdEventTracker2 (not served): the player state base that the exoplayer states extend; a state that ignores an event returns itself.
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.PlayerError;

public abstract class AdEventTracker2 {
    public AdEventTracker2 complete() {
        return this;
    }

    public AdEventTracker2 finishBuffering() {
        return this;
    }

    public int getIndex() {
        return 0;
    }

    public AdEventTracker2 goToPrepared() {
        return this;
    }

    public AdEventTracker2 load(PlayerError playerError) {
        return this;
    }

    public AdEventTracker2 pause() {
        return this;
    }

    public AdEventTracker2 play() {
        return this;
    }

    public AdEventTracker2 prepare() {
        return this;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }

    public AdEventTracker2 start() {
        return this;
    }

    public AdEventTracker2 startBuffering() {
        return this;
    }
}
