// Stand-in for the video-ad SDK's shrunk media3 copy i4.j_2 (not served): the load control builder that PlayerResourceBuilder fills.
package i4;

public class j_2 {
    public r4.d_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean f;
}
