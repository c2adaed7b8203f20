// Stand-in for InMobi's com.inmobi.media.p0_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class p0_2 {
    public static void a(com.inmobi.media.w0_2 a0) {
    }

    public static void b(com.inmobi.media.w0_2 a0) {
    }
}
