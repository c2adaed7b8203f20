// Stand-in for InMobi's com.inmobi.media.q1_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class q1_2 {
    public static void c(com.inmobi.media.q1_2 a0) {
    }

    public static void d(com.inmobi.media.q1_2 a0) {
    }

    public static void e(com.inmobi.media.q1_2 a0) {
    }

    public static void f(com.inmobi.media.q1_2 a0) {
    }

    public static void g(com.inmobi.media.q1_2 a0) {
    }
}
