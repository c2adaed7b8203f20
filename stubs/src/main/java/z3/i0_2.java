// Stand-in for the video-ad SDK's shrunk media3 copy's z3.i0_2 (not served): only the members that com/elvovia/ad/internal/movie/exoplayer use; none does any work.
package z3;

public class i0_2 {
}
