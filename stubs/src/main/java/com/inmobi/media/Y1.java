// Stand-in for InMobi's com.inmobi.media.Y1 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class Y1 {
    public static void a(com.inmobi.media.A4 a0, String a1, boolean a2, com.inmobi.media.D1 a3) {
    }

    public static void b(com.inmobi.media.A4 a0, String a1, boolean a2, com.inmobi.media.D1 a3) {
    }
}
