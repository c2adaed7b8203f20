// Stand-in for InMobi's com.inmobi.media.S2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class S2 {
    public static boolean a(com.inmobi.media.S2 a0) {
        return false;
    }
}
