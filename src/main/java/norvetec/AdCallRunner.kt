/*
 * Holds a receiver, three argument slots and an integer type. When run, it picks one branch by
 * type and passes the slots to a static helper, after casting each slot to the parameter type that
 * helper needs. The constructors differ in parameter order and typing, and two of them fix the
 * type: 7 for the v_2 form and 16 for the m7_2 form. Type 0 alone does its work inline, posting a
 * string body over HTTPS and logging the reply. All casts happen in run, so a slot holding the
 * wrong object is only noticed when the runnable executes.
 */
package norvetec

import adkeys.AdKeyBuilder

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5_2
import com.applovin.impl.fc_2
import com.applovin.impl.ka_2
import com.applovin.impl.la
import com.applovin.impl.sb_2
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.elvovia.ad.internal.C
import com.elvovia.ad.internal.context.e_2
import com.elvovia.ad.internal.context.f_2
import com.elvovia.ad.internal.s_2
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.ik_sdk.ads3.m2_2
import com.google.ik_sdk.ads3.t2_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A4
import com.inmobi.media.Q5
import com.inmobi.media.X5
import com.inmobi.media.gc_2
import com.inmobi.media.h_2
import com.inmobi.media.m7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.hq
import com.ironsource.iq
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.oq
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.downloader.o_2
import com.vungle.ads.internal.load.l_2
import com.vungle.ads.internal.util.y_2

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import org.json.JSONObject

// Runs one of several deferred calls, selected by [type], with the stored receiver and arguments.
class AdCallRunner : Runnable {
    /**
     * Selects the branch in run. Values 0 to 24 each have their own case, and any other value,
     * negatives included, takes the else branch.
     */
    val type: Int
    /**
     * The slots are untyped, and each branch of run casts them differently. Which slot must hold
     * which object therefore depends on type, and a mismatch only fails when run executes.
     */
    val thirdArg: Any?
    val secondArg: Any?
    val thisRef: Any?
    val firstArg: Any?

    constructor(
        thisRef: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        type: Int,
    ) {
        this.type = type
        this.thisRef = thisRef
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes type 7. The listener goes to thirdArg and the two strings go to firstArg and
     * secondArg, matching the argument order v_2.a receives in case 7.
     */
    constructor(softAppMetadata: v_2, listener: v_2.b_2?, targetDomain: String, source: String) {
        type = 7
        thisRef = softAppMetadata
        thirdArg = listener
        firstArg = targetDomain
        secondArg = source
    }

    /**
     * Same slots as the first constructor in another order, with firstArg typed String?. A call
     * whose fourth argument is a String? and whose third is not resolves here rather than to the
     * all-Any? constructor.
     */
    constructor(
        thisRef: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        firstArg: String?,
        type: Int,
    ) {
        this.type = type
        this.thisRef = thisRef
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Fixes type 16 and takes the m7_2 receiver second, mirroring the argument order of m7_2.a in
     * case 16.
     */
    constructor(
        firstArg: String?,
        thisRef: m7_2?,
        thirdArg: JSONObject?,
        secondArg: String?,
    ) {
        this.type = 16
        this.firstArg = firstArg
        this.thisRef = thisRef
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Chosen when the third argument is a String?. A call with String? in both the third and
     * fourth places matches this constructor and the previous one equally, so it does not compile
     * without a cast.
     */
    constructor(
        thisRef: Any?,
        secondArg: Any?,
        firstArg: String?,
        thirdArg: Any?,
        type: Int,
    ) {
        this.type = type
        this.thisRef = thisRef
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch except 0, 13 and 16 passes thisRef first. The casts are to nullable types,
        // so a null slot passes through while an object of the wrong type throws
        // ClassCastException.
        when (type) {
            0 -> {
                // the sender itself must not be null
                thisRef as EventDataSender
                // A null or malformed url makes URL throw MalformedURLException, an IOException,
                // which the handler below logs instead of letting it escape run.
                val url = firstArg as String?
                val connectionSetting = secondArg as String?
                val body = thirdArg as String?
                var input: BufferedInputStream? = null
                // These are declared outside try so the finally block can close whatever was
                // opened, even after a failure partway through; anything not yet opened stays
                // null.
                var output: BufferedOutputStream? = null
                var connection: HttpsURLConnection? = null
                try {
                    // If the instrumented connection is not an HttpsURLConnection, the cast throws
                    // ClassCastException, which the RuntimeException handler logs.
                    connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
                    // Nothing is written or read unless prepareConnection returns true. The body
                    // is written before responseCode is read, because reading the code completes
                    // the request.
                    if (EventDataSender.prepareConnection(connection, connectionSetting)) {
                        output = BufferedOutputStream(connection.outputStream)
                        // A null body throws NullPointerException here, which is caught as a
                        // RuntimeException. The body is encoded with the platform default charset,
                        // the same one used to decode the reply.
                        output.write(body!!.toByteArray(Charset.defaultCharset()))
                        output.flush()
                        Log.d("b", "Sending the event data: $body")
                        val responseCode = connection.responseCode
                        Log.d("b", "Response code received : $responseCode")
                        if (responseCode == 200) {
                            // Only a 200 response is read, using a single read of at most 1024
                            // bytes. The whole buffer is decoded for the log, including any bytes
                            // the read did not fill.
                            val buffer = ByteArray(1024)
                            input = BufferedInputStream(connection.inputStream)
                            input.read(buffer)
                            Log.d("b", "Response received: " + String(buffer, Charset.defaultCharset()))
                        }
                    }
                } catch (e: RuntimeException) {
                    // Runtime and I/O failures are logged and swallowed, so run returns normally
                    // and the caller sees no error.
                    Log.e("b", "Error in sendData: ", e)
                } catch (e: IOException) {
                    Log.e("b", "Error in sendData: ", e)
                } finally {
                    // Runs after success and after every failure, receiving null for any stream or
                    // connection that was never opened.
                    EventDataSender.closeAll(input, output, connection)
                }
            }
            // The slots are passed in the order thisRef, secondArg, thirdArg, firstArg, so a
            // caller must store the Activity in thirdArg.
            1 -> c5_2.b(
                thisRef as c5_2?,
                secondArg as com.applovin.impl.adview.a_2?,
                thirdArg as Activity?,
                firstArg as String?
            )
            2 -> fc_2.O(
                thisRef as AppLovinAdViewEventListener?,
                firstArg as AppLovinAd?,
                secondArg as AppLovinAdView?,
                thirdArg as AppLovinAdViewDisplayErrorCode?
            )
            // secondArg is passed without a cast. The cast of thirdArg only checks that it is a
            // List, not the types of its elements.
            3 -> la.b(thisRef as la?, firstArg as ka_2?, secondArg, thirdArg as List<Uri?>?)
            4 -> sb_2.e(
                thisRef as sb_2?,
                secondArg as Context?,
                thirdArg as AppLovinFullscreenAdViewObserver?,
                firstArg as ViewGroup?
            )
            5 -> c_2.a(
                thisRef as c_2?,
                firstArg as File?,
                secondArg as c_2.c_3?,
                thirdArg as c_2.a_2?
            )
            6 -> ImageViewUtils.h(
                thisRef as j_2?,
                firstArg as String?,
                secondArg as ImageView?,
                thirdArg as Uri?
            )
            7 -> v_2.a(thisRef as v_2?, thirdArg as v_2.b_2?, firstArg as String?, secondArg as String?)
            8 -> (thisRef as C).a(
                firstArg as f_2?,
                secondArg as e_2?,
                thirdArg as s_2?
            )
            9 -> (thisRef as com.elvovia.ad.internal.adselector.a_2).a(
                firstArg as List<Nothing>?,
                secondArg as com.elvovia.ad.internal.context.j_2?,
                thirdArg as com.elvovia.ad.internal.adselector.c_2?
            )
            10 -> DefaultScheduler.a(
                thisRef as DefaultScheduler?,
                firstArg as TransportContext?,
                secondArg as TransportScheduleCallback?,
                thirdArg as EventInternal?
            )
            11 -> MediaSourceEventListener.EventDispatcher.a(
                thisRef as MediaSourceEventListener.EventDispatcher?,
                firstArg as MediaSourceEventListener?,
                secondArg as MediaSource.MediaPeriodId?,
                thirdArg as MediaLoadData?
            )
            12 -> UserMetadata.a(
                thisRef as UserMetadata?,
                firstArg as String?,
                secondArg as Map<String?, String?>?,
                thirdArg as MutableList<Map.Entry<String?, String?>>?
            )
            // thisRef goes only to AdKeyBuilder.checkReceiver and is not passed on; m2_2.a
            // receives null as its first argument.
            13 -> {
                AdKeyBuilder.checkReceiver(thisRef)
                m2_2.a(
                    null,
                    firstArg as Ref.ObjectRef<*>?,
                    secondArg as t2_2?,
                    thirdArg as IKAdError?
                )
            }
            14 -> X5.a(
                thisRef as X5?,
                secondArg as Context?,
                firstArg as String?,
                thirdArg as Q5?
            )
            15 -> com.inmobi.media.fc_2.b(
                thisRef as h_2?,
                firstArg as AdConfig?,
                secondArg as gc_2?,
                thirdArg as A4?
            )
            16 -> m7_2.a(
                firstArg as String?,
                thisRef as m7_2?,
                thirdArg as JSONObject?,
                secondArg as String?
            )
            17 -> InMobiSdk.a(
                thisRef as Context?,
                secondArg as SdkInitializationListener?,
                firstArg as String?,
                thirdArg as JSONObject?
            )
            18 -> IronSourceNativeAdAdapter.a(
                thisRef as IronSourceNativeAdAdapter?,
                secondArg as JSONObject?,
                thirdArg as NativeAdSmashListener?,
                firstArg as String?
            )
            19 -> LevelPlayNativeAd.f(
                thisRef as LevelPlayNativeAd?,
                firstArg as AdapterNativeAdData?,
                secondArg as AdapterNativeAdViewBinder?,
                thirdArg as AdInfo?
            )
            // thisRef and thirdArg are both cast to Context, so each of these slots must hold a
            // Context or null.
            20 -> oq.b(
                thisRef as Context?,
                firstArg as hq?,
                secondArg as iq?,
                thirdArg as Context?
            )
            21 -> LinkHandler.b(
                thisRef as LinkHandler?,
                firstArg as String?,
                secondArg as Runnable?,
                thirdArg as Runnable?
            )
            22 -> SmaatoSdkRepository.c(
                thisRef as SmaatoSdkRepository?,
                firstArg as Consumer<*>?,
                secondArg as SomaAdRequest?,
                thirdArg as Consumer<*>?
            )
            // For this case thisRef must be a File or null.
            23 -> com.vungle.ads.internal.load.e_2.a(
                thisRef as File?,
                firstArg as com.vungle.ads.internal.load.e_2?,
                secondArg as n_2?,
                thirdArg as com.vungle.ads.internal.load.i_2?
            )
            24 -> com.vungle.ads.internal.load.n_2.a(
                thisRef as l_2?,
                firstArg as y_2?,
                secondArg as o_2?,
                thirdArg as com.vungle.ads.internal.executor.l_2?
            )
            else -> io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.d(
                thisRef as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher?,
                firstArg as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener?,
                secondArg as io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId?,
                thirdArg as io.bidmachine.media3.exoplayer.source.MediaLoadData?
            )
        }
    }
}
