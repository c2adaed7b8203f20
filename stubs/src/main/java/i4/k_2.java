// Stand-in for the video-ad SDK's shrunk media3 copy i4.k_2 (not served): the load control that PlayerResourceBuilder builds; it buffers nothing.
package i4;

public class k_2 {
    public k_2(r4.d_2 a0, int a1, int a2, int a3, int a4) {
    }

    public static void a(int a0, int a1, String a2, String a3) {
    }
}
