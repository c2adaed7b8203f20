// Stand-in for InMobi's com.inmobi.media.f8_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class f8_2 extends android.view.View {
    public f8_2(android.content.Context context) {
        super(context);
    }

    public static void a(com.inmobi.media.f8_2 a0) {
    }

    public static void a(com.inmobi.media.f8_2 a0, android.media.MediaPlayer a1) {
    }

    public static boolean a(com.inmobi.media.f8_2 a0, android.media.MediaPlayer a1, int a2, int a3) {
        return false;
    }

    public static void b(com.inmobi.media.f8_2 a0) {
    }

    public static boolean b(com.inmobi.media.f8_2 a0, android.media.MediaPlayer a1, int a2, int a3) {
        return false;
    }

    public static void c(com.inmobi.media.f8_2 a0, android.media.MediaPlayer a1, int a2, int a3) {
    }
}
