// Stand-in for InMobi's com.inmobi.media.k7_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class k7_2 {
    public static void a(com.inmobi.media.k7_2 a0, int a1, Object a2, Object a3, Object a4) {
    }
}
