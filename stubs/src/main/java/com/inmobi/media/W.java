// Stand-in for InMobi's com.inmobi.media.W (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class W {
    public static void a(com.inmobi.media.W a0, android.app.Activity a1, long a2, boolean a3, com.inmobi.media.M9 a4) {
    }

    public static void a(com.inmobi.media.W a0, android.view.View a1, long a2, boolean a3, com.inmobi.media.M9 a4) {
    }
}
