// Stand-in for the video-ad SDK's shrunk media3 copy z3.g_2 (not served): the player base whose seek the exoplayer states call; none does any work.
package z3;

public abstract class g_2 {
    public void l(int a0, int a1) {
    }
}
