/*
 * Packs several unrelated roles into one class: each constructor picks a kind number and fills
 * three untyped slots, and the methods later cast those slots back to the types they expect. Crash
 * handling chains two instances. A kind 3 instance scans a stack trace for SDK frames and passes
 * SDK crashes to a kind 2 instance, which logs them. Other instances act as a Retrofit call
 * adapter, as a signal recorder that counts down a latch, or as a native ad view builder whose
 * controller and job stay in extra and state until destroy clears them. Each method assumes the
 * slots hold what its matching constructor stored.
 */
package app.binding

import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import app.flow.FlowOps
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import app.http.ExecutorHttpCall
import retrofit2.Call as HttpCall
import retrofit2.CallAdapter as ResponseCallAdapter
import app.listeners.SignalResult
import composables.ComposableLambdas
import kotlinx.coroutines.CoroutineScope as Job
import kotlinx.coroutines.launch
import app.signals.SignalProviderFactory
import app.sync.SignalLatch
import mappers.NativeAssetMappers as NativeTemplates
import com.moloco.sdk.internal.MolocoLogger
import java.lang.reflect.Type
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder whose behaviour is selected by [kind]; [payload], [extra] and [state]
 * carry the values of the selected variant.
 */
class AttachedImageItemBinding : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2, ResponseCallAdapter<Any, Any> {
    /**
     * Values set by the constructors: 1 preferences, 2 error reporting, 3 crash filtering, 5
     * render, 6 cache location, 7 empty or JSON-configured, 8 signal latch, 9 call adapter. Only
     * handleCrash reads it.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var payload: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var state: Any? = null

    /**
     * handleCrash passes SDK crashes to other, so other needs a string tag in state, as the kind 2
     * constructor sets. This instance's own state is the tag for app crashes.
     */
    constructor(cached: List<*>, other: AttachedImageItemBinding) {
        kind = 3
        payload = cached
        extra = other
        state = "CrashHandlerService"
    }

    /**
     * Leaves extra null, so putAndRelease skips the signal data map and only fills the result's
     * signals.
     */
    constructor(latch: SignalLatch, result: SignalResult) : this(latch, 8, null, result)

    constructor(payload: Any?, kind: Int, extra: Any?, state: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.state = state
    }

    /**
     * The state string is the log tag that handleCrash uses for kind 2.
     */
    constructor(
        timeProviderService: com.moloco.sdk.internal.services.d_2,
        httpClient: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.c_2
    ) {
        this.kind = 2
        this.payload = timeProviderService
        this.extra = httpClient
        this.state = "ErrorReportingApi"
    }

    /**
     * payload keeps the preferences file name and extra the preferences object.
     */
    constructor(context: Context) {
        this.kind = 1
        this.payload = "HealthPrefs"
        // A single editor is created here and kept in state.
        val preferences = context.getSharedPreferences("HealthPrefs", Context.MODE_PRIVATE)
        this.extra = preferences
        this.state = preferences.edit()
    }

    /**
     * payload is the type returned by responseType, and extra is the executor that adapt wraps
     * calls with. A null executor makes adapt return calls unwrapped.
     */
    constructor(provider: CallAdapterFactory, type: Type, executor: Executor?) {
        this.kind = 9
        this.state = provider
        this.payload = type
        this.extra = executor
    }

    /**
     * flag is not stored. Only the context and two fixed strings are kept.
     */
    constructor(context: Context, flag: Int) {
        this.kind = 6
        this.payload = context
        this.extra = "com.moloco.sdk.xenoss.sdkdevkit.android.cache"
        this.state = "MediaCacheLocationProviderImpl"
    }

    constructor() {
        this.kind = 7
    }
    /**
     * The render object stays in payload, and q later passes it when building the controller.
     */
    constructor(render: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i1_2) {
        this.kind = 5
        this.payload = render
    }
    /**
     * -1 serves as the sentinel, so a missing key and an explicit -1 both leave the slot null. For
     * example, {"videoSkip":5} sets payload to 5 and leaves extra null.
     */
    constructor(json: JSONObject) {
        this.kind = 7
        if (json.optInt("videoSkip", -1) != -1) {
            this.payload = json.optInt("videoSkip")
        }

        if (json.optInt("displayClose", -1) != -1) {
            this.extra = json.optInt("displayClose")
        }

        // The map in state is created only when fixDelays is an array. Entries without both keys
        // are skipped, and a repeated type keeps the last value: two entries for "a" with true
        // then false leave "a" mapped to false.
        if (json.has("fixDelays")) {
            val delayArray = json.optJSONArray("fixDelays")
            delayArray?.let {
                this.state = HashMap<String, Boolean>()
                for (i in 0 until it.length()) {
                    // A non-object element throws JSONException, which is logged. The loop then
                    // moves on to the next index instead of aborting.
                    try {
                        val jsonObject = it.getJSONObject(i)
                        if (jsonObject != null) {
                            if (jsonObject.has("type") && jsonObject.has("enabled")) {
                                val type = jsonObject.getString("type")
                                val enabled = jsonObject.getBoolean("enabled")
                                (this.state as HashMap<String, Boolean>)[type] = enabled
                            }
                        }
                    } catch (e: JSONException) {
                        Log.d(AttachedImageItemBinding::class.java.simpleName, "Failed to Parse Json Array")
                    }
                }
            }
        }
    }

    /**
     * Releases the controller in extra and the job in state, then nulls both, so a second call
     * does nothing.
     */
    override fun destroy() {
        val renderer = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController?
        if (renderer != null) {
            (renderer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl).destroy()
        }
        extra = null
        val job = state as Job?
        if (job != null) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.y(job, null)
        }
        state = null
    }

    /**
     * Reads kind to decide between logging directly and filtering first.
     */
    fun handleCrash(e: Throwable) {
        when (kind) {
            // Kind 2 logs every crash it receives under its state tag.
            2 -> MolocoLogger.error((state as String).toString(), "SDK Crashed", e)
            else -> {
                // A crash counts as an SDK crash when the trace or its cause has an SDK frame
                var sdkCrash = false
                // With an empty list nothing is scanned, and the crash is logged as an app crash.
                for (filter in payload as List<*>) {
                    filter as com.moloco.sdk.internal.error.crash.filters.b_2
                    var stack = false
                    for (ste in e.stackTrace) {
                        // The package prefix match is case-sensitive. The cause is checked only
                        // when the throwable's own trace has no match, and only the direct cause,
                        // not deeper ones.
                        if (ste.className.startsWith("com.moloco.sdk", false)) {
                            MolocoLogger.error("MolocoSDKExceptionFilter", "SDK detected in stacktrace")
                            stack = true
                            break
                        }
                    }
                    if (!stack) {
                        val cause = e.cause
                        if (cause != null) {
                            for (ste in cause.stackTrace) {
                                if (ste.className.startsWith("com.moloco.sdk", false)) {
                                    MolocoLogger.error("MolocoSDKExceptionFilter", "SDK detected in stacktrace")
                                    stack = true
                                    break
                                }
                            }
                        }
                    }
                    if (stack) {
                        sdkCrash = true
                        break
                    }
                }
                if (sdkCrash) {
                    // Records a crash_detected event before delegating, so the event is emitted
                    // even if logging in the delegate fails.
                    com.moloco.sdk.acm.e_2.a(com.moloco.sdk.acm.g_2("crash_detected"))
                    val w = extra as AttachedImageItemBinding
                    w.handleCrash(e)
                } else {
                    // Uses this instance's state string as the tag.
                    MolocoLogger.error((state as String).toString(), "App Crashed")
                }
            }
        }
    }

    /**
     * The signal is recorded before the latch is touched. Every call lowers count by one, and
     * each call that leaves it at or below zero runs onRelease again. Three calls with count = 2
     * run it twice.
     */
    fun putAndRelease(key: String, value: String, data: Any?) {
        (state as SignalResult).signals[key] = value
        (extra as SignalProviderFactory?)?.signalData[key] = data
        // Decrementing inside the synchronized block keeps concurrent calls from losing updates.
        // The map writes above happen outside the lock.
        val latch = payload as SignalLatch
        synchronized(latch) {
            latch.count -= 1
            if (latch.count <= 0) {
                (latch.onRelease as Runnable?)?.run()
            }
        }
    }
    /**
     * Launches on the scope held in field j of payload, passing payload, extra and state. This
     * requires state to hold the model type cast here.
     */
    override fun a() {
        val publisherInterstitialAd = payload as com.moloco.sdk.internal.publisher.f_2
        publisherInterstitialAd.j.launch(
            block = com.moloco.sdk.internal.publisher.b_2(
                publisherInterstitialAd,
                extra as com.moloco.sdk.internal.publisher.d0_2,
                state as com.moloco.sdk.internal.ortb.model.d_2,
                null
            )
        )
    }

    /**
     * Returns the type that the kind 9 constructor stored in payload.
     */
    override fun responseType(): Type {
        return payload as Type
    }

    /**
     * Returns the call unchanged when no executor was given. Otherwise it returns an
     * ExecutorHttpCall wrapping the executor and the call.
     */
    override fun adapt(call: HttpCall<Any>): Any {
        val executorWrapped = extra as Executor? ?: return call
        return ExecutorHttpCall(executorWrapped, call)
    }
    /**
     * Same launch pattern as a(), but passes the error in place of state.
     */
    override fun o(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
        val publisherInterstitialAd = payload as com.moloco.sdk.internal.publisher.f_2
        publisherInterstitialAd.j.launch(
            block = com.moloco.sdk.internal.publisher.d_2(
                publisherInterstitialAd,
                extra as com.moloco.sdk.internal.publisher.d0_2,
                error,
                null
            )
        )
    }

    /**
     * Same as o, but for the internal error type.
     */
    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val publisherInterstitialAd = payload as com.moloco.sdk.internal.publisher.f_2
        publisherInterstitialAd.j.launch(
            block = com.moloco.sdk.internal.publisher.c_2(
                publisherInterstitialAd,
                extra as com.moloco.sdk.internal.publisher.d0_2,
                internalError,
                null
            )
        )
    }
    /**
     * Returns null before touching any state if a template or the media asset is missing, so an
     * earlier view's controller and job survive a failed call.
     */
    override fun q(
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        nativeAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetData,
        adTemplate: com.moloco.sdk.internal.publisher.AssetClickHandler,
        nativeView: com.moloco.sdk.internal.publisher.AssetClickHandler,
        showPrivacyLink: Boolean,
        viewVisibilityTracker: com.moloco.sdk.acm.db.ViewVisibilityTracker,
        onClick: com.moloco.sdk.internal.publisher.nativead.BoundCallback,
        adRenderEventHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2
    ): ComposeView? {
        val cta = NativeTemplates.buildCtaTemplate(nativeAd, adTemplate) ?: return null
        val icon = NativeTemplates.buildIconTemplate(nativeAd, adTemplate) ?: return null
        val privacyIcon = NativeTemplates.buildSecondaryTemplate(nativeAd, adTemplate) ?: return null
        // Reads the asset at index 3 and treats an absent or null entry as a reason to give up.
        val adm = nativeAd.d.get(3) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeMediaAsset? ?: return null
        // Releases the previous controller and job before replacing them, so repeated calls do not
        // leave old ones running.
        destroy()
        // The new job goes into state first, so a later destroy can reach it even though the flow
        // collection starts afterwards.
        val evictionJob = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.h()
        this.state = evictionJob
        val d = kotlin.jvm.internal.l0_2.d(
            adm.d,
            this.payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g1_2,
            context,
            customUserEventBuilderService,
            true,
            false,
            0,
            0,
            0,
            false,
            false
        )
        // Stores the controller in extra, where destroy expects it.
        this.extra = d
        val atmViewController = com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.c_2(adRenderEventHandler, 3, nativeView, null)
        // Collection runs inside the job stored in state, so destroy stops it together with the
        // controller.
        val evictionHandle = FlowOps.observe(atmViewController, d.l)
        FlowOps.launchIn(evictionHandle, evictionJob)

        // Called after the observer is attached, so the observer is in place before the content is
        // built.
        d.a()
        return com.bumptech.glide.ComposeUi.createComposeView(
            context,
            ComposableLambdas.instance(
                1684208511,
                com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdContent(
                    d,
                    adm,
                    adTemplate,
                    cta,
                    nativeAd,
                    icon,
                    privacyIcon,
                    showPrivacyLink,
                    onClick,
                    viewVisibilityTracker
                ),
                true
            )
        )
    }

}
