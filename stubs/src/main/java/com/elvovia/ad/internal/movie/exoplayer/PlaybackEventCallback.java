// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.PlaybackEventCallback (not served): the player listener type the exoplayer states hold.
package com.elvovia.ad.internal.movie.exoplayer;

public interface PlaybackEventCallback {
}
