/*
 * Paused counterpart of EndedState. start calls V(true), re-arms the stall deadline when timeoutMs
 * is set, queues a resumed notice and returns to EndedState, while finishBuffering posts
 * BufferingEndViewTask, queues a buffering-end notice and moves to PausedState; pause returns
 * this.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.BufferingEndViewTask;

import i4.j0_2;

public final class IdleState extends BasePlayerState {
    public IdleState(
            PlayerResources callback,
            PlaybackEventCallback player,
            CollapseBackupFailLog listener) {
        super(callback, player, listener);
    }

    @Override
    public final AdEventTracker2 pause() {
        return this;
    }

    @Override
    public final AdEventTracker2 start() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        z3.g_2 exoPlayer = (z3.g_2) resource.controller;
        ((j0_2) exoPlayer).V(true);
        resource.clearStallDeadline();
        // Unlike PausedState.start, the deadline is re-armed here because the state returned still
        // leaves only through finishBuffering or pause.
        if (resource.timeoutMs != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long deadline = resource.timeoutMs + uptimeMillis;
            resource.checkDeadline(resource.stallDeadline = new StallDeadline(deadline));
        }
        ((ExoPlayerController) this.listener).notifyResumed(this.getIndex());
        return new EndedState(this.resources, this.player, this.listener);
    }

    @Override
    public final AdEventTracker2 finishBuffering() {
        // V is not called here, so the controller keeps the setting it had on entry.
        AdView2 view = ((ExoPlayerListener) this.player).adView;
        view.handler.post(new BufferingEndViewTask(view));
        ((ExoPlayerController) this.listener).notifyBufferingEnd(this.getIndex());
        return new PausedState(this.resources, this.player, this.listener);
    }
}
