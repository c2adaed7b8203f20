/*
 * Routes many unrelated callback, factory and converter interfaces through one class, whose
 * constructor argument kind selects the branch each overridden method takes. Many methods cast
 * their argument to a concrete type and forward it to a static helper or constructor; the three
 * fromBundle methods rebuild objects from Bundle entries. The same kind number means different
 * things in different methods, so the caller must choose a kind that matches the interface method
 * that will be called. fromBundle kind 18 creates a MultiTypeDispatcher(19) to decode its stream
 * key list, which ties those two branches together. Task completion and failure callbacks with
 * unlisted kinds fan out to every entry in TaskListenerRegistry.listeners.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.SurfaceView

import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey

import c0.x2_2

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustPurchaseVerificationResult
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnPurchaseVerificationFinishedListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.ik_sdk.util.o1_2
import com.google.ik_sdk.adapters.p0_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.Predicate

import h1.p1_2

import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.PercentageRating
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Rating
import io.bidmachine.media3.common.StarRating
import io.bidmachine.media3.common.ThumbRating
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.common.util.TimestampAdjuster
import io.bidmachine.media3.exoplayer.ExoPlaybackException
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor
import io.bidmachine.media3.extractor.ExtractorInput

import java.util.Arrays
import java.util.UUID

import kotlinx.coroutines.launch

import rj.n0_2

import tasklisteners.ListenersNotifiedBlock
import tasklisteners.TaskListener
import tasklisteners.TaskListenerRegistry

import z3.f0_2
import z3.g0_2
import z3.i0_2
import z3.m0_2
import z3.u0_2
import z3.v0_2
import z3.x0_2

/**
 * kind is the only state and never changes after construction. Every when in this class has an
 * else branch, so any kind that is not listed runs that method's default. The casts use as, so an
 * argument of the wrong type, or null where the target type is non-null, throws instead of being
 * skipped. buildCacheKey, countLength, createExtractor, getDebugPreviewSurfaceView, the
 * two-argument invoke, onAttributionChanged, onConsentInfoUpdateFailure, onVerificationFinished
 * and release ignore kind entirely.
 */
class MultiTypeDispatcher(val kind: Int) :
    OnCompleteListener<Any?>,
    Bundleable.Creator<Bundleable>,
    CacheKeyFactory,
    DebugViewProvider,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Any?>,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnPurchaseVerificationFinishedListener,
    OnAttributionChangedListener, AppLovinSdk.SdkInitializationListener,
    Function<Any?, Any?>,
    Predicate<Any?>,
    OnFailureListener,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>,
    ListenerSet.Event<Any?>,
    io.bidmachine.media3.datasource.cache.CacheKeyFactory,
    ListenerSet.IterationFinishedEvent<Any?>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    HlsExtractorFactory,
    t0.i_2,
    z3.h_2 {

    /**
     * Consumer callback: kind 25 signals removed keys, kind 26 loaded keys, and any other kind
     * restored keys, always on the EventDispatcher passed in.
     */
    override fun accept(value: Any?) {
        when (kind) {
            25 -> {
                (value as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
            }
            26 -> {
                (value as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
            }
            else -> {
                (value as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
            }
        }
    }

    /**
     * Function callback: returns the converted value for kinds 10, 13, 14, 23, 24 and 27. Any
     * other kind treats the value as a Param and returns Report.b of it, so an unlisted kind given
     * a different type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            10 -> {
                DataTransportCrashlyticsReportSender.a(value as CrashlyticsReport)
            }
            13 -> {
                (value as MessagingClientEventExtension).toByteArray()
            }
            14 -> {
                (value as PerfMetric).toByteArray()
            }
            23 -> {
                // Kind 23 returns the advertising id as is, with no conversion.
                val id = (value as GoogleAdvertisingClientInfo).advertisingId
                id
            }
            24 -> {
                // Kind 24 returns the Boolean flag boxed as Any?.
                val limitAdTrackingEnabled = (value as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled
                limitAdTrackingEnabled
            }
            27 -> {
                val name = (value as Param).name
                name
            }
            else -> {
                Report.b(value as Param)
            }
        }
    }

    /**
     * Maps one Double to another. Kinds 0 and 1 are inverses: kind 0 raises to 1/2.4 (0.41666…)
     * where kind 1 raises to 2.4, and the scale and offset are applied in reverse order. Their
     * thresholds agree because 0.0031308049535603718 is 0.04045 times 0.07739938080495357, so both
     * piecewise formulas switch at matching points. Every other kind returns the input unchanged.
     */
    override fun b(value: Double): Double {
        return when (kind) {
            0 -> {
                // sRGB encoding: linear value to gamma-encoded value
                val x = Math.abs(value)

                // copySign mirrors the curve for negative input: for kind 0, -0.5 is handled as
                // 0.5 and the result is negated, so the sign always survives.
                Math.copySign(
                    if (x >= 0.0031308049535603718) {
                        (Math.pow(x, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    } else {
                        // Linear segment near zero. For example, 0.001 is below the threshold and
                        // becomes 0.001 / 0.0773994 ≈ 0.01292.
                        x / 0.07739938080495357
                    }, value
                )
            }
            1 -> {
                // sRGB decoding: gamma-encoded value to linear value
                val x = Math.abs(value)

                Math.copySign(
                    if (x >= 0.04045) {
                        // Power segment. 0.04045 takes this branch and gives (0.9478673·0.04045 +
                        // 0.0521327)^2.4 ≈ 0.0031308, which matches the linear segment's value at
                        // that point.
                        Math.pow(0.9478672985781991 * x + 0.05213270142180095, 2.4)
                    } else {
                        // For example, 0.02 becomes 0.02 · 0.0773994 ≈ 0.001548.
                        0.07739938080495357 * x
                    }, value
                )
            }
            else -> value
        }
    }

    /**
     * Overload for the io.bidmachine DataSpec; the key comes entirely from the static helper.
     */
    override fun buildCacheKey(spec: io.bidmachine.media3.datasource.DataSpec): String {
        return io.bidmachine.media3.datasource.cache.CacheKeyFactory.a(spec)
    }

    /**
     * Overload for the exoplayer2 DataSpec; it is separate from the one above because the two
     * DataSpec types are unrelated.
     */
    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.d(spec)
    }

    /**
     * The editable may be null and is passed on unchanged; the length rule lives in the static
     * helper.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable)
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        input: ExtractorInput,
        playerId: PlayerId,
    ): HlsMediaChunkExtractor {
        // All seven arguments are forwarded in their declared order, so the helper's parameter
        // order must stay in step with this signature.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, input, playerId)
    }

    /**
     * Version extractor: kinds 6, 7 and 8 use helpers b, c and d, and any other kind uses a.
     * Casting a null context to Context throws before any helper runs.
     */
    override fun extract(context: Any?): String? {
        return when (kind) {
            6 -> {
                FirebaseCommonRegistrar.b(context as Context)
            }
            7 -> {
                FirebaseCommonRegistrar.c(context as Context)
            }
            8 -> {
                FirebaseCommonRegistrar.d(context as Context)
            }
            else -> {
                FirebaseCommonRegistrar.a(context as Context)
            }
        }
    }

    /**
     * Restores one of three exoplayer2 types: kind 0 a CueGroup, kind 3 a ColorInfo, and any other
     * kind a VideoSize.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when (kind) {
            0 -> {
                CueGroup.a(bundle)
            }
            3 -> {
                ColorInfo.a(bundle)
            }
            else -> {
                VideoSize.a(bundle)
            }
        }
    }

    /**
     * Restores io.bidmachine media3 types for kinds 0 to 19. Kind 6 has no branch, so kind 6 and
     * every kind above 19 decode an ExoPlaybackException.
     */
    override fun fromBundle_3(bundle: Bundle): io.bidmachine.media3.common.Bundleable {
        return when (kind) {
            0 -> {
                PercentageRating.b(bundle)
            }
            1 -> {
                // Kind 1 calls the PlaybackException constructor directly, unlike the static
                // factories used by the other kinds.
                PlaybackException(bundle)
            }
            2 -> {
                PlaybackParameters.a(bundle)
            }
            3 -> {
                Player.Commands.a(bundle)
            }
            4 -> {
                Player.PositionInfo.a(bundle)
            }
            5 -> {
                Rating.a(bundle)
            }
            7 -> {
                StarRating.b(bundle)
            }
            8 -> {
                ThumbRating.b(bundle)
            }
            9 -> {
                Timeline.a(bundle)
            }
            10 -> {
                Timeline.Period.a(bundle)
            }
            11 -> {
                Timeline.Window.a(bundle)
            }
            12 -> {
                TrackGroup.a(bundle)
            }
            13 -> {
                TrackSelectionOverride.a(bundle)
            }
            14 -> {
                TrackSelectionParameters.fromBundle(bundle)
            }
            15 -> {
                Tracks.a(bundle)
            }
            16 -> {
                Tracks.Group.a(bundle)
            }
            17 -> {
                io.bidmachine.media3.common.VideoSize.a(bundle)
            }
            18 -> {
                Cue.a(bundle)
            }
            19 -> {
                io.bidmachine.media3.common.text.CueGroup.a(bundle)
            }
            else -> {
                ExoPlaybackException.a(bundle)
            }
        }
    }

    /**
     * Restores z3 and media3 objects for kinds 5 to 28 as listed. Kinds such as 24 to 27, and any
     * other unlisted kind, take the final branch and decode a star rating.
     */
    override fun fromBundle(bundle: Bundle): z3.i_2 {
        return when (kind) {
            5 -> {
                val adGroupBundles = bundle.getParcelableArrayList<Bundle>(z3.b_2.k)
                val adGroups: Array<z3.a_2?>
                // A missing list gives a zero-length array rather than null, so the constructor
                // always gets an array.
                if (adGroupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(adGroupBundles.size)
                    for (index in 0 until adGroupBundles.size) {
                        // Each element is decoded by the fromBundle of z3.a_2.s and cast; an
                        // element of another type throws ClassCastException.
                        adGroups[index] = z3.a_2.s.fromBundle(adGroupBundles[index] as Bundle) as z3.a_2
                    }
                }
                val contentResumeOffsetUs = bundle.getLong(z3.b_2.l, 0L)
                // A missing duration defaults to -9223372036854775807, one above Long.MIN_VALUE.
                // The offset and removed count default to 0.
                val contentDurationUs = bundle.getLong(z3.b_2.m, -9223372036854775807L)
                val removedAdGroupCount = bundle.getInt(z3.b_2.n, 0)
                z3.b_2(null, adGroups, contentResumeOffsetUs, contentDurationUs, removedAdGroupCount)
            }
            6 -> {
                // getLong and getInt return 0 for absent keys, so time, count and original count
                // read as 0 when they are missing.
                val timeUs = bundle.getLong(z3.a_2.k)
                val count = bundle.getInt(z3.a_2.l)
                val originalCount = bundle.getInt(z3.a_2.r)
                val uriList = bundle.getParcelableArrayList<Uri>(z3.a_2.m)
                val intArray = bundle.getIntArray(z3.a_2.n)
                val longArray = bundle.getLongArray(z3.a_2.o)
                val contentResumeOffsetUs = bundle.getLong(z3.a_2.p)
                val isServerSideInserted = bundle.getBoolean(z3.a_2.q)
                // Absent arrays become empty arrays, so the constructor never receives null for
                // states, URIs or durations.
                val states = intArray ?: IntArray(0)
                val uris: Array<Uri> = if (uriList == null) arrayOf() else uriList.toTypedArray()
                val durationsUs = longArray ?: LongArray(0)
                z3.a_2(timeUs, count, originalCount, states, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted)
            }
            8 -> {
                // Each int defaults to -1 when it is absent, and the byte array stays null when
                // absent.
                val colorSpace = bundle.getInt(z3.l_2.i, -1)
                val colorRange = bundle.getInt(z3.l_2.j, -1)
                val colorTransfer = bundle.getInt(z3.l_2.k, -1)
                val hdrStaticInfo = bundle.getByteArray(z3.l_2.l)
                z3.l_2(colorSpace, colorRange, colorTransfer, hdrStaticInfo)
            }
            11 -> {
                val builder = z3.s_2()
                if (bundle != null) {
                    // The class loader is set before any read because the later getParcelable
                    // calls for Metadata and DrmInitData unparcel classes through it.
                    bundle.classLoader = c4.b_2::class.java.classLoader
                }
                // Every absent field falls back to the matching field of this defaults instance.
                // Strings use ?: because one-argument getString returns null, while ints and
                // floats pass the default directly.
                val defaults = androidx.media3.common.b_2.K
                val id = bundle.getString(androidx.media3.common.b_2.L)
                builder.a = id ?: defaults.b
                val label = bundle.getString(androidx.media3.common.b_2.M)
                builder.b = label ?: defaults.c
                val language = bundle.getString(androidx.media3.common.b_2.N)
                builder.c = language ?: defaults.d
                builder.d = bundle.getInt(androidx.media3.common.b_2.O, defaults.f)
                builder.e = bundle.getInt(androidx.media3.common.b_2.P, defaults.g)
                builder.f = bundle.getInt(androidx.media3.common.b_2.Q, defaults.h)
                builder.g = bundle.getInt(androidx.media3.common.b_2.R, defaults.i)
                val codecs = bundle.getString(androidx.media3.common.b_2.S)
                builder.h = codecs ?: defaults.k
                val metadata = bundle.getParcelable<Metadata>(androidx.media3.common.b_2.T)
                builder.i = metadata ?: defaults.l
                val containerMimeType = bundle.getString(androidx.media3.common.b_2.U)
                builder.j = containerMimeType ?: defaults.m
                val sampleMimeType = bundle.getString(androidx.media3.common.b_2.V)
                builder.k = sampleMimeType ?: defaults.n
                builder.l = bundle.getInt(androidx.media3.common.b_2.W, defaults.o)
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                // initialization data is stored under numbered keys until the first missing one
                while (true) {
                    // Example: if entries 0 and 1 exist and entry 2 is absent, two arrays are
                    // kept. An entry 3 would then be ignored even if present, because reading
                    // stops at the first gap.
                    val data = bundle.getByteArray(androidx.media3.common.b_2.d(index)) ?: break
                    initializationData.add(data)
                    index++
                }
                builder.m = initializationData
                // No default is applied here, so the builder gets null when the key is absent.
                builder.n = bundle.getParcelable<DrmInitData>(androidx.media3.common.b_2.Y)
                builder.o = bundle.getLong(androidx.media3.common.b_2.Z, defaults.r)
                builder.p = bundle.getInt(androidx.media3.common.b_2.a0_3, defaults.s)
                builder.q = bundle.getInt(androidx.media3.common.b_2.b0, defaults.t)
                builder.r = bundle.getFloat(androidx.media3.common.b_2.c0, defaults.u)
                builder.s = bundle.getInt(androidx.media3.common.b_2.d0, defaults.v)
                builder.t = bundle.getFloat(androidx.media3.common.b_2.e0, defaults.w)
                builder.u = bundle.getByteArray(androidx.media3.common.b_2.f0)
                builder.v = bundle.getInt(androidx.media3.common.b_2.g0, defaults.y)
                val colorInfoBundle = bundle.getBundle(androidx.media3.common.b_2.h0)
                // The color info is decoded only when its nested bundle exists; otherwise
                // builder.w keeps whatever value the builder starts with.
                if (colorInfoBundle != null) {
                    builder.w = z3.l_2.m.fromBundle(colorInfoBundle) as z3.l_2
                }
                builder.x = bundle.getInt(androidx.media3.common.b_2.i0, defaults.A)
                builder.y = bundle.getInt(androidx.media3.common.b_2.j0, defaults.B)
                builder.z = bundle.getInt(androidx.media3.common.b_2.k0, defaults.C)
                builder.A = bundle.getInt(androidx.media3.common.b_2.l0, defaults.D)
                builder.B = bundle.getInt(androidx.media3.common.b_2.m0, defaults.E)
                builder.C = bundle.getInt(androidx.media3.common.b_2.n0, defaults.F)
                builder.D = bundle.getInt(androidx.media3.common.b_2.p0, defaults.G)
                builder.E = bundle.getInt(androidx.media3.common.b_2.q0, defaults.H)
                builder.F = bundle.getInt(androidx.media3.common.b_2.o0, defaults.I)
                androidx.media3.common.b_2(builder)
            }
            12 -> {
                // m0 receives whether the stored type tag equals 0; an absent tag reads as -1 and
                // gives false.
                com.moloco.sdk.internal.publisher.s_2.m0(bundle.getInt(u0_2.b, -1) == 0)
                val rating: z3.t_2
                // Only when flag g is stored does h get read, and then the one-argument
                // constructor is used; otherwise the no-argument constructor is used.
                if (bundle.getBoolean(z3.t_2.g, false)) {
                    val isHeart = bundle.getBoolean(z3.t_2.h, false)
                    rating = z3.t_2(isHeart)
                } else {
                    rating = z3.t_2()
                }
                rating
            }
            13 -> {
                // The two-argument getString returns its default for an absent key, so the !! here
                // does not throw for that case.
                val mediaId = bundle.getString(g0_2.j, "")!!
                val liveBundle = bundle.getBundle(g0_2.k)
                // Each nested bundle that is absent is replaced by a static default object instead
                // of null. The local configuration is the one exception and stays null.
                val liveConfiguration = if (liveBundle == null) z3.b0_2.h else z3.b0_2.n.fromBundle(liveBundle) as z3.b0_2
                val metadataBundle = bundle.getBundle(g0_2.l)
                val mediaMetadata = if (metadataBundle == null) i0_2.K else i0_2.s0.fromBundle(metadataBundle) as i0_2
                val clippingBundle = bundle.getBundle(g0_2.m)
                val clippingProperties = if (clippingBundle == null) z3.y_2.o else z3.x_2.n.fromBundle(clippingBundle) as z3.y_2
                val requestBundle = bundle.getBundle(g0_2.n)
                val requestMetadata = if (requestBundle == null) z3.d0_2.d else z3.d0_2.i.fromBundle(requestBundle) as z3.d0_2
                val localBundle = bundle.getBundle(g0_2.o)
                var localConfiguration: z3.c0_2? = null
                if (localBundle != null) {
                    localConfiguration = z3.c0_2.r.fromBundle(localBundle) as z3.c0_2
                }
                // The constructor takes clipping before local and live configuration, which is not
                // the order they were read in.
                g0_2(mediaId, clippingProperties, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata)
            }
            14 -> {
                // The ad tag Uri is required: an absent key makes !! throw NullPointerException.
                val adTagUri = bundle.getParcelable<Uri>(z3.u_2.d)!!
                val builder = x2_2(adTagUri)
                z3.u_2(builder)
            }
            15 -> {
                val builder = z3.w_2()
                val defaults = z3.x_2.h
                val startPositionMs = bundle.getLong(z3.x_2.i, defaults.b)
                // m0 receives whether the start position is non-negative, checked before it is
                // stored in the builder.
                com.moloco.sdk.internal.publisher.s_2.m0(startPositionMs >= 0L)
                builder.a = startPositionMs
                val endPositionMs = bundle.getLong(z3.x_2.j, defaults.c)
                // The end position passes only when it equals Long.MIN_VALUE or is non-negative;
                // for example, -5 gives false.
                com.moloco.sdk.internal.publisher.s_2.m0(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.b = endPositionMs
                builder.c = bundle.getBoolean(z3.x_2.k, defaults.d)
                builder.d = bundle.getBoolean(z3.x_2.l, defaults.f)
                builder.e = bundle.getBoolean(z3.x_2.m, defaults.g)
                z3.y_2(builder)
            }
            16 -> {
                // The UUID string is required. An absent key throws at !!, and a malformed string
                // makes UUID.fromString throw IllegalArgumentException.
                val uuidString = bundle.getString(z3.z_2.k)!!
                val uuid = UUID.fromString(uuidString)
                val licenseUri = bundle.getParcelable<Uri>(z3.z_2.l)
                val emptyBundle: BaseBundle = Bundle.EMPTY
                val headersBundle: BaseBundle = bundle.getBundle(z3.z_2.m) ?: emptyBundle
                val headers: ImmutableMap<String, String>
                // A missing headers bundle is replaced by Bundle.EMPTY, so this identity
                // comparison detects it and yields an empty map without iterating.
                if (headersBundle === emptyBundle) {
                    headers = ImmutableMap.of()
                } else {
                    val headerMap = HashMap<String, String>()
                    if (headersBundle !== emptyBundle) {
                        for (key in headersBundle.keySet()) {
                            val value = headersBundle.getString(key)
                            // Keys whose value is null, or is not a String, are dropped rather
                            // than copied as null, because ImmutableMap rejects null values.
                            if (value != null) {
                                headerMap[key] = value
                            }
                        }
                    }
                    headers = ImmutableMap.copyOf(headerMap)
                }
                val multiSession = bundle.getBoolean(z3.z_2.n, false)
                val playClearContentWithoutKey = bundle.getBoolean(z3.z_2.o, false)
                val forceDefaultLicenseUri = bundle.getBoolean(z3.z_2.p, false)
                val emptyTrackTypes = ArrayList<Int>()
                val trackTypeList = bundle.getIntegerArrayList(z3.z_2.q)
                // An absent track type list becomes an empty immutable list.
                val forcedSessionTrackTypes = ImmutableList.copyOf(trackTypeList ?: emptyTrackTypes)
                val keySetId = bundle.getByteArray(z3.z_2.r)
                val builder = p1_2(uuid)
                builder.e = licenseUri
                builder.f = ImmutableMap.copyOf(headers)
                builder.a = multiSession
                builder.c = forceDefaultLicenseUri
                builder.b = playClearContentWithoutKey
                builder.g = ImmutableList.copyOf(forcedSessionTrackTypes)
                // The key set id is copied, so later changes to the bundle's array do not reach
                // the builder. It stays null when absent.
                builder.h = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
                z3.z_2(builder)
            }
            17 -> {
                // Each of the five values falls back to the matching field of z3.b0_2.h.
                val defaults = z3.b0_2.h
                val targetOffsetMs = bundle.getLong(z3.b0_2.i, defaults.b)
                val minOffsetMs = bundle.getLong(z3.b0_2.j, defaults.c)
                val maxOffsetMs = bundle.getLong(z3.b0_2.k, defaults.d)
                val minPlaybackSpeed = bundle.getFloat(z3.b0_2.l, defaults.f)
                val maxPlaybackSpeed = bundle.getFloat(z3.b0_2.m, defaults.g)
                z3.b0_2(targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed)
            }
            18 -> {
                val drmBundle = bundle.getBundle(z3.c0_2.m)
                val drmConfiguration = if (drmBundle == null) null else z3.z_2.s.fromBundle(drmBundle) as z3.z_2
                val adsBundle = bundle.getBundle(z3.c0_2.n)
                var adsConfiguration: z3.u_2? = null
                if (adsBundle != null) {
                    adsConfiguration = z3.u_2.f.fromBundle(adsBundle) as z3.u_2
                }
                val streamKeyBundles = bundle.getParcelableArrayList<Bundle>(z3.c0_2.o)
                val streamKeys = if (streamKeyBundles == null) ImmutableList.of()
                    else c4.b_2.a(MultiTypeDispatcher(19), streamKeyBundles)
                val subtitleBundles = bundle.getParcelableArrayList<Bundle>(z3.c0_2.q)
                val subtitleConfigurations = if (subtitleBundles == null) ImmutableList.of()
                    else c4.b_2.a(f0_2.q, subtitleBundles)
                // The Uri is required and throws at !! when absent. The MIME type and cache key
                // may be null.
                val uri = bundle.getParcelable<Uri>(z3.c0_2.k)!!
                val mimeType = bundle.getString(z3.c0_2.l)
                val customCacheKey = bundle.getString(z3.c0_2.p)
                z3.c0_2(uri, mimeType, drmConfiguration, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, null)
            }
            19 -> {
                // All three indices default to 0, so an empty bundle yields StreamKey(0, 0, 0).
                val periodIndex = bundle.getInt(StreamKey.f, 0)
                val groupIndex = bundle.getInt(StreamKey.g, 0)
                val streamIndex = bundle.getInt(StreamKey.h, 0)
                StreamKey(periodIndex, groupIndex, streamIndex)
            }
            20 -> {
                val builder = androidx.appcompat.app.e_2(10)
                // The three fields are plain reads and stay null when their keys are absent.
                builder.c = bundle.getParcelable<Uri>(z3.d0_2.f)
                builder.d = bundle.getString(z3.d0_2.g)
                builder.f = bundle.getBundle(z3.d0_2.h)
                z3.d0_2(builder)
            }
            21 -> {
                // The subtitle Uri is required. Both flag values default to 0, and the text fields
                // stay null when absent.
                val uri = bundle.getParcelable<Uri>(f0_2.j)!!
                val mimeType = bundle.getString(f0_2.k)
                val language = bundle.getString(f0_2.l)
                val selectionFlags = bundle.getInt(f0_2.m, 0)
                val roleFlags = bundle.getInt(f0_2.n, 0)
                val label = bundle.getString(f0_2.o)
                val id = bundle.getString(f0_2.p)
                val builder = g2.s_2(uri)
                builder.d = mimeType
                builder.e = language
                builder.a = selectionFlags
                builder.b = roleFlags
                builder.f = label
                builder.g = id
                f0_2(builder)
            }
            22 -> {
                val builder = androidx.media3.common.c_2()
                builder.a = bundle.getCharSequence(i0_2.L)
                builder.b = bundle.getCharSequence(i0_2.M)
                builder.c = bundle.getCharSequence(i0_2.N)
                builder.d = bundle.getCharSequence(i0_2.O)
                builder.e = bundle.getCharSequence(i0_2.P)
                builder.f = bundle.getCharSequence(i0_2.Q)
                builder.g = bundle.getCharSequence(i0_2.R)
                val artworkData = bundle.getByteArray(i0_2.U)
                val artworkDataTypeKey = i0_2.n0
                // containsKey separates an absent type from a stored 0; getInt alone would return
                // 0 in both cases.
                val artworkDataType: Int? = if (bundle.containsKey(artworkDataTypeKey)) bundle.getInt(artworkDataTypeKey) else null
                var artworkCopy: ByteArray? = null
                if (artworkData != null) {
                    // The artwork is cloned, so the builder does not share the array held by the
                    // bundle.
                    artworkCopy = artworkData.clone()
                }
                builder.j = artworkCopy
                builder.k = artworkDataType
                builder.l = bundle.getParcelable<Uri>(i0_2.V)
                builder.x = bundle.getCharSequence(i0_2.g0)
                builder.y = bundle.getCharSequence(i0_2.h0)
                builder.z = bundle.getCharSequence(i0_2.i0)
                builder.C = bundle.getCharSequence(i0_2.l0)
                builder.D = bundle.getCharSequence(i0_2.m0)
                builder.E = bundle.getCharSequence(i0_2.o0)
                builder.G = bundle.getBundle(i0_2.r0)
                val userRatingKey = i0_2.S
                // A rating is decoded only when the key exists and the nested bundle is non-null,
                // so a key mapped to null leaves the builder field alone.
                if (bundle.containsKey(userRatingKey)) {
                    val ratingBundle = bundle.getBundle(userRatingKey)
                    if (ratingBundle != null) {
                        builder.h = u0_2.c.fromBundle(ratingBundle) as u0_2
                    }
                }
                val overallRatingKey = i0_2.T
                if (bundle.containsKey(overallRatingKey)) {
                    val ratingBundle = bundle.getBundle(overallRatingKey)
                    if (ratingBundle != null) {
                        builder.i = u0_2.c.fromBundle(ratingBundle) as u0_2
                    }
                }
                val keyW = i0_2.W
                // Each numeric and boolean field below is assigned only when its key is present.
                // Absent keys leave the builder's own value untouched instead of writing 0 or
                // false.
                if (bundle.containsKey(keyW)) {
                    builder.m = bundle.getInt(keyW)
                }
                val keyX = i0_2.X
                if (bundle.containsKey(keyX)) {
                    builder.n = bundle.getInt(keyX)
                }
                val keyY = i0_2.Y
                if (bundle.containsKey(keyY)) {
                    builder.o = bundle.getInt(keyY)
                }
                val keyQ0 = i0_2.q0
                if (bundle.containsKey(keyQ0)) {
                    builder.p = bundle.getBoolean(keyQ0)
                }
                val keyZ = i0_2.Z
                if (bundle.containsKey(keyZ)) {
                    builder.q = bundle.getBoolean(keyZ)
                }
                val keyA0 = i0_2.a0
                if (bundle.containsKey(keyA0)) {
                    builder.r = bundle.getInt(keyA0)
                }
                val keyB0 = i0_2.b0
                if (bundle.containsKey(keyB0)) {
                    builder.s = bundle.getInt(keyB0)
                }
                val keyC0 = i0_2.c0
                if (bundle.containsKey(keyC0)) {
                    builder.t = bundle.getInt(keyC0)
                }
                val keyD0 = i0_2.d0
                if (bundle.containsKey(keyD0)) {
                    builder.u = bundle.getInt(keyD0)
                }
                val keyE0 = i0_2.e0
                if (bundle.containsKey(keyE0)) {
                    builder.v = bundle.getInt(keyE0)
                }
                val keyF0 = i0_2.f0
                if (bundle.containsKey(keyF0)) {
                    builder.w = bundle.getInt(keyF0)
                }
                val keyJ0 = i0_2.j0
                if (bundle.containsKey(keyJ0)) {
                    builder.A = bundle.getInt(keyJ0)
                }
                val keyK0 = i0_2.k0
                if (bundle.containsKey(keyK0)) {
                    builder.B = bundle.getInt(keyK0)
                }
                val keyP0 = i0_2.p0
                if (bundle.containsKey(keyP0)) {
                    builder.F = bundle.getInt(keyP0)
                }
                i0_2(builder)
            }
            23 -> {
                // m0 receives whether the type tag equals 1, the tag that branch 28 maps to m0_2.
                com.moloco.sdk.internal.publisher.s_2.m0(bundle.getInt(u0_2.b, -1) == 1)
                val percent = bundle.getFloat(m0_2.f, -1.0F)
                // -1.0 stands for an absent percent and selects the no-argument constructor, so a
                // stored value of exactly -1.0 is treated as absent.
                if (percent == -1.0F) m0_2() else m0_2(percent)
            }
            28 -> {
                val ratingType = bundle.getInt(u0_2.b, -1)
                // Chooses the decoder from the stored tag, 0 to 3. An absent tag reads as -1 and,
                // like any other unknown value, throws IllegalArgumentException with the tag in
                // the message.
                val rating: u0_2 = when (ratingType) {
                    0 -> z3.t_2.i.fromBundle(bundle) as u0_2
                    1 -> m0_2.g.fromBundle(bundle) as u0_2
                    2 -> v0_2.i.fromBundle(bundle) as u0_2
                    3 -> x0_2.i.fromBundle(bundle) as u0_2
                    else -> {
                        val message = a0.i_2.f("Unknown RatingType: ", ratingType)
                        throw IllegalArgumentException(message)
                    }
                }
                rating
            }
            else -> {
                // m0 receives whether the type tag equals 2, the tag that branch 28 maps to v0_2.
                com.moloco.sdk.internal.publisher.s_2.m0(bundle.getInt(u0_2.b, -1) == 2)
                // maxStars defaults to 5. A star value of -1.0, stored or defaulted, selects the
                // constructor without a rating.
                val maxStars = bundle.getInt(v0_2.g, 5)
                val starRating = bundle.getFloat(v0_2.h, -1.0F)
                if (starRating == -1.0F) v0_2(maxStars) else v0_2(maxStars, starRating)
            }
        }
    }

    override fun getDebugPreviewSurfaceView(
        width: Int, height: Int,
    ): SurfaceView? {
        // Width and height are forwarded unchanged; the returned view may be null.
        return DebugViewProvider.e(width, height)
    }

    /**
     * Listener event: kind 22 goes through the helper, while kind 6 and every other kind call
     * onRenderedFirstFrame. The kind 6 branch therefore behaves exactly like the default.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> {
                (listener as Player.Listener).onRenderedFirstFrame()
            }
            22 -> {
                io.bidmachine.media3.exoplayer.v_2.c(listener as Player.Listener)
            }
            else -> {
                (listener as Player.Listener).onRenderedFirstFrame()
            }
        }
    }

    override fun invoke(listener: Any?, flags: FlagSet) {
        // Iteration-finished event: forwards the analytics listener and its collected flags for
        // every kind.
        DefaultAnalyticsCollector.W(listener as AnalyticsListener, flags)
    }

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        // The attribution may be null and is passed on as is.
        o1_2.a(attribution)
    }

    /**
     * Completion handling: kind 0 only logs the task's state, and every other kind notifies
     * registered listeners and then launches a follow-up block.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                // result is read only for a successful task, because Task.getResult throws when
                // the task failed.
                Log.i("MyRatingTag", "showInAppRating: result -> " + (if (task.isSuccessful) task.result else null))
                Log.i("MyRatingTag", "showInAppRating: exception -> " + task.exception)
                Log.i("MyRatingTag", "showInAppRating: success -> " + task.isSuccessful)
                Log.i("MyRatingTag", "showInAppRating: complete -> " + task.isComplete)
            }
            else -> {
                val iterator = TaskListenerRegistry.listeners.iterator()
                // notification stops at the first listener that throws
                while (iterator.hasNext()) {
                    try {
                        // The cast sits inside the try, so an entry that is not a TaskListener
                        // also ends the loop. Listeners after a failing one are never called.
                        val listener = iterator.next() as TaskListener
                        listener.onComplete(task)
                    } catch (e: Exception) {
                        break
                    }
                }
                // This launch runs after the loop whether it finished normally or stopped early.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.b(
                    n0_2.c).launch(block = ListenersNotifiedBlock(null))
            }
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError?) {
        // The form error may be null and is forwarded unchanged.
        com.google.ik_sdk.a.n0_2.a(error)
    }

    /**
     * Failure handling: kind 0 logs a remote config failure, kind 1 logs the exception with the
     * rating tag, and kind 2 hands it to FirebaseCrashlytics.a. Any other kind passes it to each
     * registered listener.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                Log.i("CMP", "remote config failure")
            }
            1 -> {
                Log.i("MyRatingTag", "showInAppRating: ", e)
            }
            2 -> {
                FirebaseCrashlytics.a(e)
            }
            else -> {
                // Same early-stop rule as onComplete, but no follow-up block is launched after
                // this loop.
                val iterator = TaskListenerRegistry.listeners.iterator()
                // notification stops at the first listener that throws
                while (iterator.hasNext()) {
                    try {
                        val listener = iterator.next() as TaskListener
                        listener.onError(e)
                    } catch (exception: Exception) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Kind 21 uses helper b and every other kind uses helper a; the configuration may be null.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        when (kind) {
            21 -> {
                p0_2.b(configuration)
            }
            else -> {
                p0_2.a(configuration)
            }
        }
    }

    override fun onVerificationFinished(result: AdjustPurchaseVerificationResult?,
    ) {
        // The verification result may be null and is forwarded unchanged.
        com.google.ik_sdk.e0.j_2.a(result)
    }

    override fun release() {
        // Release takes no arguments and ignores kind, so every instance releases the same way.
        DrmSessionManager.DrmSessionReference.c()
    }

    /**
     * Predicate: kind 25 tests a Map, kind 26 a Param, and any other kind an AdMarkup. A value of
     * the wrong type throws ClassCastException instead of returning false.
     */
    override fun test(value: Any?): Boolean {
        return when (kind) {
            25 -> {
                ExpirationBasedDnsResourceCache.c(value as Map<*, *>)
            }
            26 -> {
                Report.a(value as Param)
            }
            else -> {
                UbCache.a(value as AdMarkup)
            }
        }
    }

    /**
     * Continuation on a finished task: kind 11 uses helper d and every other kind uses helper c.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            11 -> {
                FcmBroadcastProcessor.d(task)
            }
            else -> {
                FcmBroadcastProcessor.c(task)
            }
        }
    }

    /**
     * SuccessContinuation: kind 15 takes a ConfigContainer, while kind 16 and all others take a
     * FetchResponse with different helpers. The cast to Task<Any?> is unchecked, so the element
     * type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): Task<Any?> {
        return when (kind) {
            15 -> {
                FirebaseRemoteConfig.e(value as ConfigContainer) as Task<Any?>
            }
            16 -> {
                FirebaseRemoteConfig.a(value as ConfigFetchHandler.FetchResponse) as Task<Any?>
            }
            else -> {
                FirebaseRemoteConfig.c(value as ConfigFetchHandler.FetchResponse) as Task<Any?>
            }
        }
    }
}
