// Stand-in for InMobi's com.inmobi.media.f0_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class f0_2 {
    public static void a(com.inmobi.media.g0_2 a0, byte a1) {
    }
}
