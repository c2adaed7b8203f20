// Stand-in for InMobi's com.inmobi.media.J5 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class J5 {
    public static void a(com.inmobi.media.J5 a0) {
    }

    public static void b(com.inmobi.media.J5 a0) {
    }
}
