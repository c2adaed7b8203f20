// Stand-in for InMobi's com.inmobi.media.w0_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class w0_2 {
    public static void b(com.inmobi.media.w0_2 a0, com.inmobi.media.S9 a1) {
    }

    public static void c(com.inmobi.media.w0_2 a0, com.inmobi.media.S9 a1) {
    }

    public static void d(com.inmobi.media.w0_2 a0) {
    }
}
