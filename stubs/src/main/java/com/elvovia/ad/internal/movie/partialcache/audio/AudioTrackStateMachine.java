// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.partialcache.audio.AudioTrackStateMachine (not served): the audio state holder that AudioTrackInitTask moves to its error state.
package com.elvovia.ad.internal.movie.partialcache.audio;

public class AudioTrackStateMachine {
    public int state;
    public Object owner;
}
