// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.partialcache.audio.AudioTrackWrapper (not served): the audio track holder that AudioTrackInitTask fills; reportError does nothing.
package com.elvovia.ad.internal.movie.partialcache.audio;

import android.media.AudioTrack;

import com.elvovia.ad.internal.PlayerError;

public class AudioTrackWrapper {
    public static AudioTrack.OnPlaybackPositionUpdateListener positionListener;

    public int state;
    public AudioTrack audioTrack;
    public Object listener;
    public String tag;

    public static void reportError(AudioTrackWrapper wrapper, PlayerError error) {
    }
}
