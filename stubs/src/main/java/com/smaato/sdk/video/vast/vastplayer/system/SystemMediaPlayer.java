// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer (not served): only the members that app/callbacks2 use; none does any work.
package com.smaato.sdk.video.vast.vastplayer.system;

public class SystemMediaPlayer {
    public static boolean d(com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer a0, android.media.MediaPlayer a1, int a2, int a3) {
        return false;
    }

    public static void e(com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer a0, android.media.MediaPlayer a1) {
    }

    public static boolean f(com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer a0, android.media.MediaPlayer a1, int a2, int a3) {
        return false;
    }
}
