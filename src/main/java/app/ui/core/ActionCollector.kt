/*
 * Turns flow emissions into side effects, with kind choosing the effect and fixing the type target
 * must have. The suspending emit captures the caller's continuation and hands each value to the
 * two-argument emit. That overload returns Unit when finished, or the COROUTINE_SUSPENDED marker
 * when a nested send or dispatcher switch has to wait. Depending on kind, a value is written to a
 * MutableState or to q1_2's b, tracked as an active interaction, or delivered to a
 * LanguageFragment. Otherwise it becomes a listener call, goes through emitIndex, or is kept as
 * the single element of an ObjectRef.
 */
package app.ui.core

import android.util.Log

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.example.pedometer.ui.fragments.onboarding.LanguageFragment

import h1.q1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ActionCollector(
    val target: Any?,
    // Selects which of the merged collector bodies runs.
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Whatever the overload returns is passed back unchanged, so the marker suspends this call and
     * Unit completes it at once.
     */
    override suspend fun emit(value: Any?): Unit =
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            @Suppress("UNCHECKED_CAST")
            emit(value, continuation as Continuation<Any?>)
        }

    /**
     * Kind 6 calls the Function0 held in a State and finishes at once; every other kind, reached
     * only from kind 7, sends the index to a SendChannel.
     */
    fun emitIndex(index: Int, continuation: Continuation<Any?>): Any? {
        val unit: Any = Unit
        return when (kind) {
            6 -> {
                ((target as State<*>).value as Function0<*>).invoke()
                unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<Any?>
                // The UInt-to-Int conversion in emit and this toUInt keep the same bits, e.g.
                // 4294967295u becomes -1 and then 4294967295u again.
                val boxed = index.toUInt()
                // The send runs on the caller's continuation, so if it has to wait the marker is
                // returned and the collector resumes only once the channel accepts the value.
                val result = (suspend { channel.send(boxed) }).startCoroutineUninterceptedOrReturn(continuation)
                if (result === aj.a_2.COROUTINE_SUSPENDED) result else unit
            }
        }
    }

    /**
     * Kind 4 asks target for its ad show listener, and kind 5 treats target itself as the
     * listener; a null listener is skipped in both cases, and the result is always Unit.
     */
    fun notifyShowListener(): Any {
        val unit = Unit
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

    // Another JVM name than the suspending emit above, which has the same erased signature.
    @JvmName("emitWithContinuation")
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        var result: Any? = Unit
        return when (kind) {
            0 -> {
                val booleanValue = value as Boolean
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = booleanValue
                result
            }
            1 -> {
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val interactions = target as MutableList<Interaction>
                // The list ends up holding only interactions that have started and not ended: an
                // Exit, Unfocus, Release or Cancel removes the start event it refers to, which is
                // a no-op if that event is absent, and any other interaction type leaves the list
                // alone.
                if (interaction is HoverInteraction.Enter) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Focus) {
                    interactions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Press) {
                    interactions.add(interaction)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.remove(interaction.press)
                }
                result
            }
            2 -> {
                val floatValue = (value as Number).toFloat()
                (target as q1_2).b.value = floatValue
                result
            }
            3 -> {
                val languages = value as List<*>
                // An empty list only logs and completes with Unit, and the fragment is not called.
                if (languages.isEmpty()) {
                    Log.d("Lang_tag", "onCreate: No languages found")
                } else {
                    // Hand the loaded languages to the fragment on the main dispatcher.
                    val outcome = (suspend {
                        withContext(Dispatchers.Main, app.height.LanguagesLoadedLambda(target as LanguageFragment, languages))
                    }).startCoroutineUninterceptedOrReturn(continuation)
                    // Only here can result become the marker, making the caller suspend until the
                    // main-dispatcher work finishes.
                    if (outcome === aj.a_2.COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                result
            }
            4 -> {
                value as Unit?
                notifyShowListener()
                result
            }
            5 -> {
                value as Unit?
                notifyShowListener()
                result
            }
            6 -> emitIndex((value as UInt).toInt(), continuation)
            7 -> emitIndex((value as UInt).toInt(), continuation)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val single = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // target.element must still hold the sentinel t6.a_2.f; a second value finds it
                // already replaced and throws.
                if (single.element !== t6.a_2.f) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                // The first value replaces the sentinel; if nothing is emitted, element still
                // holds the sentinel afterwards.
                single.element = value
                result
            }
        }
    }
}
