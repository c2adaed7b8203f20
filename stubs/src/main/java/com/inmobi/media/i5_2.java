// Stand-in for InMobi's com.inmobi.media.i5_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class i5_2 {
    public static void b(com.inmobi.media.i5_2 a0) {
    }

    public static void c(com.inmobi.media.i5_2 a0) {
    }

    public static void d(com.inmobi.media.i5_2 a0) {
    }

    public static void e(com.inmobi.media.i5_2 a0) {
    }
}
