// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.VideoPlayer (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    void stop();

    void release();

    void setVolume(float volume);

    float getCurrentVolume();
}
