// Stand-in for InMobi's com.inmobi.media.k5_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class k5_2 {
    public static void A(com.inmobi.media.k5_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }

    public static void B(com.inmobi.media.k5_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }

    public static void x(com.inmobi.media.k5_2 a0) {
    }

    public static void y(com.inmobi.media.k5_2 a0) {
    }

    public static void z(com.inmobi.media.k5_2 a0) {
    }
}
