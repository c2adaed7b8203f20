// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.partialcache.audio.AudioPlayer (not served): the audio player whose listener AudioTrackInitTask tells of an error.
package com.elvovia.ad.internal.movie.partialcache.audio;

import com.elvovia.ad.internal.PlayerError;

public class AudioPlayer {
    public Listener listener;

    public interface Listener {
        void onError(PlayerError error);
    }
}
