/*
 * Implements many unrelated callback and helper interfaces in one class. Each instance keeps two
 * untyped slots, primary and secondary, and the integer f_kind chooses which role it plays. Each
 * constructor fills the slots for one kind. Each method casts the slots to the types its role
 * expects, so a method called on an instance built for another kind fails with a
 * ClassCastException. The roles include a bitmap pool keyed by size and config over a grouped
 * linked map, disk-cache key digesting and write-lock release, header reading, reward and init
 * callbacks, source-fetch callbacks and ad-load timeout routing.
 */
package bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.v_2

import ads.AdKind
import ads.AdLoader
import ads.AdParams
import ads.AdSession

import collection.SmallMap

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.ads.mediation.mintegral.MintegralConstants
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.SDKInitStatusListener
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.b0_2
import com.moloco.sdk.internal.publisher.e0_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y_2
import com.unity3d.ironsourceads.InitListener

import decoder.HeaderDecodedListener

import diskcache.DigestContainer
import diskcache.WriteLock
import diskcache.WriteLockPool

import engine.Resource
import engine.SourceGenerator

import factories.PoolFactory

import flowops.FlowOps

import flows.MutableValueFlow
import flows.SharedValueFlow
import flows.ValueFlow

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

import keys.AttributeKeyPool

import kotlin.NoWhenBranchMatchedException

import listeners.ShowListenerFactory

import model.ContextModel
import model.LoadData

import org.json.JSONObject

import pool.ObjectPool

import recycle.ArrayPool
import recycle.AttributeKey
import recycle.BitmapPool
import recycle.LinkedEntry
import recycle.PoolStrategy
import recycle.Poolable

import resource.BitmapResource
import resource.BufferedStream
import resource.DecodeCallbacks
import resource.DrawableResource

import scopes.Scope

import sharing.StartMode

import support.Store

import util.BufferUtil
import util.ExceptionCatchingStream
import util.LruCache
import util.Util

/**
 * The slot layout and the meaning of each method depend on f_kind, so add a new role by picking an
 * unused kind and keeping its constructor and methods consistent with the same slot types.
 */
class FindInterDetailContinuation : HeaderParserReader, com.bumptech.glide.load.data.d_2, PoolStrategy, ResourceEncoder, DecodeCallbacks, InitListener,
    SDKInitStatusListener, RewardItem, BiddingTokenCallback, e0_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2 {
    // Selects which of the combined roles this instance plays.
    @JvmField var f_kind: Int = 0
    /**
     * The type depends on kind: an AttributeKeyPool for the default pool role, the list head for
     * kind 5, an LruCache for kind 8, the lock map for kind 6, a ByteBuffer or InputStream for
     * reading, and so on.
     */
    @JvmField var primary: Any? = null
    /**
     * The companion slot: the grouped map for the pool role, the key map for kind 5, the digester
     * pool for kind 8, the WriteLockPool for kind 6, or the delegate that many callbacks forward
     * to.
     */
    @JvmField var secondary: Any? = null

    /**
     * Stores the arguments as given, in the order kind, primary, secondary.
     */
    constructor(kind: Int, primaryValue: Any?, secondaryValue: Any?) { f_kind = kind; primary = primaryValue; secondary = secondaryValue }
    /**
     * Wraps the activity in a ContextModel and passes it on to the kind 9 constructor.
     */
    constructor(activity: androidx.appcompat.app.e_2) : this(ContextModel(activity))
    constructor(model: ContextModel) : this(9, model, Store(6))
    /**
     * Kind 16 pairs interstitial AdParams with the session, and attachContext later reads both.
     */
    constructor(session: AdSession) : this(16, AdParams(AdKind.INTERSTITIAL), session)
    /**
     * Kind 26 keeps the flow in primary. secondary is set only after the sharing call, and l()
     * returns it whenever the flow's current value is null.
     */
    constructor(flow: SharedValueFlow, scope: Scope) : this(26, flow, null) { FlowOps.share(FlowOps.transform(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2(null), flow), scope, StartMode.standard, null); secondary = kotlin.jvm.internal.h_2.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2.a) }
    constructor(first: ArrayList<Any?>, second: ArrayList<Any?>) : this(22, first, second)
    /**
     * Kind 23 keeps the banner listener in primary, and the show callbacks below forward to the
     * listener that the factory builds in secondary.
     */
    constructor(banner: BannerAdShowListener, appLifecycleTrackerService: com.moloco.sdk.internal.services.g_2, customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2, function: () -> Unit, function1: () -> Unit, adType: AdFormatType) : this(23, banner, null) { secondary = ShowListenerFactory.create(banner, appLifecycleTrackerService, customUserEventBuilderService, function, function1, adType) }
    /**
     * Kind 27 registers the observer on the lifecycle and keeps it in secondary, so destroy() can
     * remove that same observer later.
     */
    constructor(lifecycle: androidx.lifecycle.q_2, first: com.moloco.sdk.internal.publisher.nativead.j_2, second: com.moloco.sdk.internal.publisher.nativead.j_2) : this(27, lifecycle, null) { val observer = androidx.lifecycle.h_2(4, first, second); secondary = observer; lifecycle.a(observer) }
    /**
     * The parameter order is reversed here (secondary, primary, kind), so swapping arguments
     * silently mixes up the slots.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, kind: Int) { f_kind = kind; primary = primaryValue; secondary = secondaryValue }
    /**
     * Kind 8 gets an LRU of 1000 entries and a pool of 10 digesters. Kind 6 gets a lock map and a
     * lock pool. Kind 5 gets a list head and a key map. Kinds 28 and 29 leave both slots null. Any
     * other kind, such as 4, gets a key pool and a nested kind 5 instance that serves as its
     * grouped map.
     */
    constructor(kind: Int) { f_kind = kind; when (kind) {
        8 -> { primary = LruCache(1000L); secondary = kotlin.jvm.internal.WeekUtils.newResourcePool(10, PoolFactory(this, 28)) }
        6 -> { primary = HashMap<Any?,Any?>(); secondary = WriteLockPool(0) }
        5 -> { primary = LinkedEntry(null); secondary = HashMap<Any?,Any?>() }
        14 -> { primary = AtomicReference<Any?>(); secondary = SmallMap() }
        29 -> { }
        28 -> { }
        else -> { primary = AttributeKeyPool(0); secondary = FindInterDetailContinuation(5) } } }
    /**
     * A value of -1 counts as absent, so a stored -1 leaves the slot null. For example,
     * {"small":3} gives primary 3 and secondary null.
     */
    constructor(json: JSONObject) : this(29, null, null) { if (json.optInt("small", -1) != -1) primary = json.optInt("small"); if (json.optInt("mid", -1) != -1) secondary = json.optInt("mid") }

    /**
     * Forwards to the listener in primary only when it is set, and does the same for kind 24 and
     * every other kind.
     */
    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) { when (f_kind) { 24 -> (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?)?.a(internalError); else -> (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?)?.a(internalError) } }
    override fun a() { when (f_kind) { 24 -> (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?)?.a(); else -> (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?)?.a() } }
    /**
     * Fills a pooled key with the bitmap's width, height and config, then appends the bitmap to
     * that key's group in the nested grouped map.
     */
    override fun put(bitmap: Bitmap) { val keyPool = primary as AttributeKeyPool; val width = bitmap.width; val height = bitmap.height; val config = bitmap.config; val key = keyPool.obtain(); (key as AttributeKey).width = width; key.height = height; key.config = config; (secondary as FindInterDetailContinuation).addToEntry(key, bitmap) }
    /**
     * Builds the same kind of key and takes the most recently added bitmap with that exact size
     * and config, or null if none is left.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? { val keyPool = primary as AttributeKeyPool; val obtained = keyPool.obtain(); val key = obtained as AttributeKey; key.width = width; key.height = height; key.config = config; return (secondary as FindInterDetailContinuation).takeValue(key) as Bitmap? }
    /**
     * Removes the observer registered by the kind 27 constructor.
     */
    override fun destroy() { (primary as androidx.lifecycle.q_2).c(secondary as v_2?) }
    override fun getEncodeStrategy(options: Options): Int { return (secondary as ResourceEncoder).getEncodeStrategy(options) }
    @Throws(IOException::class)
    override fun read(parser: HeaderParser): Int { return when (f_kind) { 0 -> try { parser.readFromBuffer(primary as ByteBuffer, secondary as ArrayPool?) } finally { BufferUtil.rewind(primary as ByteBuffer) }; else -> try { parser.readFromStream(primary as InputStream, secondary as ArrayPool?) } finally { (primary as InputStream).reset() } } }
    /**
     * Kind 19 parses a string amount. A non-numeric value such as "ten" logs a warning and yields
     * 0. Other kinds read the integer directly.
     */
    override fun getAmount(): Int { return when (f_kind) { 19 -> try { Integer.parseInt((primary as RewardInfo).rewardAmount) } catch (e: Exception) { Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e); 0 }; else -> (primary as PAGRewardItem).rewardAmount } }
    override fun getType(): String { return when (f_kind) { 19 -> (primary as RewardInfo).rewardName; else -> (primary as PAGRewardItem).rewardName } }
    override fun h(internalError: b0_2) { (secondary as e0_2).h(internalError) }
    /**
     * Raises the mark limit to the current buffer length while holding the stream's lock, so the
     * buffered bytes stay within the reset range.
     */
    override fun onBoundsObtained() { val stream = primary as BufferedStream; synchronized(stream) { stream.markLimit = stream.buffer.size } }
    override fun formatSize(width: Int, height: Int, config: Bitmap.Config?): String { return FindInterDetailContinuation.describeBitmap(width, height, config) }
    /**
     * Acts only while the generator's current loadData is this same object, so late results from
     * an old load are dropped. Cacheable non-null data is stored and the callback reschedules;
     * anything else goes straight to onFetcherReady.
     */
    override fun k(data: Any?) { val generator = secondary as SourceGenerator; val loadData = primary as LoadData; val current = generator.loadData; if (current != null && current === loadData) { val activeGenerator = secondary as SourceGenerator; val activeLoadData = primary as LoadData; val strategy = activeGenerator.helper.diskCacheStrategy; if (data != null && strategy.isCacheable(activeLoadData.fetcher.c())) { activeGenerator.dataToCache = data; activeGenerator.callback.reschedule() } else { val callback = activeGenerator.callback; val sourceKey = activeLoadData.sourceKey; val fetcher = activeLoadData.fetcher; callback.onFetcherReady(sourceKey, data, fetcher, fetcher.c(), activeGenerator.originalKey) } } }
    /**
     * Each of the three value variants supplies its own flow through a.l(). A null value falls
     * back to the flow in secondary, and any other value throws.
     */
    override fun l(): ValueFlow { val value = (primary as ValueFlow).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z_2?; return when (value) { is w_2 -> value.a.l(); is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x_2 -> value.a.l(); is y_2 -> value.a.l(); null -> secondary as MutableValueFlow; else -> throw NoWhenBranchMatchedException() } }
    override fun sizeOf(bitmap: Bitmap): Int { return Util.bitmapByteSize(bitmap) }
    /**
     * Unwraps the drawable's bitmap and wraps it in a BitmapResource backed by the pool in primary
     * before delegating, so a drawable that is not a BitmapDrawable fails the cast.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean { val resource = data as Resource; return (secondary as ResourceEncoder).encode(BitmapResource((resource.get() as BitmapDrawable).bitmap, primary as BitmapPool?), file, options) }
    /**
     * Uses the same stale-load check as k() and reports the failure against the generator's
     * originalKey.
     */
    override fun n(e: Exception) { val generator = secondary as SourceGenerator; val loadData = primary as LoadData; val current = generator.loadData; if (current != null && current === loadData) { val activeGenerator = secondary as SourceGenerator; val activeLoadData = primary as LoadData; val callback = activeGenerator.callback; val originalKey = activeGenerator.originalKey; val fetcher = activeLoadData.fetcher; callback.onFetcherFailed(originalKey, e, fetcher, fetcher.c()) } }
    /**
     * Kind 24 maps VAST, MRAID and STATIC to banner timeout errors, while other kinds use the
     * fullscreen ones. A null creativeType is only logged, and any other type sends nothing.
     */
    override fun o(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) { when (f_kind) { 24 -> { val creativeType = (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w_2).creativeType; if (creativeType == null) { MolocoLogger.error((secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w_2).n, "creativeType is null") } else { val listener = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?; when (creativeType) { com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.VAST -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR); com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.MRAID -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR); com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.STATIC -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR); else -> Unit } } }
        else -> { val creativeType = (secondary as k0_2).i; if (creativeType == null) { MolocoLogger.error((secondary as k0_2).h, "creativeType is null") } else { val listener = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2?; when (creativeType) { com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.VAST -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR); com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.MRAID -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR); com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2.STATIC -> listener?.o(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR); else -> Unit } } } } }
    override fun onAdClicked(molocoAd: MolocoAd) { (secondary as e0_2).onAdClicked(molocoAd) }
    override fun onAdHidden(molocoAd: MolocoAd) { (secondary as e0_2).onAdHidden(molocoAd) }
    override fun onAdShowSuccess(molocoAd: MolocoAd) { (secondary as e0_2).onAdShowSuccess(molocoAd) }
    override fun onBiddingTokenCollected(s: String) { (primary as SignalCallbacks).onSuccess(s) }
    /**
     * Wraps the message as error 105, passes the message to the callback and logs the full error.
     */
    override fun onInitFail(s: String) { val error = MintegralConstants.createSdkError(105, s); (primary as InitializationCompleteCallback).onInitializationFailed(error.message); Log.w(MintegralMediationAdapter.TAG, error.toString()) }
    override fun onInitFailed(error: IronSourceError) { (primary as InitializationCompleteCallback).onInitializationFailed(error.errorMessage) }
    /**
     * Kind 17 sets the adapter's shared flag before reporting success, and other kinds only report
     * success.
     */
    override fun onInitSuccess() { when (f_kind) { 17 -> { IronSourceMediationAdapter.b.set(true); (primary as InitializationCompleteCallback).onInitializationSucceeded() }; else -> (primary as InitializationCompleteCallback).onInitializationSucceeded() } }
    override fun formatBitmap(bitmap: Bitmap): String { return FindInterDetailContinuation.describeBitmap(bitmap.width, bitmap.height, bitmap.config) }
    /**
     * If the wrapping stream recorded an exception, the decoded bitmap goes back to the pool
     * before the exception is rethrown, so a failed decode does not keep the bitmap.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) { val exception = (secondary as ExceptionCatchingStream).exception; if (exception != null) { if (bitmap != null) pool.put(bitmap); throw exception } }
    /**
     * Gives up a bitmap from the least recently used group of the nested map.
     */
    override fun removeLast(): Bitmap? { return (secondary as FindInterDetailContinuation).evictOldest() as Bitmap? }

    /**
     * Copies the session config into the params before building the loader, and returns the same
     * session.
     */
    fun attachContext(context: Context): AdSession { val params = primary as AdParams; val session = secondary as AdSession; params.config = session.config; session.loader = AdLoader(context, params); return session }
    override fun toString(): String {
        // Kind 4 prints its nested grouped map, and kind 5 lists every group.
        return when (f_kind) { 4 -> "AttributeStrategy:\n  ${secondary}"; 5 -> {
            // Walks the ring from head.next back to the head, printing each key with its value
            // count.
            val sb = StringBuilder("GroupedLinkedMap( "); var hadMessages = false; var current = (primary as LinkedEntry).next; while (current != primary) { hadMessages = true; sb.append('{').append(current.key).append(':').append(current.values?.size ?: 0).append("}, "); current = current.next }
            // Removes the trailing ", ", so groups holding 2 and 0 values print as
            // "GroupedLinkedMap( {k1:2}, {k2:0} )".
            if (hadMessages) sb.delete(sb.length - 2, sb.length); sb.append(" )").toString() }; else -> super.toString() }
    }

    /**
     * Looks up the key's group or creates one. When a group already exists, the new key is offered
     * back to its pool because the group keeps its own key.
     */
    fun takeValue(key: Poolable): Any? {
        val map = (secondary as MutableMap<Any?,Any?>); var entry = map[key] as LinkedEntry?; if (entry == null) { entry = LinkedEntry(key); map[key] = entry } else { key.offer() }
        // move the entry to the front, right after the head
        val previous = entry.prev; previous.next = entry.next; entry.next.prev = previous
        // Relinks the entry right after the head, so groups asked for recently stay near the front
        // and evictOldest, which starts at the tail, reaches them last.
        val head = primary as LinkedEntry; entry.prev = head; entry.next = head.next; entry.next.prev = entry; entry.prev.next = entry
        val size = entry.values?.size ?: 0
        // Values leave in last-in, first-out order within a group, and an empty group returns null
        // but stays linked.
        return if (size > 0) entry.values!!.removeAt(size - 1) else null
    }

    /**
     * A new group goes in just before the head, at the tail end, so it counts as least recently
     * used until takeValue moves it. The value list is created on first use.
     */
    fun addToEntry(key: Poolable, value: Any?) { val map = (secondary as MutableMap<Any?,Any?>); var entry = map[key] as LinkedEntry?; if (entry == null) { entry = LinkedEntry(key); entry.prev.next = entry.next; entry.next.prev = entry.prev; val head = primary as LinkedEntry; entry.prev = head.prev; entry.next = head; head.prev = entry; entry.prev.next = entry; map[key] = entry } else { key.offer() }; if (entry.values == null) entry.values = arrayListOf(); entry.values!!.add(value) }
    /**
     * Without a pool each call allocates a fresh array, and with one the array comes from the
     * pool.
     */
    fun allocateBytes(size: Int): ByteArray { val arrayPool = secondary as ArrayPool?; return if (arrayPool == null) ByteArray(size) else arrayPool.get(ByteArray::class.java, size) as ByteArray }
    /**
     * Turns a cache key into a hex string of its digest and remembers the result in the LRU. Two
     * threads that both miss may compute the same string, and both then store it.
     */
    fun computeSafeKey(key: Key): String {
        var safeKey: String? = null
        kotlin.synchronized(primary as LruCache) { safeKey = (primary as LruCache).get(key) as String? }
        if (safeKey == null) {
            // The digester borrowed here must go back to the pool, which the finally block below
            // does even when digesting throws.
            val boundedByteDigester = (secondary as ObjectPool).acquire(); com.bumptech.glide.d_2.n0(boundedByteDigester); val container = boundedByteDigester as DigestContainer
            try {
                key.updateDigest(container.digest)
                val bytes = container.digest.digest()
                val hex = Util.hexBuffer
                // hex-encode the digest into the shared buffer
                synchronized(hex) {
                    // Each byte becomes two digits. For example, 0xAB is 171, which gives digit
                    // index 10 for the high nibble and 11 for the low one.
                    for (i in bytes.indices) { val value = bytes[i].toInt() and 0xff; val index = i * 2; val digits = Util.hexDigits; hex[index] = digits[value ushr 4]; hex[index + 1] = digits[value and 0xf] }
                    // The string is built from the whole shared buffer, inside its lock so another
                    // thread cannot overwrite it first.
                    safeKey = String(hex)
                }
            } finally { (secondary as ObjectPool).release(container) }
        }
        // Stores the key even after a cache hit and returns it while still holding the LRU lock.
        synchronized(primary as LruCache) { (primary as LruCache).put(key, safeKey); return safeKey!! }
    }

    /**
     * Scans groups from the tail toward the head and returns the first value it finds, or null
     * once every group is empty.
     */
    fun evictOldest(): Any? {
        var prev = (primary as LinkedEntry).prev
        while (prev != primary) {
            var value: Any? = null; val size = prev.values?.size ?: 0; if (size > 0) { value = prev.values!!.removeAt(size - 1) }; if (value != null) return value
            // An empty group is unlinked from the ring and removed from the map, and its key is
            // offered back to the pool.
            val previous = prev.prev; previous.next = prev.next; prev.next.prev = previous; val map = (secondary as MutableMap<Any?,Any?>); val key = prev.key; map.remove(key); (key as Poolable).offer(); prev = prev.prev
        }
        return null
    }

    /**
     * Lowers the lock's count of interested threads. At zero it removes the lock from the map and
     * keeps it for reuse, up to 10 pooled locks. It then unlocks outside the monitor.
     */
    fun releaseLock(safeKey: String) {
        var writeLock: WriteLock
        // A count below 1 means there are more releases than acquisitions, which throws with the
        // key and count.
        kotlin.synchronized(this) { val found = (primary as MutableMap<Any?,Any?>)[safeKey]; com.bumptech.glide.d_2.n0(found); writeLock = found as WriteLock; val before = writeLock.interestedThreads; if (before < 1) throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads)
            // The removed lock must be the same object that was counted, or this throws.
            val after = before - 1; writeLock.interestedThreads = after; if (after == 0) { val removed = (primary as MutableMap<Any?,Any?>).remove(safeKey); val removedLock = removed as WriteLock; if (removedLock != writeLock) throw IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removedLock + ", safeKey: " + safeKey); val lockPool = (secondary as WriteLockPool); synchronized(lockPool.pool) { if (lockPool.pool.size < 10) lockPool.pool.offer(removedLock) } } }
        writeLock.lock.unlock()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: Options): DrawableResource {
            // Decodes with a listener that receives the target width, height and options. Any
            // result that is not animated throws an IOException.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable is AnimatedImageDrawable) return DrawableResource(drawable, 2)
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }
        @JvmStatic
        fun describeBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
            // For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888", and a null config
            // prints as "null".
            val sb = StringBuilder("["); sb.append(width).append("x"); sb.append(height).append("], "); return sb.append(config).toString()
        }
    }
}
