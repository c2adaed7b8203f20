// Stand-in for InMobi's com.inmobi.media.v1_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class v1_2 {
    public static void y(com.inmobi.media.v1_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }

    public static void z(com.inmobi.media.v1_2 a0, com.inmobi.ads.AdMetaInfo a1) {
    }
}
