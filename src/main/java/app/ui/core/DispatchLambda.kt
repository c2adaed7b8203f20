/*
 * One-argument function object whose invoke picks a body by kind and casts target to whatever that
 * body expects. The bodies cover transition spec choice, pointer and focus handling, walking a
 * coordinator chain, completion callbacks and reading Firebase Remote Config. Several kinds share
 * helpers: 0 and 1 go through transitionSpec, 13 and 18 through createDisposableEffect, and 9 and
 * 19 through onStateChanged. Kinds 14, 24, 26 and 27 use the Throwable overload of invoke, which
 * branches on kind again. Every kind without its own branch in invoke falls into the Remote Config
 * branch.
 */
package app.ui.core

import android.util.Log

import c0.s0_2
import c0.t0_2

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AdsConfig

import g1.z0_2

import h1.a2_2
import h1.f1_2

import java.io.IOException
import java.util.concurrent.CancellationException

class DispatchLambda(
    val target: Any?,
    // Selects which of the merged lambda bodies runs.
    val kind: Int,
) : kotlin.jvm.internal.o_2(1), hj.b_2 {

    /**
     * Kind 13 builds c.b_2 from a c0.b0_2 target with 4; every other kind, reached only from 18,
     * uses an f1_2 target with 5.
     */
    fun createDisposableEffect(scope: t0_2): s0_2 {
        return when (kind) {
            13 -> c.b_2(target as c0.b0_2, 4)
            else -> c.b_2(target as f1_2, 5)
        }
    }

    /**
     * Kind 0 picks a spec from target's d or f state, depending on which pair of states segment.a
     * accepts. It falls back to z_2.e when no pair matches, or when the stored value or its c is
     * null. Every other kind, reached only from 1, reads target's c or d state in the matching
     * case but returns z_2.d for every segment.
     */
    fun transitionSpec(segment: r.p0_2): r.u_2 {
        val postExit = v_2.PostExit
        val visible = v_2.Visible
        val preEnter = v_2.PreEnter
        when (kind) {
            0 -> {
                val spec: r.u_2?
                if (segment.a(preEnter, visible)) {
                    val enter = (target as f0_2).d.getValue() as n_2?
                    spec = enter?.c
                } else if (!segment.a(visible, postExit)) {
                    spec = z_2.e
                } else {
                    val exit = (target as f0_2).f.getValue() as n_2?
                    spec = exit?.c
                }
                return spec ?: z_2.e
            }
            else -> {
                val spec: r.g0_2
                if (segment.a(preEnter, visible)) {
                    a0.i_2.v((target as o0_2).c.getValue())
                    spec = z_2.d
                } else if (segment.a(visible, postExit)) {
                    a0.i_2.v((target as o0_2).d.getValue())
                    spec = z_2.d
                } else {
                    spec = z_2.d
                }
                return spec
            }
        }
    }

    fun onPointerChange(change: c1.o_2) {
        when (kind) {
            3 -> {
                val onChange = target as hj.d_2
                val position = change.f
                val delta = r0.c_2.d(change.c, position)
                // A consumed change reports no movement.
                val offset = if (change.b()) r0.c_2.b else delta
                onChange.invoke(change, r0.c_2(offset))
                // change.a() runs only after onChange has seen the change and its offset.
                change.a()
            }
            else -> {
                a0.i_2.v(target)
                throw NullPointerException()
            }
        }
    }

    fun onStateChanged(state: Any) {
        when (kind) {
            9 -> {
                val observer = target as l0.a0_2
                // Kind 9 does nothing once observer.h is set; otherwise it forwards state to
                // observer.i while holding observer.f, and observer.i must then be non-null or !!
                // throws. Every other kind, reached only from 19, calls g with Unit on the target.
                if (!observer.h) {
                    synchronized(observer.f) {
                        val pending = observer.i!!
                        pending.c(state)
                    }
                }
            }
            else -> {
                (target as tj.i_2).g(vi.w_2.a)
            }
        }
    }

    fun draw(scope: u0.f_2) {
        (target as w0.e0_2).b.a(scope)
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            14 -> {
                val detector = target as c1.d0_2
                // detector.d is cleared after being called, so a second call finds null and does
                // nothing.
                val continuation = detector.d
                continuation?.e(e)
                detector.d = null
            }
            24 -> {
                if (e != null) {
                    (target as e3.h0_2).g.i(e3.i_2(e))
                }
                // Whether or not an error was reported, the store's absolute path is removed from
                // j while holding the k lock.
                val lock = e3.h0_2.k
                val store = target as e3.h0_2
                synchronized(lock) {
                    e3.h0_2.j.remove(store.c().getAbsolutePath())
                }
            }
            26 -> {
                if (e == null) {
                    // A null error requires b to be done already, otherwise require throws
                    // IllegalArgumentException.
                    require((target as androidx.work.o_2).b.isDone())
                } else if (e is CancellationException) {
                    (target as androidx.work.o_2).b.cancel(true)
                } else {
                    val future = (target as androidx.work.o_2).b
                    // Other errors are unwrapped one level: an ExecutionException wrapping an
                    // IOException passes the IOException to i, while an error with no cause is
                    // passed as is.
                    val cause = e.cause
                    future.i(cause ?: e)
                }
            }
            else -> {
                (target as ListenableFuture<*>).cancel(false)
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        val unit = vi.w_2.a
        val target = this.target
        return when (kind) {
            0 -> transitionSpec(value as r.p0_2)
            1 -> transitionSpec(value as r.p0_2)
            2 -> {
                val properties = value as q0.g_2
                // Passes true unless the a field of target's b value equals 1.
                properties.a(((target as z0.c_2).b.getValue() as z0.a_2).a != 1)
                unit
            }
            3 -> {
                onPointerChange(value as c1.o_2)
                unit
            }
            9 -> {
                onStateChanged(value as Any)
                unit
            }
            10 -> {
                val destination = value as q0.q_2
                val result: Boolean
                // Reaching the target itself gives false. Otherwise l0_2.s0 with 1024 must return
                // a q0.q_2, or the search fails with IllegalStateException, and the result of
                // a_2.y decides.
                if (destination == target as q0.q_2) {
                    result = false
                } else {
                    val ancestor = kotlin.jvm.internal.l0_2.s0(destination, 1024)
                    if (ancestor !is q0.q_2) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = androidx.compose.ui.focus.a_2.y(destination)
                }
                result
            }
            12 -> {
                draw(value as u0.f_2)
                unit
            }
            13 -> createDisposableEffect(value as t0_2)
            14 -> {
                invoke(value as Throwable?)
                unit
            }
            15 -> {
                val childOwner = value as g1.b_2
                // Nothing happens unless childOwner.E() holds. B() runs first when the child's
                // a().b is set, and then its i entries are copied into target with the child's own
                // coordinator.
                if (childOwner.E()) {
                    if (childOwner.a().b) {
                        childOwner.B()
                    }
                    val childLines = childOwner.a().i
                    val lines = target as g1.a_2
                    for (entry in childLines.entries) {
                        g1.a_2.a(lines, entry.key as e1.a_2, (entry.value as Number).toInt(), childOwner.I())
                    }
                    // Walk up the coordinator chain until the owner's own coordinator is reached.
                    var coordinator: z0_2 = childOwner.I().k!!
                    while (coordinator != lines.a.I()) {
                        for (line in lines.b(coordinator).keys) {
                            val alignmentLine = line as e1.a_2
                            g1.a_2.a(lines, alignmentLine, lines.c(coordinator, alignmentLine), coordinator)
                        }
                        // Each coordinator's k must be non-null until target's a.I() is reached;
                        // otherwise !! throws NullPointerException.
                        coordinator = coordinator.k!!
                    }
                }
                unit
            }
            16 -> {
                val item = value as n0.j_2
                (target as d0.g_2).b(item)
                // Kind 16 always returns true after handing the item to target.b.
                true
            }
            17 -> {
                val layer = value as a2_2
                val delegate = target as h1.e0_2
                // Observation is registered only when layer.l() holds, with s.m_2 kind 10, built
                // from the layer and delegate, as the change callback.
                if (layer.l()) {
                    val snapshotObserver = delegate.a.getSnapshotObserver()
                    val onValueChanged = s.m_2(10, layer, delegate)
                    snapshotObserver.a(layer, delegate.C, onValueChanged)
                }
                unit
            }
            18 -> createDisposableEffect(value as t0_2)
            19 -> {
                onStateChanged(value as Any)
                unit
            }
            20 -> {
                val node = value as j1.q_2
                j1.o_2.b(node, (target as j1.c_2).a)
                unit
            }
            21 -> {
                val request = value as q1.o0_2
                val resolver = target as q1.t_2
                val style = request.c
                val synthesis = request.d
                val key = request.e
                val fontWeight = request.b
                // Resolves a copy of the request whose first argument is null and whose others are
                // b, c, d and e in order, and returns the resolved value instead of Unit.
                resolver.a(q1.o0_2(null, fontWeight, style, synthesis, key)).getValue()
            }
            22 -> {
                a0.i_2.v(value)
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "setting")
                throw NullPointerException()
            }
            23 -> {
                val density = value as x1.b_2
                (target as g1.d0_2).L(density)
                unit
            }
            24 -> {
                invoke(value as Throwable?)
                unit
            }
            25 -> {
                val entry = value as x5.o_2
                val navigator = target as z5.j_2
                // Returns the v2.o_2 object itself rather than Unit.
                v2.o_2(1, navigator, entry)
            }
            26 -> {
                invoke(value as Throwable?)
                unit
            }
            27 -> {
                invoke(value as Throwable?)
                unit
            }
            28 -> {
                value as IOException?
                (target as r7.h_2).m = true
                unit
            }
            else -> {
                value as Boolean?
                val config = target as FirebaseRemoteConfig
                // Each toInt or toLong throws NumberFormatException on a non-numeric string and
                // stops the branch there. A bad exit_native_ad, all_app_interstitial_ad or
                // home_native_ad_refresh_time value therefore leaves exitBannerAd updated but
                // adsEnabled unchanged, and skips the log.
                config.getString("interstitial_capping").toInt()
                config.getBoolean("on_boarding_cta_top")
                config.getBoolean("home_cta_top")
                config.getBoolean("all_app_cta_top")
                config.getBoolean("exit_cta_top")
                config.getString("on_boarding_cta_color")
                config.getString("on_boarding_cta_text_color")
                config.getDouble("on_boarding_cta_round")
                config.getString("home_banner").toInt()
                config.getString("on_boarding_native_ad").toInt()
                config.getString("on_boarding_2_native_ad").toInt()
                config.getString("app_open").toInt()
                app.callbacks.AdConfig.exitBannerAd = config.getString("exit_banner_ad").toInt()
                config.getString("exit_native_ad").toInt()
                config.getString("all_app_interstitial_ad").toInt()
                config.getString("home_native_ad_refresh_time").toLong()
                config.getBoolean("ads_should_refresh")
                AdsConfig.adsEnabled = config.getBoolean("start_btn_interstitial")
                config.getBoolean("home_native_ad_show")
                config.getBoolean("show_onboarding_banner_ad")
                config.getBoolean("show_fullscreen_native_ad")
                Log.i("CMP", "remote config success")
                unit
            }
        }
    }
}
