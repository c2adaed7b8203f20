// Stand-in for the video-ad SDK's shrunk media3 copy i4.j0_2 (not served): the player that PlayerResourceBuilder builds; it plays nothing.
package i4;

public class j0_2 extends z3.g_2 implements t_2 {
    public final ListenerSet l = new ListenerSet();
    public float Z = 1.0F;

    public j0_2(i4.s_2 a0) {
    }

    public long B() {
        return 0L;
    }

    public void P() {
    }

    public void Q() {
    }

    public void V(boolean a0) {
    }

    public void a0(android.view.TextureView a0) {
    }

    public void b0(float a0) {
        this.Z = a0;
    }

    @Override
    public void h0() {
    }

    public void q(z3.g0_2 a0) {
    }

    public static class ListenerSet {
        public void a(z3.r0_2 a0) {
        }
    }
}
