/*
 * Holds only an index and the sound flag, with no controller; PlayingState.complete builds it
 * after calling Q() on the finished player. play() is the one move out: it builds a fresh player
 * through the PlayerResourceBuilder, passes 0 to l, arms the stall deadline and applies the stored
 * flag before returning BmiHistoryFragment. load() reports an error without touching any
 * controller, and the remaining moves return this.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.PlaybackStartViewTask;

import i4.j0_2;

public final class BufferingState extends AdEventTracker2 {
    public final int index;

    public final CollapseBackupFailLog listener;

    // プレイヤー本体など もろもろのリソース。
    public final PlayerResources resources;

    // true なら音量 1.0、false なら 0.0 で再生する。
    public boolean playWhenReady;

    @Override
    public final AdEventTracker2 play() {
        // The cast ties this state to PlayerResourceBuilder, whose buildPlayerResources throws
        // IllegalStateException unless setCallback has run, as ExoPlayerController's constructor
        // does.
        ExoPlayerListener resource = ((PlayerResourceBuilder) this.resources).buildPlayerResources();
        ((z3.g_2) resource.controller).l(0, 5);
        AdView2 view = resource.adView;
        view.handler.post(new PlaybackStartViewTask(view));
        resource.clearStallDeadline();
        // A null timeoutMs means no stall timeout is armed; any earlier one is cancelled on
        // the line before.
        if (resource.timeoutMs != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long deadline = resource.timeoutMs + uptimeMillis;
            resource.checkDeadline(resource.stallDeadline = new StallDeadline(deadline));
        }
        // The flag may have changed through setPlayWhenReady while no controller existed; it is
        // applied now as 1.0 or 0.0 before P() is called.
        boolean playWhenReady = this.playWhenReady;
        i4.t_2 exoPlayer = resource.controller;
        float volume = playWhenReady ? 1.0F : 0.0F;
        ((j0_2) exoPlayer).b0(volume);
        ((j0_2) resource.controller).P();
        // The freshly built listener, not this.resources, becomes the player of the next state.
        return new BmiHistoryFragment(this.resources, resource, this.listener);
    }

    @Override
    public final AdEventTracker2 goToPrepared() {
        return this;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final FindInterDetailContinuation load(PlayerError playerError) {
        // With no live controller there is no stall deadline to clear and nothing to call Q() on;
        // the error and release notices are still queued in that order.
        playerError.log();
        ((ExoPlayerController) this.listener).notifyError(this.index, playerError);
        ((ExoPlayerController) this.listener).notifyPlayerReleased();
        return new FindInterDetailContinuation(this.index);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final AdEventTracker2 pause() {
        return this;
    }

    @Override
    public final AdEventTracker2 prepare() {
        return this;
    }

    @Override
    public final AdEventTracker2 start() {
        return this;
    }

    public BufferingState(
            PlayerResources resources,
            CollapseBackupFailLog listener,
            int index,
            boolean playWhenReady) {
        this.resources = resources;
        this.listener = listener;
        this.index = index;
        this.playWhenReady = playWhenReady;
    }
}
