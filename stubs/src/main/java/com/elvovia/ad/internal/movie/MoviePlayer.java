// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.MoviePlayer (not served): the movie player API that ExoPlayerController implements.
package com.elvovia.ad.internal.movie;

public interface MoviePlayer {
    int getCurrentIndex();

    void pause();

    void prepare();

    void release();

    void replay();

    void setSoundEnabled(boolean a0);

    void start();
}
