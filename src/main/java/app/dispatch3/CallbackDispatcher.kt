/*
 * Adapts one object to six callback interfaces. The caller stores a target and its arguments in
 * first, second and third, and each interface method casts them back and forwards the call to a
 * static helper. For accept, onPaidEvent and then, kind picks which helper receives the call; the
 * other methods ignore kind. Nothing is checked at construction, so a kind or argument that does
 * not match the invoked interface fails with ClassCastException only when the callback fires.
 */
package app.dispatch3

import android.text.TextUtils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.elvovia.ad.internal.ad_check.c_2
import com.elvovia.ad.internal.context.j_2
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.ik_sdk.ads2.f_2
import com.google.ik_sdk.ads2.h0_2
import com.google.ik_sdk.ads2.l_2
import com.google.ik_sdk.ads2.t_2
import com.google.ik_sdk.ads2.z0_2
import com.google.ik_sdk.billing.i_2
import com.google.ik_sdk.billing.k_2
import com.google.ik_sdk.util.g_2
import com.google.ik_sdk.ads4.a1_2
import com.google.ik_sdk.ads4.n_2
import hd.BillingProcess
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.video.ad.VideoAdViewFactory
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Shared callback that forwards to one of several targets; [kind] selects the target
 * and [first], [second] and [third] are its captured arguments.
 */
class CallbackDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : c_2, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnPaidEventListener,
    PurchasesResponseListener, NonNullConsumer<Any> {

    /**
     * Ignores kind; always casts first to a_2 and passes second, third and the incoming list
     * straight through.
     */
    override fun a(list: List<*>): Unit = (first as com.elvovia.ad.internal.adselector.a_2).a(second as j_2,
        third as com.elvovia.ad.internal.adselector.c_2, list)

    /**
     * Kind 16 goes to VideoAdViewFactory and 17 to VastTreeBuilder; every other kind, not only an
     * expected one, falls to VastVideoPlayerCreator.
     */
    override fun accept(value: Any): Unit =
        when (kind) {
            16 -> VideoAdViewFactory.a(first as VideoAdViewFactory, second as VideoAdViewFactory.VideoPlayerListener,
                third as VastScenario, value as Either<*, *>)
            17 -> VastTreeBuilder.b(first as VastTreeBuilder, second as NonNullConsumer<*>, third as Logger,
                value as ParseResult<*>)
            else -> VastVideoPlayerCreator.a(first as VastVideoPlayerCreator, second as Logger,
                third as NonNullConsumer<*>, value as Either<*, *>)
        }

    /**
     * Ignores kind and returns whatever DefaultScheduler.b returns as the critical section's
     * result.
     */
    override fun execute(): Any? = DefaultScheduler.b(first as DefaultScheduler, second as TransportContext, third as EventInternal)

    /**
     * Kinds 5 to 13 each pick one ad helper, paired with the matching ad object in second and a
     * String in third; any other kind falls to the last branch, so kind 4 would reach
     * com.google.ik_sdk.t.t_2 expecting an AdView.
     */
    override fun onPaidEvent(value: AdValue): Unit =
    when (kind) {
        5 -> f_2.a(first as f_2, second as AppOpenAd, third as String, value)
        6 -> h0_2.a(first as h0_2, second as AdManagerInterstitialAd, third as String, value)
        7 -> l_2.a(first as l_2, second as AdManagerAdView, third as String, value)
        8 -> t_2.a(first as t_2, second as AdManagerAdView, third as String, value)
        9 -> z0_2.a(first as z0_2, second as RewardedAd, third as String, value)
        10 -> a1_2.a(first as a1_2, second as RewardedAd, third as String, value)
        11 -> com.google.ik_sdk.t.f_2.a(first as com.google.ik_sdk.t.f_2, second as AppOpenAd, third as String, value)
        12 -> com.google.ik_sdk.t.h0_2.a(first as com.google.ik_sdk.t.h0_2, second as InterstitialAd, third as String, value)
        13 -> n_2.a(first as n_2, second as AdView, third as String, value)
        else -> com.google.ik_sdk.t.t_2.a(first as com.google.ik_sdk.t.t_2, second as AdView, third as String, value)
    }

    /**
     * Ignores kind. A non-OK response is reported once through notifyFailed with the mapped code.
     * On OK, g_2.a is called before any purchase is examined; an empty list then yields one
     * failure, and a non-empty list is handled one purchase at a time.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, list: MutableList<Purchase>): Unit =
        (first as k_2).let { processor ->
    val callback = second as BillingProcess
    val purchase = third as com.google.ik_sdk.c.n_2
    if (result.responseCode != BillingClient.BillingResponseCode.OK)
        callback.notifyFailed(BillingProcess.toErrorCode(result.responseCode), purchase)
    else {
        g_2.a(processor.d, com.google.ik_sdk.c.c_2(processor, null))
        (if (list.isEmpty())
            callback.notifyFailed(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT, purchase)
        else list.forEach {
            // Each purchase gets its own notification, so one response can produce several: with
            // three purchases where the second has malformed JSON, the callback sees purchased,
            // failed, purchased.
            val o = it.originalJson
            if (TextUtils.isEmpty(o))
                // An empty originalJson is still reported as purchased, with a null PurchaseInfo.
                callback.notifyPurchased(null, purchase)
            else try {
                // Malformed JSON or a missing productId field throws here or on the next lines and
                // lands in the catch below, which does not stop the loop over the remaining
                // purchases.
                val json = JSONObject(o)
                val input = PurchaseInfo(o, it.signature, json.getString("productId"))
                // g_2.a receives the product id and PurchaseInfo before the callback is told of
                // the purchase.
                g_2.a(processor.d, i_2(processor, json.getString("productId"), input, null))

                callback.notifyPurchased(input, purchase)
            } catch (e: Exception) {
                val code = IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES
                callback.logFailure(code, e)

                callback.notifyFailed(code, purchase)
            }
        })
    }
    }

    override fun then(task: Task<Any?>): Any? =
    when (kind) {
        // Kind 2 goes to CrashlyticsTasks, 3 to FirebaseRemoteConfig, and any other kind to
        // ConfigRealtimeHttpClient; the helper's return value becomes the continuation's result.
        2 -> CrashlyticsTasks.a(first as TaskCompletionSource<*>, second as AtomicBoolean, third as CancellationTokenSource, task)
        3 -> FirebaseRemoteConfig.g(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, task)
        else -> ConfigRealtimeHttpClient.b(first as ConfigRealtimeHttpClient, second as Task<*>, third as Task<*>, task)
    }
}
