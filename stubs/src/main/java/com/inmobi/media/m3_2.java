// Stand-in for InMobi's com.inmobi.media.m3_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class m3_2 {
    public static boolean a(com.inmobi.media.m3_2 a0, android.view.View a1, android.view.MotionEvent a2) {
        return false;
    }

    public static boolean b(com.inmobi.media.m3_2 a0, android.view.View a1, android.view.MotionEvent a2) {
        return false;
    }

    public static boolean c(com.inmobi.media.m3_2 a0, android.view.View a1, android.view.MotionEvent a2) {
        return false;
    }

    public static boolean d(com.inmobi.media.m3_2 a0, android.view.View a1, android.view.MotionEvent a2) {
        return false;
    }
}
