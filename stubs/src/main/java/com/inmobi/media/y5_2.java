// Stand-in for InMobi's com.inmobi.media.y5_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class y5_2 {
    public static void a(com.inmobi.media.y5_2 a0) {
    }

    public static void b(com.inmobi.media.y5_2 a0) {
    }

    public static void c(com.inmobi.media.y5_2 a0) {
    }
}
