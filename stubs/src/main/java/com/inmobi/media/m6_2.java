// Stand-in for InMobi's com.inmobi.media.m6_2 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class m6_2 extends android.view.View {
    public m6_2(android.content.Context context) {
        super(context);
    }

    public static void a(com.inmobi.media.m6_2 a0, android.media.MediaPlayer a1, int a2, int a3) {
    }
}
