// Stand-in for InMobi's com.inmobi.media.P5 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class P5 {
    public static void a(com.google.android.gms.common.ConnectionResult a0) {
    }
}
