// Stand-in for InMobi's com.inmobi.media.M6 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class M6 {
    public static void a(com.inmobi.media.M6 a0) {
    }

    public static void a(java.util.Map a0, String a1) {
    }

    public static void b(com.inmobi.media.M6 a0) {
    }

    public static void d(com.inmobi.media.M6 a0) {
    }

    public static void e(com.inmobi.media.M6 a0) {
    }
}
