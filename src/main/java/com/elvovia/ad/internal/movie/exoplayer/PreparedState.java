/*
 * Starting state, holding an index and the sound flag but no controller; ExoPlayerController
 * begins with index 0 and true, and BasePlayerState.goToPrepared returns here with the values it
 * read before Q(). prepare() builds a fresh player through PlayerResourceBuilder, passes the
 * stored index to l, arms the stall deadline, applies the flag and moves to BmiHistoryFragment.
 * load() reports an error without touching a controller.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.PlaybackStartViewTask;

import i4.j0_2;

public final class PreparedState extends AdEventTracker2 {
    public final int index;

    public final CollapseBackupFailLog listener;

    // プレイヤー本体など もろもろのリソース。
    public final PlayerResources resources;

    // true なら音量 1.0、false なら 0.0 で再生する。
    public boolean playWhenReady;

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
        playerError.log();
        ((ExoPlayerController) this.listener).notifyError(this.index, playerError);
        ((ExoPlayerController) this.listener).notifyPlayerReleased();
        return new FindInterDetailContinuation(this.index);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        // Only stored here; it takes effect as 1.0 or 0.0 when prepare() runs.
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final AdEventTracker2 prepare() {
        // Throws IllegalStateException if setCallback has not run, before anything in this state
        // is used.
        ExoPlayerListener resource = ((PlayerResourceBuilder) this.resources).buildPlayerResources();
        int index = this.index;
        ((z3.g_2) resource.controller).l(index, 5);
        AdView2 view = resource.adView;
        view.handler.post(new PlaybackStartViewTask(view));
        resource.clearStallDeadline();
        if (resource.timeoutMs != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long deadline = resource.timeoutMs + uptimeMillis;
            resource.checkDeadline(resource.stallDeadline = new StallDeadline(deadline));
        }
        boolean playWhenReady = this.playWhenReady;
        i4.t_2 exoPlayer = resource.controller;
        float volume = playWhenReady ? 1.0F : 0.0F;
        ((j0_2) exoPlayer).b0(volume);
        ((j0_2) resource.controller).P();
        return new BmiHistoryFragment(this.resources, resource, this.listener);
    }

    public PreparedState(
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
