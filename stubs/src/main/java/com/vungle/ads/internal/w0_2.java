// Stand-in for Vungle's com.vungle.ads.internal.w0_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.vungle.ads.internal;

public class w0_2 {
    public static boolean a(com.vungle.ads.internal.w0_2 a0) {
        return false;
    }
}
