// Stand-in for InMobi's com.inmobi.media.xb_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class xb_2 {
    public static void a(com.inmobi.media.xb_2 a0, byte a1) {
    }
}
