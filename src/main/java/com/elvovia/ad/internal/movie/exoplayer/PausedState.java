/*
 * State reached from PlayingState.pause and IdleState.finishBuffering; start clears any stall
 * deadline, calls V(true), posts PlayViewTask, queues a resumed notice and moves to PlayingState,
 * while a repeated pause returns this.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.PlayViewTask;

import i4.j0_2;

public final class PausedState extends BasePlayerState {
    public PausedState(
            PlayerResources resources,
            PlaybackEventCallback player,
            CollapseBackupFailLog listener) {
        super(resources, player, listener);
    }

    @Override
    public final AdEventTracker2 start() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        // No deadline is re-armed here, unlike IdleState.start; PlayingState arms one only on
        // startBuffering.
        resource.clearStallDeadline();
        z3.g_2 exoPlayer = (z3.g_2) resource.controller;
        ((j0_2) exoPlayer).V(true);
        AdView2 view = resource.adView;
        view.handler.post(new PlayViewTask(view));
        ((ExoPlayerController) this.listener).notifyResumed(this.getIndex());
        return new PlayingState(this.resources, this.player, this.listener);
    }

    @Override
    public final AdEventTracker2 pause() {
        return this;
    }
}
