// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

public class DiPlayerLayer {
    public static Object m(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object r(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object u(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }
}
