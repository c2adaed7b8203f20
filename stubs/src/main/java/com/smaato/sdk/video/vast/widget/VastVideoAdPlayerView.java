// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.widget;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public class VastVideoAdPlayerView {
    public static void a(VideoPlayerView view) {
    }

    public void showProgressIndicator(boolean show) {
    }

    public View getIconView() {
        return null;
    }
}
