/*
 * Builds a new player each time buildPlayerResources is called and wraps it in an
 * ExoPlayerListener with the view, the stall timeout and the registered callback. The callback
 * must be set first through setCallback, which ExoPlayerController does in its constructor. Buffer
 * durations come from adConfig's bufferConfig or a fixed default, are passed in pairs to i4.k_2.a,
 * and go into an i4.k_2 load control that the i4.s_2 builder hands to j0_2 together with the
 * cache.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.content.Context;
import android.view.TextureView;

import com.elvovia.ad.internal.ad.FindOpenDetailContinuation;
import com.elvovia.ad.internal.ad.MovieBufferConfig;
import com.elvovia.ad.internal.view.AdView2;

import i4.j0_2;

import java.util.Objects;

import o4.x_2;

import z3.g0_2;

public final class PlayerResourceBuilder implements PlayerResources {
    public final Context context;
    public final x_2 cache;
    public final TextureView textureView;
    public final AdView2 playerView;
    public final g0_2 renderersFactory;
    public final FindOpenDetailContinuation adConfig;

    public final void setCallback(PlayerEventTarget cb) {
        this.callback = cb;
    }

    /**
     * Null until setCallback runs; buildPlayerResources checks it before building anything.
     */
    public PlayerEventTarget callback = null;

    public PlayerResourceBuilder(
            Context context,
            o4.m_2 cache,
            TextureView textureView,
            AdView2 playerView,
            g0_2 renderersFactory,
            FindOpenDetailContinuation adConfig) {
        this.context = context;
        this.cache = cache;
        this.textureView = textureView;
        this.playerView = playerView;
        this.renderersFactory = renderersFactory;
        this.adConfig = adConfig;
    }

    /**
     * Called by PreparedState.prepare and BufferingState.play; on the paths shown from a running
     * state, Q() has already been called on the previous controller, and each call here makes a
     * separate player.
     */
    public final ExoPlayerListener buildPlayerResources() {
        if (this.callback == null) {
            throw new IllegalStateException(
                    "PlayerResourceBuilderImpl.registerCallback must be called.");
        }
        i4.s_2 pb = new i4.s_2(this.context);
        x_2 cache = this.cache;
        // pb.t is set true only after pb.d and pb.f are filled, and p0 receives !pb.t before each
        // of those assignments.
        com.moloco.sdk.internal.publisher.s_2.p0(!pb.t);
        // A null cache fails here with NullPointerException before it reaches i4.o_2.
        Objects.requireNonNull(cache);
        pb.d = new i4.o_2(cache, 1);

        // Falls back in two steps: a null adConfig and a null bufferConfig both leave heap null
        // for the default below.
        MovieBufferConfig heap = null;
        if (this.adConfig != null) {
            heap = this.adConfig.bufferConfig;
        }
        // Default buffer durations when none are configured.
        if (heap == null) {
            heap = new MovieBufferConfig(5000, 5000, 2000, 2000);
        }
        i4.j_2 loadControlBuilder = new i4.j_2();
        int minBufferMs = heap.minBufferMs;
        int maxBufferMs = heap.maxBufferMs;
        int bufferForPlaybackMs = heap.bufferForPlaybackMs;
        int bufferForPlaybackAfterRebufferMs = heap.bufferForPlaybackAfterRebufferMs;
        com.moloco.sdk.internal.publisher.s_2.p0(!loadControlBuilder.f);
        // Each value is passed with a second value and both names: the two playback durations with
        // 0, minBufferMs with each playback duration, and maxBufferMs with minBufferMs, all before
        // any field of loadControlBuilder is set.
        i4.k_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        i4.k_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        i4.k_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        i4.k_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        i4.k_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        loadControlBuilder.b = minBufferMs;
        loadControlBuilder.c = maxBufferMs;
        loadControlBuilder.d = bufferForPlaybackMs;
        loadControlBuilder.e = bufferForPlaybackAfterRebufferMs;
        com.moloco.sdk.internal.publisher.s_2.p0(!loadControlBuilder.f);
        // f is set only after the second p0 call, so the four fields above are filled while it is
        // still false.
        loadControlBuilder.f = true;
        // A new r4.d_2 is created only when a is still null after the builder's construction.
        if (loadControlBuilder.a == null) {
            loadControlBuilder.a = new r4.d_2();
        }
        i4.k_2 loadControl = new i4.k_2(
                loadControlBuilder.a,
                loadControlBuilder.b,
                loadControlBuilder.c,
                loadControlBuilder.d,
                loadControlBuilder.e);
        com.moloco.sdk.internal.publisher.s_2.p0(!pb.t);
        pb.f = new i4.o_2(loadControl, 0);
        com.moloco.sdk.internal.publisher.s_2.p0(!pb.t);
        pb.t = true;
        j0_2 p = new j0_2(pb);
        p.q(this.renderersFactory);
        p.V(false); // Initial state is pause.
        p.a0(textureView);
        // Stays null when adConfig is null or carries no timeout.
        Long stallTimeoutMs = null;
        if (this.adConfig != null) {
            stallTimeoutMs = this.adConfig.stallTimeoutMs;
        }
        return new ExoPlayerListener(p, this.playerView, stallTimeoutMs, this.callback);
    }
}
