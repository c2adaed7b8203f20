// Stand-in for the video-ad SDK's shrunk media3 copy i4.s_2 (not served): the player builder that PlayerResourceBuilder fills; it builds nothing itself.
package i4;

public class s_2 {
    public boolean t;
    public Object d;
    public Object f;

    public s_2(android.content.Context a0) {
    }
}
