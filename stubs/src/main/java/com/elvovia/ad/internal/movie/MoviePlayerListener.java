// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.MoviePlayerListener (not served): the listener that ExoPlayerController reports to.
package com.elvovia.ad.internal.movie;

public interface MoviePlayerListener {
    void onFrameRendered();

    void onPlayerReleased();
}
