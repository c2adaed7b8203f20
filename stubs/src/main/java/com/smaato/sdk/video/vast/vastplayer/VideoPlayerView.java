// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.VideoPlayerView (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

/**
 * Every method, static or instance, has an empty body, so these calls change no view, surface,
 * button or progress bar, whatever arguments they receive.
 */
public class VideoPlayerView {
    public static void b(android.view.Surface a0, com.smaato.sdk.video.vast.vastplayer.d_2 a1) {
    }

    public static void d(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }

    public static void e(android.view.Surface a0, com.smaato.sdk.video.vast.vastplayer.d_2 a1) {
    }

    public static void f(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }

    public static void g(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }

    public static void h(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0, int a1) {
    }

    public static void i(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }

    public static void l(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0) {
    }

    public static void m(android.view.Surface a0, int a1, int a2, com.smaato.sdk.video.vast.vastplayer.d_2 a3) {
    }

    public static void n(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0, android.view.View a1) {
    }

    public static void p(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0, int a1) {
    }

    public static void q(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0, android.view.View a1) {
    }

    public static void t(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView a0, int a1, int a2, com.smaato.sdk.video.vast.vastplayer.d_2 a3) {
    }

    public void hideMuteButton() {
    }

    public void hideProgressBar() {
    }
}
