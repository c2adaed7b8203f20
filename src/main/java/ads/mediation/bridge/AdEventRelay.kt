/*
 * Routes many unrelated callbacks through one class, where the integer kind picks the behaviour
 * and target holds the object each call is cast to and forwarded to. It covers ad show, click,
 * dismiss and reward events from several ad SDKs, Facebook media-view completion, and Smaato
 * error-report responses. It also copies Glide streams to files, enqueues a WorkManager job built
 * from the kind-16 config, stores a loaded ad in its session registry, and decodes base64 image
 * data URLs. A kind paired with a target of the wrong type only fails with ClassCastException when
 * a method casts target.
 */
package ads.mediation.bridge

import android.util.Base64
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import callbacks.CallbackTarget
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.acm.i_2
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import events.EventSink
import freshness.DataAgeChecker
import load.DataEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import app.bridge.LanguageTitleBinding
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import primary.PrimaryAd
import primary.PrimaryRewardedAd
import secondary.SecondaryAd
import secondary.SecondaryRewardedAd
import session.AdLoadSession
import slot.AdSlotListener
import stream.StreamLoader
import tertiary.TertiaryAd
import tertiary.TertiaryRewardedAd
import wrap.RelayWrapper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AdEventRelay : ByteArrayConverter, LoaderFactory, DataEncoder, EventSink, MediaViewListener, CallbackTarget,
    PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener, AdShowListener, Callback, AdSlotListener, OnUserEarnedRewardListener {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val kind: Int

    // The object the selected behaviour works on; its type depends on kind.
    @JvmField
    var target: Any? = null

    /**
     * Sets kind 16; scheduleDbRequest later casts target back to i_2.
     */
    constructor(initConfig: i_2) {
        this.kind = 16
        this.target = initConfig
    }

    /**
     * The caller must pair kind with a target of the type the called methods cast to, for example
     * 11 with a PangleAppOpenAd or 23 with a PrimaryRewardedAd.
     */
    constructor(target: Any?, kind:Int) {
        this.kind = kind
        this.target = target
    }

    constructor(dataAgeChecker: DataAgeChecker) {
        this.kind = 15
        this.target = dataAgeChecker
    }

    /**
     * The RelayWrapper receives this instance, so the wrapper and the relay refer to each other.
     */
    constructor() {
        this.kind = 3
        target = RelayWrapper(this)
    }

    /**
     * Without a "soundOn" key, target stays null rather than false.
     */
    constructor(objectJsObject: JSONObject) {
        this.kind = 20
        if (objectJsObject.has("soundOn")) {
            this.target = objectJsObject.optBoolean("soundOn")
        }
    }

    /**
     * For example, AdEventRelay(2) gets a nested relay of kind 1 that points back to it, which
     * createDecoder then hands to CoroutineLauncher. Kind 5 gets a kind-3 relay, and kind 20 keeps
     * a null target.
     */
    constructor(kind: Int) {
        this.kind = kind
        when(kind) {
            5 -> {
                this.target = AdEventRelay()
            }
            20 -> {

            }
            else -> {
                this.target = AdEventRelay(this,1)
            }
        }

    }

    /**
     * Declares the data type that wrapBytes produces.
     */
    override fun getStreamClass(): Class<InputStream> {
        return InputStream::class.java
    }
    /**
     * Needs kind 16. Any config key missing from e gives a null value in the map rather than an
     * error.
     */
    fun scheduleDbRequest() {
        // The job waits until a connected network is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val map =
            mapOf(
                "url" to (target as i_2).b,
                "AppKey" to (target as i_2).e["AppKey"],
                "AppBundle" to (target as i_2).e["AppBundle"],
                "AppVersion" to (target as i_2).e["AppVersion"],
                "OS" to (target as i_2).e["OS"],
                "osv" to (target as i_2).e["osv"],
                "SdkVersion" to (target as i_2).e["SdkVersion"],
                "Mediator" to (target as i_2).e["Mediator"]
            )
        // If workDataOf throws, for example on a value type Data cannot hold, the map is logged
        // and nothing is enqueued.
        val data: Data? = try {
            workDataOf(*map.map { it.key to it.value }.toTypedArray())
        } catch (e: Exception) {
            Log.e("DBPeriodicRequest", e.message + ". Data: " + map)
            null
        }
        if (data == null) {
            return
        }
        val requestBuilder = OneTimeWorkRequest.Builder(DBRequestWorker::class.java)
        requestBuilder.setConstraints(constraints)
        // Under WorkManager's exponential policy, retries wait about 10 s, then 20 s, then 40 s,
        // up to its maximum.
        val workRequest = requestBuilder.setInputData(data).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
        val oneTimeWorkRequest = workRequest.build()
        // getInstance takes a Context, so the config's c field must supply one.
        WorkManager.getInstance((target as i_2).c).enqueue(oneTimeWorkRequest)
    }

    /**
     * ByteArrayInputStream reads the given array directly, so changing the array later changes
     * what is read.
     */
    override fun wrapBytes(objectByte: ByteArray): Any {
        return ByteArrayInputStream(objectByte)
    }

    /**
     * target must be an AdLoadSession. Kinds 21 and 22 store a PrimaryAd, 24 and 25 a SecondaryAd,
     * and every other kind a TertiaryAd, each under the slot's key. If session.ad is not the
     * expected type, the cast throws before anything is stored.
     */
    fun putIntoCache() {
        when (this.kind) {
            21,22 -> {
                val session = target as AdLoadSession
                session.registry.ads.put(session.slot.key, session.ad as PrimaryAd)
            }
            24,25 -> {
                val session = target as AdLoadSession
                session.registry.ads.put(session.slot.key, session.ad as SecondaryAd)
            }
            27-> {
                val session = target as AdLoadSession
                session.registry.ads.put(session.slot.key, session.ad as TertiaryAd)
            }
            else -> {
                val session = target as AdLoadSession
                session.registry.ads.put(session.slot.key, session.ad as TertiaryAd)
            }
        }


    }

    /**
     * registry is ignored. target must be an AdEventRelay, usually the nested one made by the Int
     * constructor.
     */
    override fun createDecoder(registry: LoaderRegistry?): DataLoader {
        return when (kind) {
            2 -> CoroutineLauncher(target as AdEventRelay,1)
            else -> StreamLoader(target as AdEventRelay)
        }
    }

    /**
     * Borrows a 64 KiB buffer from the pool and copies until read returns -1. For example, a
     * 150,000-byte stream is written in chunks of 65,536, 65,536 and 18,928 bytes. The input
     * stream is not closed here.
     */
    override fun writeStreamToFile(data: Any?, file: File?, encodeOptions: EncodeOptions?): Boolean {
        val inputStream = data as InputStream
        val buffer = (target as ByteArrayPool).get(65536, ByteArray::class.java)
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            // Success is set only after close has flushed without error, so a failed close also
            // returns false.
            success = true
        } catch (e: IOException) {
            // Priority 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag. The method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // This is a second close on the success path, which is harmless, and close errors here
            // are swallowed.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            (target as ByteArrayPool).put(buffer)
        }
        return success
    }

    /**
     * The Moloco callbacks forward only when target is non-null. A non-null target of another type
     * throws.
     */
    override fun onAdClicked(molocoAdCallback: MolocoAd) {
        (target as AdShowListener?)?.onAdClicked(molocoAdCallback)
    }

    /**
     * Kind 11 closes an app-open ad, 12 an interstitial, 13 (native) does nothing, and any other
     * kind a rewarded ad.
     */
    override fun onAdDismissed() {
        when (this.kind) {
            11 -> {
                (target as PangleAppOpenAd).i?.onAdClosed()
            }
            12 -> {
                (target as PangleInterstitialAd).i?.onAdClosed()
            }
            13 -> return
            else -> {
                (target as PangleRewardedAd).i?.onAdClosed()
            }
        }
    }

    override fun onAdHidden(molocoAdCallback: MolocoAd) {
        (target as AdShowListener?)?.onAdHidden(molocoAdCallback)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        (target as AdShowListener?)?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAdCallback: MolocoAd) {
        (target as AdShowListener?)?.onAdShowSuccess(molocoAdCallback)
    }

    /**
     * Full-screen formats report opened before the impression, and only when the callback exists.
     * Native ads (13) report only the impression.
     */
    override fun onAdShowed() {
        when (this.kind) {
            11 -> {
                val callback = (target as PangleAppOpenAd).i
                if (callback != null) {
                    callback.onAdOpened()
                    (target as PangleAppOpenAd).i.reportAdImpression()
                }
            }
            12 -> {
                val callback = (target as PangleInterstitialAd).i
                if (callback != null) {
                    callback.onAdOpened()
                    (target as PangleInterstitialAd).i.reportAdImpression()
                }
            }
            13 -> {
                (target as PangleNativeAd).i?.reportAdImpression()
            }
            else -> {
                val callback = (target as PangleRewardedAd).i
                if (callback != null) {
                    callback.onAdOpened()
                    (target as PangleRewardedAd).i.reportAdImpression()
                }
            }
        }
    }

    /**
     * Of all the media-view events, only completion is forwarded. The others below are empty.
     */
    override fun onComplete(mediaView: MediaView?) {
        (target as FacebookRtbNativeAd).f?.onVideoComplete()
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {}
    override fun onExitFullscreen(mediaView: MediaView?) {}
    /**
     * A network failure of the error-report request is only logged, with no retry.
     */
    override fun onFailure(call: Call?, e: Exception?) {
        (target as ErrorReporter).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", e)
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {}
    override fun onFullscreenForeground(mediaView: MediaView?) {}
    override fun onPause(mediaView: MediaView?) {}
    override fun onPlay(mediaView: MediaView?) {}
    /**
     * Only 2xx codes count as accepted. For example, 204 logs at debug, while 302 or 500 logs an
     * error and returns.
     */
    override fun onResponse(call: Call?, response: Response) {
        val code = response.responseCode()
        if (code !in 200..299) {
            (target as ErrorReporter).logger.error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request has not been accepted, response code: %d",
                code
            )
            return
        }
        (target as ErrorReporter).logger.debug(
            LogDomain.UNIFIED_BIDDING,
            "Error report request has been accepted by server"
        )
    }

    /**
     * rewardItem is ignored. Kind 23 goes to the primary callback, 26 to the secondary, and every
     * other kind to the tertiary.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem?) {
        when(kind) {
            23-> {
                (target as PrimaryRewardedAd).callback.onUserEarnedReward()
            }
            26-> {
                (target as SecondaryRewardedAd).callback.onUserEarnedReward()
            }
            else->{
                (target as TertiaryRewardedAd).callback.onUserEarnedReward()
            }
        }

    }

    /**
     * The error is only logged at debug level and is not passed to any callback.
     */
    override fun onUserEarnedRewardFail(i: Int,  e: String?) {
        val adError: AdError = PangleConstants.createSdkError(
            i,
            String.format("Failed to reward user: %s", e)
        )
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    override fun onVolumeChange(mediaView: MediaView?, f: Float) {}

    /**
     * Reports the click for the ad type chosen by kind, using the same kind mapping as onAdShowed.
     * Any kind other than 11, 12 or 13 is treated as rewarded.
     */
    override fun onAdClicked() {
        when (this.kind) {
            11 -> {
                (target as PangleAppOpenAd).i?.reportAdClicked()
            }
            12 -> {
                (target as PangleInterstitialAd).i?.reportAdClicked()
            }
            13 -> {
                (target as PangleNativeAd).i?.reportAdClicked()
            }
            else -> {
                (target as PangleRewardedAd).i?.reportAdClicked()
            }
        }
    }

    /**
     * The Pangle reward item is wrapped with kind 21 before it is passed to the rewarded callback,
     * so the reward never reaches the callback unwrapped.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        val rewardBinding = LanguageTitleBinding(this,rewardItem, 21)
        (target as PangleRewardedAd).i?.onUserEarnedReward(rewardBinding)
    }

    companion object {
        /**
         * The URL must start with "data:image", contain a comma, and have a header before the
         * comma that ends in ";base64". For example, "data:image/png;base64,AAAA" passes, while
         * "data:image/png,AAAA" is rejected. The part after the comma is decoded with default
         * flags, and malformed base64 makes Base64.decode throw.
         */
        @JvmStatic
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            val indexOf = url.indexOf(',')
            if (indexOf == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            if (!url.substring(0, indexOf).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            val data = Base64.decode(url.substring(indexOf + 1), 0)
            return ByteArrayInputStream(data)
        }
    }
}
