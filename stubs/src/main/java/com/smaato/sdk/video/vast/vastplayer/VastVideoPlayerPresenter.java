// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import app.vast.callbacks.VideoPlayerEvent;

import java.lang.ref.WeakReference;

public class VastVideoPlayerPresenter {
    public Logger logger;
    public a_2 videoPlayerModel;
    public StateMachine<VideoPlayerEvent, Object> vastVideoPlayerStateMachine;
    public WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference;

    public static void c(VastVideoAdPlayerView view) {
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
