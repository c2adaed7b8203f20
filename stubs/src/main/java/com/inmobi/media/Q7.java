// Stand-in for InMobi's com.inmobi.media.Q7 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class Q7 {
    public static void A(com.inmobi.media.Q7 a0) {
    }

    public static void B(com.inmobi.media.Q7 a0, com.inmobi.ads.AdMetaInfo a1) {
    }

    public static void C(com.inmobi.media.Q7 a0) {
    }

    public static void x(com.inmobi.media.Q7 a0) {
    }

    public static void z(com.inmobi.media.Q7 a0, com.inmobi.ads.AdMetaInfo a1) {
    }
}
