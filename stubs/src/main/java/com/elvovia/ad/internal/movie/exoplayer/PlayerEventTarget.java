// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.PlayerEventTarget (not served): a type that ExoPlayerController implements and the exoplayer classes hold it as.
package com.elvovia.ad.internal.movie.exoplayer;

public interface PlayerEventTarget {
}
