// Stand-in for the video-ad SDK's shrunk media3 copy's b4.c_2 (not served): only the members that com/elvovia/ad/internal/movie/exoplayer use; none does any work.
package b4;

public class c_2 {
}
