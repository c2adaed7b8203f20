// Stand-in for InMobi's com.inmobi.media.i1_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class i1_2 {
    public static void a(com.inmobi.media.i1_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }

    public static void b(com.inmobi.media.i1_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }
}
