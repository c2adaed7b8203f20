// Stand-in for the video-ad SDK's shrunk media3 copy r4.h_2 (not served): the buffer allocator that PlayerResources shares; it allocates nothing.
package r4;

public class h_2 {
    public h_2(int a0) {
    }
}
