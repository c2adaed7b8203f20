// Stand-in for InMobi's com.inmobi.media.Kb (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class Kb {
    public static void a(com.inmobi.media.Kb a0) {
    }

    public static void a(com.inmobi.media.Kb a0, com.inmobi.ads.InMobiAdRequestStatus a1) {
    }

    public static void a(com.inmobi.media.Kb a0, java.util.Map a1) {
    }

    public static void b(com.inmobi.media.Kb a0) {
    }

    public static void b(com.inmobi.media.Kb a0, com.inmobi.ads.InMobiAdRequestStatus a1) {
    }

    public static void b(com.inmobi.media.Kb a0, java.util.Map a1) {
    }

    public static void c(com.inmobi.media.Kb a0) {
    }
}
