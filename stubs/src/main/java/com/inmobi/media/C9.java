// Stand-in for InMobi's com.inmobi.media.C9 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class C9 {
    public static void a(com.inmobi.media.C9 a0) {
    }

    public static void b(com.inmobi.media.C9 a0) {
    }
}
