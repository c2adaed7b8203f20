// Stand-in for the video-ad SDK's shrunk media3 copy's z3.p0_2 (not served): only the members that com/elvovia/ad/internal/movie/exoplayer use; none does any work.
package z3;

public class p0_2 {
}
