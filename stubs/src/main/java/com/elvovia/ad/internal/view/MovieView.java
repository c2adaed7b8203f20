// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.MovieView (not served): the movie view that ExoPlayerController reports to; none does any work.
package com.elvovia.ad.internal.view;

import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.movie.MoviePlayerListener;

public class MovieView implements MoviePlayerListener {
    public Object owner;

    public void onBufferingEnd(int position) {
    }

    public void onCompleted(int position) {
    }

    public void onError(PlayerError playerError) {
    }

    public void onResumed(int position) {
    }

    @Override
    public void onFrameRendered() {
    }

    @Override
    public void onPlayerReleased() {
    }
}
