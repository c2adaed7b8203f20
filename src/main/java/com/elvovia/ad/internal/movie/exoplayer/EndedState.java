/*
 * State entered from PlayingState.startBuffering and IdleState.start, holding the live player with
 * a stall deadline possibly armed. finishBuffering clears the deadline, calls V(true), posts
 * PlayViewTask and moves to PlayingState, while pause clears the deadline, calls V(false) and
 * moves to IdleState. start is ignored.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.PauseViewTask;
import com.elvovia.ad.internal.view.PlayViewTask;

import i4.j0_2;

public final class EndedState extends BasePlayerState {
    public EndedState(
            PlayerResources callback,
            PlaybackEventCallback player,
            CollapseBackupFailLog logger) {
        super(callback, player, logger);
    }

    @Override
    public final AdEventTracker2 start() {
        return this;
    }

    @Override
    public final AdEventTracker2 finishBuffering() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        resource.clearStallDeadline();
        z3.g_2 exoPlayer = (z3.g_2) resource.controller;
        ((j0_2) exoPlayer).V(true);
        AdView2 view = resource.adView;
        view.handler.post(new PlayViewTask(view));
        ((ExoPlayerController) this.listener).notifyBufferingEnd(this.getIndex());
        return new PlayingState(this.resources, this.player, this.listener);
    }

    @Override
    public final AdEventTracker2 goToPrepared() {
        ((ExoPlayerController) this.listener).notifyPaused(this.getIndex());
        return super.goToPrepared();
    }

    @Override
    public final AdEventTracker2 pause() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        resource.clearStallDeadline();
        z3.g_2 exoPlayer = (z3.g_2) resource.controller;
        ((j0_2) exoPlayer).V(false);
        AdView2 view = resource.adView;
        view.handler.post(new PauseViewTask(view));
        ((ExoPlayerController) this.listener).notifyPaused(this.getIndex());
        // IdleState.start returns here, so pause and start alternate between these two states
        // until finishBuffering is called.
        return new IdleState(this.resources, this.player, this.listener);
    }
}
