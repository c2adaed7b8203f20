/*
 * State of a running player. complete reads the index and the Z > 0 flag, posts CompleteViewTask,
 * queues completion and release notices and calls Q() before handing both values to
 * BufferingState. pause calls V(false) and goes to PausedState, and startBuffering arms the stall
 * deadline and goes to EndedState. start is ignored, and goToPrepared adds a paused notice before
 * the shared release path.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.BufferingStartViewTask;
import com.elvovia.ad.internal.view.CompleteViewTask;
import com.elvovia.ad.internal.view.PauseViewTask;

import i4.j0_2;

public final class PlayingState extends BasePlayerState {
    public PlayingState(
            PlayerResources callback,
            PlaybackEventCallback player,
            CollapseBackupFailLog listener) {
        super(callback, player, listener);
    }

    @Override
    public final AdEventTracker2 complete() {
        // Both values are read before Q(), so BufferingState keeps the finished index for getIndex
        // and load and the flag for its next play().
        int index = (int) ((j0_2) ((ExoPlayerListener) this.player).controller).B();
        j0_2 exoPlayer = (j0_2) ((ExoPlayerListener) this.player).controller;
        exoPlayer.h0();
        boolean playWhenReady = exoPlayer.Z > 0.0F;
        AdView2 view = ((ExoPlayerListener) this.player).adView;
        view.handler.post(new CompleteViewTask(view));
        ((ExoPlayerController) this.listener).notifyCompleted(index);
        // The completion notice is queued before the release notice, so onCompleted runs first on
        // the main looper.
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        resource.clearStallDeadline();
        ((j0_2) resource.controller).Q();
        ((ExoPlayerController) this.listener).notifyPlayerReleased();
        return new BufferingState(this.resources, this.listener, index, playWhenReady);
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
        return new PausedState(this.resources, this.player, this.listener);
    }

    @Override
    public final AdEventTracker2 startBuffering() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        AdView2 view = resource.adView;
        view.handler.post(new BufferingStartViewTask(view));
        resource.clearStallDeadline();
        // Armed here and cleared by EndedState.finishBuffering or EndedState.pause;
        // IdleState.start arms a new one.
        if (resource.timeoutMs != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long deadline = resource.timeoutMs + uptimeMillis;
            resource.checkDeadline(resource.stallDeadline = new StallDeadline(deadline));
        }
        ((ExoPlayerController) this.listener).notifyBufferingStart(this.getIndex());
        return new EndedState(this.resources, this.player, this.listener);
    }

    @Override
    public final AdEventTracker2 start() {
        return this;
    }
}
