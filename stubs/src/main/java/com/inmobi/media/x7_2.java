// Stand-in for InMobi's com.inmobi.media.x7_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class x7_2 {
    public static void a(java.lang.ref.WeakReference a0) {
    }

    public static void b(java.lang.ref.WeakReference a0) {
    }
}
