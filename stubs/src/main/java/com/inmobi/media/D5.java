// Stand-in for InMobi's com.inmobi.media.D5 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class D5 {
    public static void a(java.util.Map a0, String a1) {
    }
}
