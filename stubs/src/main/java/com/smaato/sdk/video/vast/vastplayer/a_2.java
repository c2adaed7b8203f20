// Stand-in for Smaato's com.smaato.sdk.video.vast.vastplayer.a_2 (not served), the VAST player's model: only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import app.vast.callbacks.ClickThroughHandler;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public VastEventTracker a;
    public final AtomicReference<VastVideoPlayer.EventListener> c = new AtomicReference<>();
    public ClickThroughHandler d;
    public boolean e;
    public float i;
    public float j;

    public PlayerState a() {
        return null;
    }

    public void b(VastPlayerListenerEvent event) {
    }

    public void c(VastBeaconEvent event) {
    }

    public void d(int errorCode) {
    }
}
