// Stand-in for the video-ad SDK's shrunk media3 copy's z3.n0_2 (not served): only the members that com/elvovia/ad/internal/movie/exoplayer use; none does any work.
package z3;

public class n0_2 {
}
