// Stand-in for the video-ad SDK's shrunk media3 copy i4.t_2 (not served): the player type that ExoPlayerListener holds.
package i4;

public interface t_2 {
    void h0();
}
