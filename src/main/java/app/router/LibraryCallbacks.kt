/*
 * Dispatches many library callback interfaces to one object held as target, casting it to the type
 * that each callback expects. Most overrides apply one fixed cast and forward to a method of that
 * type. invoke, execute and onError instead switch on mode to pick both the cast and the call. A
 * target or mode that does not match the callback being called fails with ClassCastException at
 * the cast. No state is kept beyond the two constructor values.
 */
package app.router

import adlog.AdEventLogger
import adview.InterstitialAdView
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import androidx.fragment.app.t1_2
import androidx.media3.common.C
import androidx.media3.common.Metadata
import captions.CaptionGroup
import codec.CodecDetails
import codec.CodecFinder
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdView
import com.applovin.impl.tl
import com.elvovia.ad.AdLoader
import com.elvovia.ad.FiveAdErrorCode
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import engine.PlayerStateHolder
import mapping.ValueMapper
import mediautil.MediaLog
import mediautil.NumberUtils
import player.DeviceDetails
import player.MediaDetails
import player.PlayerEventListener
import player.TrackSelectionSettings
import player.VideoDimensions
import seek.StreamInfo
import video.FrameTimingHelper

/**
 * The library half of the merged RulerValueListener: [mode] selects which listener behaviour
 * applies to [target] for the ad networks', players' and data transport's callbacks. Nothing in
 * the app builds these kinds under this name.
 */
class LibraryCallbacks(val target: Any, val mode: Int) : CancelCallback,
    ListenerCallback, CodecScorer, TimestampConverter, DTBMRAIDCloseButtonListener,
    ValueMapper, com.applovin.impl.sdk.c_2.b_2,
    com.elvovia.ad.h_2, com.elvovia.ad.internal.view.a_2, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Passes target and the event on to a static method, so target must be of the cast type.
     */
    override fun a(event: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun useCustomButtonUpdated() {
        val activity = target as ApsInterstitialActivity
        // The posted runnable runs later on the main thread. The OMSDK obstruction below is
        // registered right away on the calling thread.
        Handler(Looper.getMainLooper()).post(
            androidx.activity.b_2(
                activity,
                26
            )
        )
        try {
            // The close indicator is registered only when c() is false and each step of the chain
            // from the weak reference to the session manager is non-null.
            if (!activity.c()) {
                // The ad view is held through a weak reference, so get() can return null once it
                // has been collected, and then nothing is registered.
                val adViewWeakReference = activity.c
                if (adViewWeakReference != null) {
                    // The referent is cast to InterstitialAdView. A ClassCastException from
                    // another type is a RuntimeException, so the catch below handles it too.
                    val adView: DTBAdView? = adViewWeakReference.get() as InterstitialAdView?
                    if (adView != null) {
                        val factory = adView.controller
                        if (factory != null) {
                            val sessionManager = factory.dtbOmSdkSessionManager
                            if (sessionManager != null) {
                                // If the indicator is not in the layout, the null result fails the
                                // non-null View declaration with an exception that the catch below
                                // handles.
                                val closeIcon: View = activity.findViewById<View>(R.id.mraid_close_indicator)
                                sessionManager.addFriendlyObstruction(
                                    closeIcon,
                                    FriendlyObstructionPurpose.CLOSE_AD
                                )
                            }
                        }
                    }
                }
            }
            return
        } catch (e: RuntimeException) {
            // A RuntimeException from the OMSDK session is logged and swallowed, so the activity
            // keeps running without the obstruction.
            AdEventLogger.log(1, 1, " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e)
        }
    }

    override fun updateRefreshRate(defaultDisplay: Display?) {
        // Both timing fields of target are overwritten on every call, whichever branch runs.
        val t = target as FrameTimingHelper
        if (defaultDisplay != null) {
            // The vsync offset is 80% of the vsync duration.
            t.vsyncDurationNs = (1000000000.0 / defaultDisplay.refreshRate).toLong()
            // At 60 Hz the vsync duration is 1e9 / 60 = 16,666,666 ns, so the offset is 16,666,666
            // * 80 / 100 = 13,333,332 ns. Integer division truncates the fraction.
            t.vsyncOffsetNs = t.vsyncDurationNs * 80 / 100
        } else {
            MediaLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both values become TIME_UNSET rather than a guessed rate, so
            // readers can tell the timing is unknown.
            t.vsyncDurationNs = C.TIME_UNSET
            t.vsyncOffsetNs = C.TIME_UNSET
        }
    }

    /**
     * target is used both as the receiver type and as the ValueMapper argument, and the static
     * call's result is returned as is.
     */
    override fun apply(input: Any?): Any {
        val m = target as ValueMapper
        val m1 = input as tl
        return com.applovin.impl.sdk.ad.b_2.C(m, m1)
    }

    override fun getScore(candidate: Any?): Int {
        val t = target as androidx.media3.common.b_2?
        val v = candidate as CodecDetails?
        val trackSupport = t!!.n
        // A codec passes only if its MIME type matches the track's own or the alternative MIME
        // type, and it also accepts the format. Score 0 rejects the codec and 1 accepts it; no
        // other values are returned.
        if ((!(v!!.mimeType == trackSupport) && !v.mimeType.equals(CodecFinder.alternativeMimeType(t)))
            || !v.supportsFormat(t, false)
        ) {
            // For example, a codec whose MIME type equals n but that rejects the format fails
            // supportsFormat and scores 0.
            return 0
        }
        return 1
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // A negative time gives a negative product, which the clamp lifts to sample 0.
        val metadata = target as StreamInfo
        // Multiplying before dividing keeps sub-second precision. At 44100 Hz, 2,000,000 us gives
        // 88,200 samples. The result is clamped to the last sample index, totalSamples - 1. The
        // product leaves the Long range once timeUs passes about 2.09e14 at 44100 Hz.
        return NumberUtils.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun a(width: Float, height: Float) {
        val v = target as com.elvovia.ad.internal.layouter.e_2
        v.b(width, height)
    }

    /**
     * Cancellation is forwarded to target's no-argument a method.
     */
    override fun onCancel() {
        val v = target as t1_2
        v.a()
    }

    /**
     * mode picks which PlayerEventListener callback receives target: 2 media metadata, 3 track
     * selection, 4 player metadata, 5 metadata, 6 cues, 7 device info, any other value video size.
     */
    override fun invoke(receiver: Any?) {
        // receiver is the listener being notified and must be a PlayerEventListener in every
        // branch.
        when (mode) {
            2 -> {
                // Mode 2 hands every listener the same target object as the metadata, while mode 4
                // below reads the metadata anew for each listener.
                val v = target as MediaDetails
                val listener = receiver as PlayerEventListener
                listener.onMediaMetadataChanged(v)
            }

            3 -> {
                val v = target as TrackSelectionSettings
                val listener = receiver as PlayerEventListener
                listener.onTrackSelectionParametersChanged(v)
            }

            4 -> {
                // Metadata is read from the player at the moment each listener is invoked, not
                // captured earlier.
                val v = target as PlayerStateHolder
                val listener = receiver as PlayerEventListener
                listener.onMediaMetadataChanged(
                    v.player.mediaMetadata
                )
            }

            5 -> {
                val v = target as Metadata
                val listener = receiver as PlayerEventListener
                listener.onMetadata(v)
            }

            6 -> {
                val v = target as CaptionGroup
                val listener = receiver as PlayerEventListener
                listener.onCues(v)
            }

            7 -> {
                val o = target as DeviceDetails
                val r = receiver as PlayerEventListener
                r.onDeviceInfoChanged(o)
            }

            else -> {
                // Every mode outside 2 to 7 lands here, so an unexpected mode fails at this cast
                // unless target is VideoDimensions.
                val v = target as VideoDimensions
                val listener = receiver as PlayerEventListener
                listener.onVideoSizeChanged(v)
            }
        }
    }

    /**
     * This body runs inside the SynchronizationGuard critical section. Mode 28 loads client
     * metrics, and any other mode cleans up the event store.
     */
    override fun execute(): Any? {
        // Whatever the store call returns is passed back unchanged as the critical section's
        // result.
        when (mode) {
            28 -> {
                val c =
                    target as ClientHealthMetricsStore
                return c.loadClientMetrics()
            }

            else -> {
                val c =
                    target as EventStore
                // Every mode except 28, not just one chosen value, treats target as an EventStore.
                return c.cleanUp()
            }

        }
    }

    /**
     * mode chooses the ad callback: 23 native, 24 interstitial, 25 banner, anything else reward.
     */
    override fun onError(errorCode: FiveAdErrorCode) {
        // The error code object is forwarded untouched; only the callback type changes with mode.
        when (mode) {
            23 -> {
                val t =
                    target as AdLoader.LoadNativeAdCallback
                t.onError(errorCode)
            }

            24 -> {
                val t =
                    target as AdLoader.LoadInterstitialAdCallback
                t.onError(errorCode)
            }

            25 -> {
                val t =
                    target as AdLoader.LoadBannerAdCallback
                t.onError(errorCode)
            }

            else -> {
                // Modes other than 23 to 25 all reach the reward callback, so any other target
                // type fails at this cast.
                val t = target as AdLoader.LoadRewardAdCallback
                t.onError(errorCode)
            }

        }
    }
}
