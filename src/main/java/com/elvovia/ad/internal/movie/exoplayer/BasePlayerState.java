/*
 * Shared base for the states that hold a live controller, reached by casting player to
 * ExoPlayerListener. Its moves back to PreparedState or to a FindInterDetailContinuation call Q()
 * on that controller, cancel any stall deadline and queue a release notice on the
 * ExoPlayerController in listener. play() passes 0 to l, posts PlaybackStartViewTask and re-arms
 * the stall deadline. Subclasses add start, pause and buffering moves and reuse the index and flag
 * handling here.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.PlayerError;
import com.elvovia.ad.internal.view.AdView2;
import com.elvovia.ad.internal.view.PlaybackStartViewTask;

import i4.j0_2;

public abstract class BasePlayerState extends AdEventTracker2 {
    public final PlaybackEventCallback player;
    public final CollapseBackupFailLog listener;

    // プレイヤー本体など もろもろのリソース。
    public final PlayerResources resources;

    public BasePlayerState(
            PlayerResources resources,
            PlaybackEventCallback player,
            CollapseBackupFailLog listener) {
        this.resources = resources;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final int getIndex() {
        // The index is read fresh from the controller and cast to int each time, so subclasses
        // never keep a stored copy of it.
        return (int) ((j0_2) ((ExoPlayerListener) this.player).controller).B();
    }

    @Override
    public final AdEventTracker2 prepare() {
        return this;
    }

    @Override
    public AdEventTracker2 play() {
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        ((z3.g_2) resource.controller).l(0, 5);
        AdView2 view = resource.adView;
        view.handler.post(new PlaybackStartViewTask(view));
        resource.clearStallDeadline();
        if (resource.timeoutMs != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Example: timeoutMs 3000 at uptime 120000 gives a deadline of 123000; the null test
            // above also keeps this addition from unboxing null.
            long deadline = resource.timeoutMs + uptimeMillis;
            resource.checkDeadline(resource.stallDeadline = new StallDeadline(deadline));
        }
        return new BmiHistoryFragment(this.resources, this.player, this.listener);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        i4.t_2 exoPlayer = ((ExoPlayerListener) this.player).controller;
        // The flag goes straight to the live controller as 1.0 or 0.0, whereas PreparedState and
        // BufferingState only store it until a controller exists.
        float volume = playWhenReady ? 1.0F : 0.0F;
        ((j0_2) exoPlayer).b0(volume);
    }

    @Override
    public AdEventTracker2 goToPrepared() {
        // Save state
        int index = (int) ((j0_2) ((ExoPlayerListener) this.player).controller).B();
        j0_2 exoPlayer = (j0_2) ((ExoPlayerListener) this.player).controller;
        exoPlayer.h0();
        boolean playWhenReady = exoPlayer.Z > 0.0F;
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        resource.clearStallDeadline();
        ((j0_2) resource.controller).Q();
        ((ExoPlayerController) this.listener).notifyPlayerReleased();
        return new PreparedState(this.resources, this.listener, index, playWhenReady);
    }

    @Override
    public final FindInterDetailContinuation load(PlayerError playerError) {
        playerError.log();
        // Read before Q() is called, so the reported index comes from the controller while it is
        // still intact.
        int index = this.getIndex();
        // Notices are queued rather than run here: the error is posted before the release notice,
        // so the main looper runs onError before onPlayerReleased.
        final ExoPlayerListener resource = (ExoPlayerListener) this.player;
        resource.clearStallDeadline();
        ((j0_2) resource.controller).Q();
        ((ExoPlayerController) this.listener).notifyError(index, playerError);
        ((ExoPlayerController) this.listener).notifyPlayerReleased();
        return new FindInterDetailContinuation(index);
    }
}
