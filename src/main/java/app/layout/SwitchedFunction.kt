/*
 * One two-argument function object whose behaviour is picked by kind; each branch casts target and
 * both arguments to the types it needs. A mismatched kind and target fails with ClassCastException
 * at the first cast. Kinds 0–2 turn a packed size into a PackedOffset through alignOffset. Kind 3
 * merges applied state changes into a StateObserver, 4 is a modifier fold step, 5 composes a
 * compose view, and 6 builds a text-input adapter. Kinds 8–16 log retries, pass media and renderer
 * updates and forward HTTP headers, and any other kind checks which coroutine a flow emits from.
 */
package app.layout

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import channels.EmitScopeImpl
import com.example.pedometer.adsByIkem.IkemeAdsManager
import app.callbacks.LanguageSelectionHandler
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import common.IntPairs
import common.TaskHandle
import context.ContextElement
import conversions.OffsetConversions
import factories.TextInputFactories
import flow.CheckedCollector
import headers.HeaderRules
import http.HeaderConstants
import http.RequestData
import java.io.File
import java.net.HttpURLConnection
import kotlin.jvm.internal.p_2
import kotlin.math.roundToInt
import platform.HostView
import remote.AdFlags
import request.RequestBuilder
import retry.RetryContext
import runtime.Composer
import app.runtime.ComposerImpl
import scheduling.SwitchedTask
import scopes.ScopedCoroutine
import shared.JobKeys
import shared.PackedPoint
import snapshot.StateObserver
import stringvalues.ValuesBuilder
import tagging.TagHolder
import textinput.TextInputAdapter
import textinput.TextInputBridge
import textinput.TextInputService
import ui.BiasBoxAlignment
import ui.ComposedModifier
import ui.HorizontalBiasAlignment
import ui.Modifier
import ui.ModifierElement
import ui.ModifierRoot
import ui.VerticalBiasAlignment
import unit.LayoutDirection
import unit.PackedOffset
import unit.PackedSize

/**
 * Two-argument function whose body is chosen by [kind]; [target] is the object the
 * selected body works on.
 */
class SwitchedFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Both branches log the same message, for example "Retry attempt #2 for " plus the request
     * URL. Kind 8 takes the first argument from the target's e field; any other kind needs a
     * TagHolder whose tag is a String.
     */
    fun logRetryAttempt(retryContext: RetryContext, builder: RequestBuilder) {
        when (kind) {
            8 -> MolocoLogger.info(
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2).e,
                "Retry attempt #" + retryContext.retryCount + " for " + retryContext.request.url
            )
            else -> MolocoLogger.info(
                (target as TagHolder).tag as String,
                "Retry attempt #" + retryContext.retryCount + " for " + retryContext.request.url
            )
        }
    }

    /**
     * Kind 13 drops Content-Length and Content-Type entirely and sends every other header through
     * the target function. Kind 15 appends the values to RequestData headers, and any other kind
     * (16 from invoke) appends them to a ValuesBuilder.
     */
    fun forwardHeaders(key: String, values: List<String>) {
        when (kind) {
            13 -> {
                val headerNames = HeaderConstants.headerNames
                if ("Content-Length" != key && "Content-Type" != key) {
                    if (HeaderRules.separateValueHeaders.contains(key)) {
                        // These headers are sent once per value instead of joined.
                        val sink = target as (String, String) -> Any?
                        for (value in values) {
                            sink(key, value)
                        }
                    } else {
                        // For example, Cookie with values a=1 and b=2 becomes one call with "a=1;
                        // b=2", while Accept with x and y becomes "x,y".
                        val separator = if ("Cookie" == key) "; " else ","
                        (target as (String, String) -> Any?)(key, values.joinToString(separator))
                    }
                }
            }
            15 -> (target as RequestData).headers.appendAll(key, values)
            else -> (target as ValuesBuilder).appendAll(key, values)
        }
    }

    /**
     * The offset is built on one axis and the other axis is set to 0. For kind 0, y = round((1 +
     * bias) * height / 2); with height 100, bias −1 gives 0, bias 0 gives 50 and bias 1 gives 100.
     * For kind 2 the width is taken from the upper 32 bits of size and aligned with the layout
     * direction. Kind 1 aligns a zero size inside size on both axes.
     */
    fun alignOffset(size: Long, layoutDirection: LayoutDirection): Long {
        return when (kind) {
            0 -> {
                val alignment = target as VerticalBiasAlignment
                val height = PackedSize.heightOf(size)
                IntPairs.pack(0, ((1 + alignment.bias) * ((height + 0) / 2.0f)).roundToInt())
            }
            1 -> (target as BiasBoxAlignment).align(0L, size, layoutDirection)
            else -> IntPairs.pack(
                (target as HorizontalBiasAlignment).align((size shr 32).toInt(), layoutDirection),
                0
            )
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Kinds 0–2 share the same body, because alignOffset picks the alignment from the same
            // kind.
            0 -> {
                val offset = alignOffset((first as PackedSize).packedValue, second as LayoutDirection)
                PackedOffset(offset)
            }
            1 -> {
                val offset = alignOffset((first as PackedSize).packedValue, second as LayoutDirection)
                PackedOffset(offset)
            }
            2 -> {
                val offset = alignOffset((first as PackedSize).packedValue, second as LayoutDirection)
                PackedOffset(offset)
            }
            // pending holds null, a single Set or a List of Sets. A new Set is stored alone when
            // pending is null, paired with an existing Set as [old, applied], or placed in front
            // of an existing List. Any other content ends in a throw.
            3 -> {
                val applied = first as Set<*>
                val observer = target as StateObserver
                while (true) {
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    val collection: Any? = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> listOf(applied) + old
                        else -> {
                            p_2.e("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    var swapped = false
                    // If the CAS fails while pending still holds old, the same CAS is retried. If
                    // another thread stored a new value, the outer loop rebuilds the collection
                    // from that value so no batch is lost.
                    while (true) {
                        if (pending.compareAndSet(old, collection)) {
                            swapped = true
                        } else {
                            if (pending.get() === old) {
                                continue
                            }
                            swapped = false
                        }
                        break
                    }
                    // The executor is called only after a successful swap, and only when
                    // drainChanges returns true.
                    if (swapped) {
                        if (StateObserver.drainChanges(observer)) {
                            observer.onChangedExecutor.invoke(SwitchedTask(observer, 2))
                        }
                        return Unit
                    }
                }
            }
            // This is one step of a fold over modifier elements. A ComposedModifier is first
            // replaced by the modifier its factory builds from ModifierRoot.EMPTY with the target
            // composer, and the result is then chained after the accumulator.
            4 -> {
                val acc = first as Modifier
                var element: Modifier = second as ModifierElement
                if (element is ComposedModifier) {
                    val factory = element.factory as (Modifier, Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = q_2.C(composer, factory(ModifierRoot.EMPTY, composer, 0))
                }
                acc.then(element)
            }
            5 -> {
                val composer = first as Composer
                // When the masked flags equal 2 and the composer is skipping, the rest of the
                // group is skipped and the view's content is not composed on this pass.
                if (((second as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (target as AbstractComposeView).a(composer, 8)
                Unit
            }
            6 -> {
                val view = target as HostView
                // The same bridge goes both into the service factory and into the adapter, so
                // service and adapter share one bridge around the host view.
                val bridge = TextInputBridge(view)
                val service = TextInputFactories.serviceFactory.invoke(bridge) as TextInputService
                TextInputAdapter(service, bridge)
            }
            // Each call creates a new LanguageSelectionHandler with the same target and kind.
            7 -> LanguageSelectionHandler(target, kind).invoke(first, second)
            8 -> {
                logRetryAttempt(first as RetryContext, second as RequestBuilder)
                Unit
            }
            9 -> {
                logRetryAttempt(first as RetryContext, second as RequestBuilder)
                Unit
            }
            10 -> {
                val file = first as File
                val progress = second as g_2
                val scope = target as EmitScopeImpl
                // The file and progress are wrapped into one update and handed to the emit scope
                // through offer.
                val update = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2(
                    file,
                    progress
                )
                scope.offer(update)
                Unit
            }
            11 -> {
                val start = (first as PackedPoint).packedValue
                val end = (second as PackedPoint).packedValue
                val renderer = target as h_2
                // Only the start point is converted to a screen point and stored on the renderer.
                val point = OffsetConversions.toScreenPoint(start)
                renderer.i = point
                Unit
            }
            12 -> {
                val button = first as d_2
                val buttonType = second as c_2
                val renderer = target as j_2
                renderer.z.j.c(button)
                renderer.z.j.a(buttonType)
                Unit
            }
            13 -> {
                forwardHeaders(first as String, second as List<String>)
                Unit
            }
            // addRequestProperty keeps earlier values for the same key, so repeated calls add
            // values instead of replacing them.
            14 -> {
                val key = first as String
                val value = second as String
                (target as HttpURLConnection).addRequestProperty(key, value)
                Unit
            }
            15 -> {
                forwardHeaders(first as String, second as List<String>)
                Unit
            }
            16 -> {
                forwardHeaders(first as String, second as List<String>)
                Unit
            }
            else -> {
                // This is a fold step over the emitter's context elements, counting those that
                // match the collector's context. A mismatch returns Int.MIN_VALUE, and adding one
                // for each later element keeps the running total negative.
                val count = (first as Number).toInt()
                val element = second as ContextElement
                val key = element.key
                val collectedElement = (target as CheckedCollector).collectContext.get(key)
                if (key === JobKeys.JOB) {
                    val collectJob = collectedElement as TaskHandle?
                    // Walks up from the emitting job, skipping scoped coroutines.
                    var emissionParent: TaskHandle? = null
                    // For example, if the emitting job is a ScopedCoroutine whose parent is the
                    // collector's job C, the walk stops at C and the check passes. If it is an
                    // ordinary coroutine other than C, the walk stops at once on that coroutine.
                    var current: TaskHandle? = element as TaskHandle
                    while (current != null) {
                        if (current === collectJob || current !is ScopedCoroutine) {
                            emissionParent = current
                            break
                        }
                        current = current.parent
                    }
                    // The check passes only when the nearest non-scoped ancestor is the
                    // collector's own job, or when both are null.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A job element adds one only when the collector has a job, so when neither
                    // side has a job the count stays the same.
                    return if (collectJob != null) count + 1 else count
                }
                if (element !== collectedElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
