// Stand-in for InMobi's com.inmobi.media.u0_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class u0_2 {
    public static void a(com.inmobi.media.w0_2 a0, java.lang.ref.WeakReference a1) {
    }

    public static void b(com.inmobi.media.w0_2 a0, java.lang.ref.WeakReference a1) {
    }
}
