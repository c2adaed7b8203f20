package app.ui.core

import android.util.Log

import c0.h1_2
import c0.z2_2

import com.example.pedometer.ui.fragments.onboarding.LanguageFragment

import h1.q1_2

/**
 * Like DispatchLambda, kind decides both which body runs and what target must be cast to.
 */
class ActionCollector(
    val target: Any?,
    // Selects which of the merged collector bodies runs.
    val kind: Int,
) : uj.l_2 {

    fun emitIndex(index: Int, continuation: zi.d_2): Any? {
        val unit: Any = vi.w_2.a
        return when (kind) {
            6 -> {
                ((target as z2_2).getValue() as Function0<*>).invoke()
                unit
            }
            else -> {
                val channel = target as tj.s_2
                val boxed = vi.q_2(index)
                val result = (channel as tj.r_2).o(boxed, continuation)
                // A suspension marker is passed up unchanged so the caller suspends; any other
                // result becomes Unit.
                if (result === aj.a_2.COROUTINE_SUSPENDED) result else unit
            }
        }
    }

    fun notifyShowListener(): Any {
        val unit = vi.w_2.a
        when (kind) {
            4 -> {
                val adShowListener = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2)
                    .getAdShowListener()
                adShowListener?.a()
            }
            else -> {
                val listener = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f_2?
                listener?.a()
            }
        }
        return unit
    }

    override fun emit(value: Any?, continuation: zi.d_2): Any? {
        var result: Any? = vi.w_2.a
        return when (kind) {
            0 -> {
                val booleanValue = value as Boolean
                (target as h1_2).setValue(booleanValue)
                result
            }
            1 -> {
                val interaction = value as u.h_2
                // Start-type interactions are added and their matching end or cancel types remove
                // the start they carry in field a.
                if (interaction is u.e_2) {
                    (target as l0.t_2).add(interaction)
                } else if (interaction is u.f_2) {
                    (target as l0.t_2).remove(interaction.a)
                } else if (interaction is u.a_2) {
                    (target as l0.t_2).add(interaction)
                } else if (interaction is u.b_2) {
                    (target as l0.t_2).remove(interaction.a)
                } else if (interaction is u.l_2) {
                    (target as l0.t_2).add(interaction)
                } else if (interaction is u.m_2) {
                    (target as l0.t_2).remove(interaction.a)
                } else if (interaction is u.k_2) {
                    (target as l0.t_2).remove(interaction.a)
                }
                result
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as q1_2).b.setValue(floatValue)
                result
            }
            3 -> {
                val languages = value as List<*>
                // An empty list is only logged; the fragment is not called.
                if (languages.isEmpty()) {
                    Log.d("Lang_tag", "onCreate: No languages found")
                } else {
                    // Hand the loaded languages to the fragment on the main dispatcher.
                    val outcome = kotlin.jvm.internal.l0_2.X0(
                        continuation, wj.q_2.a,
                        app.height.LanguagesLoadedLambda(target as LanguageFragment, languages, null)
                    )
                    if (outcome === aj.a_2.COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                result
            }
            4 -> {
                value as vi.w_2?
                notifyShowListener()
                result
            }
            5 -> {
                value as vi.w_2?
                notifyShowListener()
                result
            }
            6 -> emitIndex((value as vi.q_2).b, continuation)
            7 -> emitIndex((value as vi.q_2).b, continuation)
            else -> {
                val single = target as kotlin.jvm.internal.i0_2
                // target.b must still hold the sentinel t6.a_2.f; a second value finds it already
                // replaced and throws.
                if (single.b !== t6.a_2.f) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                single.b = value
                result
            }
        }
    }
}
