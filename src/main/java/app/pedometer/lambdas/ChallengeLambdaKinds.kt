/*
 * Holds a one-argument lambda whose body is chosen by an integer kind, and whose three captured
 * values change roles from kind to kind. invoke casts its argument to the type the kind expects.
 * It either does the work inline or hands off: kinds 0, 2 and 3 go to disposableEffect, and kinds
 * 6, 9, 17 and every unmatched kind go to the Throwable overload of invoke. Captures and arguments
 * are cast without checks, so a kind paired with captures of other types fails with
 * ClassCastException when the lambda is called. Kinds 14 and 15 apply one deletion rule to two
 * model types, and kind 16 turns an HttpURLConnection into response data.
 */
package app.pedometer.lambdas

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bindings.ChallengeViewBinding
import bmi.BmiHistoryFragment
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.CompleteChallengesFragment
import app.challenges2.getLiveData
import channels.ChannelCore
import channels.ChannelTokens
import channels.ClosedResult
import channels.EventChannel
import client.HttpRequestData
import client.HttpResponseData
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.example.pedometer.ui.fragments.home.HistoryFragment
import copying.ChannelCopyTask
import dates.GMTDate
import dispatch.AppDispatchers
import dispatch.BackgroundDispatchers
import effects.RegistryDisposer
import effects.StateAttachment
import errors.ErrorHandling
import fragmentnav.FragmentStateHolder
import graphics.GraphicsLayerScopeImpl
import graphics.TransformOrigin
import http.HeadersImpl
import http.HttpProtocolVersion
import http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapping.RequestExceptionMapper
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavOptions
import navigation.Navigator
import node.LayoutNode
import node.Owner
import platform.AndroidComposeView
import platform.HolderAccessibilityDelegate
import pools.BufferPools
import registry.RegistryEntry
import app.relay.EventRelay
import app.runtime.DisposableEffectResult
import app.runtime.DisposableEffectScope
import runtime.MutableState
import runtime.State
import sizing.PreDrawSizeListener
import sizing.ViewSizeSource
import support.SharedChecks
import viewcompat.ViewAccessibility
import viewinterop.AndroidViewHolder
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

/**
 * One-argument lambda whose body is chosen by [kind]; the captured values are
 * [owner], [state] and [target].
 *
 * The kinds of the merged ChallengeLambda other than 10 to 12 (the challenge history's delete
 * filters, which stand in ChallengeLambda): nothing builds these.
 */
internal class ChallengeLambdaKinds(
    val owner: Any?,
    val kind: Int,
    val state: Any?,
    val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the disposal result for kinds 0, 2 and 3. The scope argument is not read, so each
     * result comes from the captured values alone.
     */
    fun disposableEffect(DisposableEffect: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            // Kind 0: the callback is registered against the lifecycle owner held in state, so the
            // dispatcher ties it to that lifecycle. The DisposeCallback with code 0 wraps the same
            // callback object.
            0 -> {
                val dispatcher = owner as OnBackPressedDispatcher
                val callback = target as BackHandlerCallback
                dispatcher.addCallback(state as LifecycleOwner, callback)
                DisposeCallback(callback, 0)
            }
            // Kind 2: owner is the mutable state, state the map and target the registry entry. All
            // three are passed straight to RegistryDisposer with code 0.
            2 -> {
                val mutableState = owner as MutableState<Any?>
                RegistryDisposer(mutableState, 0, state as Map<Any?, Any?>, target as RegistryEntry)
            }
            else -> {
                if (StateAttachment.isAttached(state as MutableState<Any?>)) {
                    val mutableState = target as MutableState<Any?>
                    SharedChecks.checkValue(owner)
                    mutableState.value = null
                }
                DisposeCallback(target as MutableState<Any?>, 2)
            }
        }

    /**
     * Kinds 0, 2 and 3 share disposableEffect. Kinds 14 and 15 return a Boolean, 7 returns
     * a back stack entry or null, 16 returns HttpResponseData, and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                disposableEffect(p1 as DisposableEffectScope)
            }

            // Kind 1 copies the current State values onto the layer on every call. Owner gives
            // alpha, and state gives both scale axes, so scaling stays uniform. Target gives the
            // transform origin's packed value.
            1 -> {
                val layer = p1 as GraphicsLayerScopeImpl
                layer.alpha = (owner as State<Number>).value.toFloat()
                val scale = state as State<Number>
                layer.scaleX = scale.value.toFloat()
                layer.scaleY = scale.value.toFloat()
                layer.transformOrigin = (target as State<TransformOrigin>).value.packedValue
                Unit
            }

            2 -> {
                disposableEffect(p1 as DisposableEffectScope)
            }

            3 -> {
                disposableEffect(p1 as DisposableEffectScope)
            }

            // Kind 5: only an AndroidComposeView owner gets the holder and layout node entered in
            // both handler maps, so each can be found from the other. The holder is also added as
            // a child and given an accessibility delegate tied to the node. For any owner type, a
            // non-null view in the target ref becomes the holder's view.
            5 -> {
                p1 as Owner
                val composeView = p1 as? AndroidComposeView
                if (composeView != null) {
                    val view = owner as AndroidViewHolder
                    val layoutNode = state as LayoutNode
                    composeView.androidViewsHandler.holderToLayoutNode[view] = layoutNode
                    composeView.androidViewsHandler.addView(view)
                    composeView.androidViewsHandler.layoutNodeToHolder[layoutNode] = view
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewAccessibility.setAccessibilityDelegate(
                        view,
                        HolderAccessibilityDelegate(layoutNode, composeView, composeView)
                    )
                }
                (target as Ref.ObjectRef<*>).element?.let {
                    (owner as AndroidViewHolder).view = it as View
                }
                Unit
            }

            // Kind 6 does its work in the Throwable overload, so p1 must be a Throwable or null.
            6 -> {
                invoke(p1 as Throwable?)
            }

            // Kind 7: an entry whose destination is not a NavDestination yields null. Otherwise, a
            // null navigate result yields null. The same destination reuses the entry. A new
            // destination gets a fresh entry whose arguments are combined with that destination's
            // defaults.
            7 -> {
                val backStackEntry = p1 as NavBackStackEntry
                val destination = backStackEntry.destination as? NavDestination
                if (destination != null) {
                    val navigator = owner as Navigator<NavDestination>
                    val arguments = backStackEntry.arguments
                    val navOptions = state as NavOptions?
                    SharedChecks.checkValue(target)
                    navigator.navigate(destination, arguments, navOptions)?.let { newDestination ->
                        if (newDestination == destination) {
                            backStackEntry
                        } else {
                            navigator.state.createBackStackEntry(
                                newDestination,
                                newDestination.getDefaultArgs(backStackEntry.arguments)
                            )
                        }
                    }
                } else null
            }

            // Kind 8: a null view lifecycle owner means there is no view, so no observer is
            // attached.
            8 -> {
                val viewLifecycleOwner = p1 as LifecycleOwner?
                val holder = owner as FragmentStateHolder
                val fragment = state as Fragment
                // A pending entry for this fragment's tag means the observer is attached elsewhere
                val pending = holder.items.any { (it as Pair<*, *>).first == fragment.tag }
                if (viewLifecycleOwner != null && !pending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only once the view lifecycle has reached CREATED. An
                    // earlier state skips it, and nothing here retries.
                    if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        lifecycle.addObserver(
                            holder.observerFactory.invoke(target as NavBackStackEntry) as LifecycleObserver
                        )
                    }
                }
                Unit
            }

            9 -> invoke(
                p1 as Throwable?
            )

            // Kind 13 launches one main-dispatcher coroutine per list element, passing the element
            // only when its uniqueId equals the fragment's current challenge id, else null.
            // Example: three challenges with one match launch three getLiveData calls, one with
            // the match and two with null. Two null ids also count as a match.
            13 -> {
                val challenges = p1 as List<ChallengesDataModel>
                Log.i("STARTED_TAG", "getLiveData: $challenges")
                challenges.forEach { challengesDataModel ->
                    Log.i("STARTED_TAG", "getLiveData: $challengesDataModel")
                    val fragment = owner as StartedChallengeFragment
                    val item =
                        if (challengesDataModel.uniqueId == fragment.challengeData?.uniqueId) challengesDataModel else null

                    val iconUri = kotlin.jvm.internal.g0_2()
                    CoroutineScope(AppDispatchers.Main).launch {
                        getLiveData(
                            iconUri,
                            fragment,
                            state as androidx.fragment.app.c0_2,
                            item,
                            target as ChallengeViewBinding
                        )
                    }
                }
                Unit
            }

            // Kind 14 returns true only when the record's week range equals the key pair and its
            // date is absent from the owner list of records. A null uniqueTimeStamp gives a null
            // range, which never equals the String key parts, so the result is false.
            14 -> {
                p1 as BmiHistoryModel

                val itemGroup = p1.uniqueTimeStamp?.let { kotlin.jvm.internal.DateUtils.getWeekRange(it.toLong()) }
                val groupKey = state as Pair<String, String>
                val shouldRemove =
                    itemGroup?.first == groupKey.first && itemGroup?.second == groupKey.second && !(owner as List<BmiHistoryModel>).map { it.date }
                        .contains(p1.date)
                Log.i(
                    "WEIGHT_DELETE_TAG",
                    "onDeleteRecord: startDate: ${itemGroup?.first}, endDate: ${itemGroup?.second}, item.date: ${p1.date} and value: ${(owner as List<BmiHistoryModel>).map { it.date }}"
                )
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: $shouldRemove")
                (target as BmiHistoryFragment).apply {
                    // As a side effect, the key is removed only when its pending group exists and
                    // is empty. A missing or non-empty group is left in place.
                    val group = pendingRemovals[groupKey]
                    if (group != null && group.isEmpty()) {
                        pendingRemovals.remove(groupKey)
                    }
                }
                shouldRemove
            }

            // Kind 15 applies the same rule to step counts and prunes the history fragment's cache
            // instead of pending removals.
            15 -> {
                p1 as StepCountModel

                val itemGroup = p1.uniqueTimeStamp?.let { kotlin.jvm.internal.DateUtils.getWeekRange(it.toLong()) }
                val groupKey = state as Pair<String, String>
                val shouldRemove =
                    itemGroup?.first == groupKey.first && itemGroup?.second == groupKey.second && !(owner as List<StepCountModel>).map { it.date }
                        .contains(p1.date)
                Log.i(
                    "WEIGHT_DELETE_TAG",
                    "onDeleteRecord: startDate: ${itemGroup?.first}, endDate: ${itemGroup?.second}, item.date: ${p1.date} and value: ${(owner as List<StepCountModel>).map { it.date }}"
                )
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: $shouldRemove")
                (target as HistoryFragment).apply {
                    val group = cache[groupKey]
                    if (group != null && group.isEmpty()) {
                        cache.remove(groupKey)
                    }
                }
                shouldRemove
            }

            // Kind 16: reading responseCode makes HttpURLConnection send the request if it has not
            // been sent yet.
            16 -> {
                p1 as HttpURLConnection
                val responseCode = p1.responseCode
                val responseMessage = p1.responseMessage
                // A non-null message becomes the status text. Without one, a code found in the
                // known table uses that entry, and any other code, say 599, gets "Unknown Status
                // Code".
                val status: HttpStatusCode = if (responseMessage != null) {
                    HttpStatusCode(responseCode, responseMessage)
                } else {
                    HttpStatusCode.allStatusCodes[responseCode]
                        ?: HttpStatusCode(responseCode, "Unknown Status Code")
                }

                val callContext = owner as CoroutineContext
                val request = state as HttpRequestData

                // For error statuses, HttpURLConnection's getInputStream throws, so the catch
                // reads the error stream instead. Either stream can be null, which leads to an
                // empty body.
                val engineInput: BufferedInputStream? = try {
                    // Body of the response
                    p1.inputStream?.buffered()
                } catch (cause: IOException) {
                    // Body sent with an error status
                    p1.errorStream?.buffered()
                }

                // When the wrapping step yields a source, the returned channel is the one handed
                // with that source to ChannelCopyTask, launched in a scope built on the call
                // context. A null source or stream gives ByteReadChannel.Empty.
                val channel: ByteReadChannel = if (engineInput != null) {
                    val pool = BufferPools.defaultPool
                    val source = kotlin.jvm.internal.n_2.h0(
                        BackgroundDispatchers.blocking,
                        callContext,
                        true,
                        io.ktor.utils.io.jvm.javaio.l_2(pool, engineInput, null)
                    ).c
                    if (source != null) {
                        val scope = CoroutineScope(callContext)
                        val mapped = io.ktor.utils.io.o_2(RequestExceptionMapper(request, 20), false)
                        kotlin.jvm.internal.n_2.I(
                            scope,
                            EmptyCoroutineContext,
                            mapped,
                            false,
                            ChannelCopyTask(source, mapped, null)
                        )
                        mapped
                    } else {
                        ByteReadChannel.Empty
                    }
                } else {
                    ByteReadChannel.Empty
                }

                // Header names are lower-cased; entries with a blank name are dropped
                val ktorHeaders =
                    p1.headerFields
                        .mapKeys { (key, _) -> key?.lowercase(Locale.getDefault()) ?: "" }
                        .filter { (key, _) -> !key.isBlank() }
                // Header names differing only in case collapse into one key, and mapKeys keeps the
                // last list. The status line's null key maps to blank and is dropped. The protocol
                // is always HTTP/1.1, and the request time comes from target.
                HttpResponseData(
                    status,
                    target as GMTDate,
                    HeadersImpl(ktorHeaders),
                    HttpProtocolVersion.HTTP_1_1,
                    channel,
                    callContext
                )
            }

            17 -> {
                invoke(p1 as Throwable?)
            }

            else -> invoke(p1 as Throwable?)
        }

    /**
     * Handles kinds 6, 9, 17 and every kind not matched in the other branches. invoke routes them
     * here with p1 cast to Throwable?.
     */
    fun invoke(p1: Throwable?): Unit =
        when (kind) {
            // Kind 6: the owner handler receives the cause first. The tracker channel is then told
            // of it and drained, each pending event going with the cause to target until next
            // gives null or a ClosedResult.
            6 -> {
                (owner as (Throwable?) -> Any?).invoke(p1)
                with(state as EventRelay<Any>) {
                    (_tracker as EventChannel).onSum(p1)
                    do {
                        var event = (_tracker as EventChannel).next()
                        if (event is ClosedResult) {
                            event = null
                        }
                        if (event != null) {
                            (target as (Any?, Throwable?) -> Any?).invoke(event, p1)
                        }
                    } while (event != null)
                }
            }

            9 -> {
                val resolver = owner as ViewSizeSource?
                val observer = state as ViewTreeObserver
                val listener = target as PreDrawSizeListener
                // Any call on a dead ViewTreeObserver throws IllegalStateException, so a dead one
                // gives way to the view's current observer.
                if (!observer.isAlive) {
                    // The non-null assertion throws when the observer is dead and no size source
                    // was captured.
                    resolver!!.view.viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    observer.removeOnPreDrawListener(listener)
                }
            }

            // Kind 17: the SENTINEL owner means there is no element to hand back, so nothing
            // happens. Otherwise, the channel's element handler is applied to owner, and a
            // non-null result goes to the context held in target.
            17 -> {
                if (owner !== ChannelTokens.SENTINEL) {
                    val handler = (state as ChannelCore).elementHandler
                    SharedChecks.checkValue(target)
                    val exception = kotlin.jvm.internal.b_2.i(handler as (Any?) -> Any?, owner, null)
                    if (exception != null) {
                        ErrorHandling.handleException(target as CoroutineContext, exception)
                    }
                }
            }

            else -> {
                // All remaining kinds: owner is the callback for the element held in state. A
                // non-null result of b_2.i on the pair goes to ErrorHandling with target's
                // context, and a null result ends the call.
                val onUndeliveredElement = owner as (Any?) -> Any?
                val context = target as CoroutineContext
                val exception = kotlin.jvm.internal.b_2.i(onUndeliveredElement, state, null)
                if (exception != null) {
                    ErrorHandling.handleException(context, exception)
                }
            }
        }

}
