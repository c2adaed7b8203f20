// Stand-in for the video-ad SDK's shrunk media3 copy o4.x_2 (not served): the media cache type that PlayerResourceBuilder keeps.
package o4;

public interface x_2 {
}
