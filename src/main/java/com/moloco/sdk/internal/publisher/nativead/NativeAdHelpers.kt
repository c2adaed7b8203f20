/*
 * Gathers an abstract base type and a companion of unrelated static helpers. On the instance side,
 * setup wires a dots indicator to a pager by calling the abstract getAdapter, observeAdapter and
 * buildPager in that order. Subclasses supply time-indexed value, derivative and load members, and
 * createInterpolator picks one of three such subclasses. The companion holds immutable constants
 * and stateless helpers: MPEG audio header decoding over the bitrate and sample-rate tables,
 * collection-to-array copying with growth and trimming, binary search, array slot insertion and
 * removal, and intrinsic sizing of weighted children through getLayoutData and getWeight. It also
 * has compose modifier and draw helpers, a cancellable continuation resume, a tooltip setter and
 * serialization helpers. All companion fields are vals, and the helpers keep nothing of their own
 * between calls, though some mutate the objects passed in or the tooltip state held by b4_2.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.b4_2
import androidx.appcompat.widget.z3_2
import c0.Composer
import c0.ComposerImpl
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import g1.u0_2
import kotlin.jvm.internal.l0_2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import n0.Modifier
import app.ui.core.e0_2
import rj.a2_2
import rj.d1_2
import rj.g1_2
import rj.r0_2
import v.d0_2
import v.o0_2
import v.v0_2
import v.y0_2
import app.listeners.k0_2

/**
 * Instances come either from subclasses that implement the indicator hooks or from
 * createInterpolator, which returns a2 subclasses typed as this class.
 */
abstract class NativeAdHelpers {

    constructor()

    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int)

    /**
     * Fails fast with IllegalStateException when getAdapter yields null, so observeAdapter and
     * buildPager only ever see a non-null adapter. The change callback is registered before the
     * pager is built and assigned, and baseDotsIndicator.e() runs last, once pager is set.
     */
    open fun setup(baseDotsIndicator: BaseDotsIndicator, attachable: Any?) {
        val adapter = getAdapter(attachable)
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        observeAdapter(attachable, adapter, da.c_2(baseDotsIndicator, 23))
        baseDotsIndicator.pager = buildPager(attachable, adapter)
        baseDotsIndicator.e()
    }

    /**
     * Receives the same attachable and the adapter that getAdapter returned, plus the onChanged
     * callback built in setup around the indicator.
     */
    abstract fun observeAdapter(attachable: Any?, adapter: Any?, onChanged: da.c_2)

    abstract fun buildPager(attachable: Any?, adapter: Any?): wf.a_2

    /**
     * Returning null makes setup throw before any other hook runs.
     */
    abstract fun getAdapter(attachable: Any?): Any?

    abstract fun getValue(time: Double): Double

    /**
     * These overloads fill a caller-supplied array instead of returning one value, one for double
     * and one for float storage.
     */
    abstract fun getValues(time: Double, values: DoubleArray)

    abstract fun getValues(time: Double, values: FloatArray)

    /**
     * The two load overloads differ only in the extra key string; both take the same request,
     * settings and listener types.
     */
    abstract fun load(context: Context, key: String, request: zf.d_2, settings: g0.n_2, listener: k0_2)

    abstract fun load(context: Context, request: zf.d_2, settings: g0.n_2, listener: k0_2)

    abstract fun getDerivative(time: Double): Double

    abstract fun getDerivatives(time: Double, values: DoubleArray)

    abstract fun getTimePoints(): DoubleArray

    companion object {

        @JvmField
        val EMPTY_MARKER = al.a_2()

        /**
         * Returned by toDescriptorArray for null or empty lists and shared across those calls.
         */
        @JvmField
        val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()

        /**
         * EMPTY_ARRAY and EMPTY_OBJECTS are separate zero-length instances; collectionToArray
         * returns EMPTY_ARRAY itself for empty input, so callers get this shared array and not a
         * fresh one.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val completingAlready = k3.v_2("COMPLETING_ALREADY", 2)

        @JvmField
        val completingWaitingChildren = k3.v_2("COMPLETING_WAITING_CHILDREN", 2)

        @JvmField
        val completingRetry = k3.v_2("COMPLETING_RETRY", 2)

        @JvmField
        val tooLateToCancel = k3.v_2("TOO_LATE_TO_CANCEL", 2)

        @JvmField
        val sealed = k3.v_2("SEALED", 2)

        /**
         * Two shared r0_2 instances, one per boolean value, that callers can reuse instead of
         * building new ones.
         */
        @JvmField
        val FALSE_BOX = r0_2(false)

        @JvmField
        val TRUE_BOX = r0_2(true)

        @JvmField
        val MPEG_MIME_TYPES = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

        /**
         * Indexed by the two sample-rate bits of a frame header. Index 3 is rejected before
         * lookup, and getFrameSize halves or quarters the value for versions 2 and 0.
         */
        @JvmField
        val SAMPLE_RATES = intArrayOf(44100, 48000, 32000)

        /**
         * Each bitrate table has 14 entries, read at bitrateIndex - 1 for header indices 1 through
         * 14; indices 0 and 15 are rejected first. getFrameSize reads this table for layer field 3
         * with version 3, and BITRATES_LAYER2 for layer field 3 with the other versions.
         */
        @JvmField
        val BITRATES_LAYER1 = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)

        @JvmField
        val BITRATES_LAYER2 = intArrayOf(
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000,
            224000, 256000,
        )

        /**
         * Read for version 3 with layer field 2. BITRATES_LAYER3_LOW covers version 3 with layer
         * field 1, and BITRATES_LAYER1_LOW covers layer fields 1 and 2 for versions 0 and 2.
         */
        @JvmField
        val BITRATES_LAYER3 = intArrayOf(
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000,
            320000, 384000,
        )

        @JvmField
        val BITRATES_LAYER3_LOW = intArrayOf(32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)

        @JvmField
        val BITRATES_LAYER1_LOW = intArrayOf(8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000)

        @JvmField
        val undefined = k3.v_2("UNDEFINED", 2)

        @JvmField
        val reusableClaimed = k3.v_2("REUSABLE_CLAIMED", 2)

        /**
         * nextSpanTransition from -1 returns the first offset below length where a span of clazz
         * begins or ends, or length when there is none. Any span starting before the end therefore
         * makes this true, while a span that begins exactly at length is not seen.
         */
        @JvmStatic
        fun hasSpan(
            spanned: Spanned,
            clazz: Class<*>,
        ): Boolean {
            return spanned.nextSpanTransition(-1, spanned.length, clazz) != spanned.length
        }

        /**
         * Erased type parameters cannot name a class, so they get a specific message. Any other
         * classifier, including null, falls through to the generic IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun requireKClass(type: KType): KClass<Any> {
            val classifier = type.classifier
            if (classifier is KClass<*>) {
                return classifier as KClass<Any>
            }
            if (classifier is KTypeParameter) {
                throw IllegalArgumentException(
                    (
                            "Captured type parameter " + classifier) +
                            " from generic non-reified function. " + "Such functionality cannot be supported because " + classifier + " is erased, " + "either specify serializer explicitly or make calling function inline with reified " + classifier + ".",
                )
            }
            throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
        }

        /**
         * When modifier.j(y0_2.n) is true, the modifier is returned untouched and no composer
         * calls are made. Otherwise it is folded through g with a v0_2 built from the composer,
         * and cf.X and the closing cf.s(false) bracket that fold together on this path only.
         */
        @JvmStatic
        fun resolveModifier(
            composer: Composer,
            modifier: Modifier,
        ): Modifier {
            if (modifier.j(y0_2.n)) {
                return modifier
            }

            val cf = (composer as ComposerImpl)
            cf.X(1219399079)
            val current = modifier.g(n0.i_2.b, v0_2(composer, 4)) as Modifier

            cf.s(false)

            return current
        }

        // Number of samples in one MPEG audio frame, or -1 if the header is not valid.
        @JvmStatic
        fun getFrameSampleCount(header: Int): Int {
            // The header must have its top 11 bits set: masking off the low 21 bits must leave
            // exactly -2097152, which is those 11 bits and nothing else.
            if ((header and 0x1fffff.inv()) != -2097152) {
                return -1
            }
            // Version field value 1 is rejected; 0, 2 and 3 are accepted.
            val version = (header ushr 19) and 3
            if (version == 1) {
                return -1
            }
            // Layer field 0 is rejected, leaving 1, 2 and 3.
            val layer = (header ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (header ushr 12) and 0xf
            // Bitrate indices 0 and 15 and sample-rate index 3 make the header invalid, the same
            // checks that getFrameSize applies.
            if (bitrateIndex != 0 && bitrateIndex != 15 && ((header ushr 10) and 3) != 3) {
                // Worked cases: layer 3 gives 384 and layer 2 gives 1152. Layer 1 gives 1152 with
                // version 3 and 576 with versions 0 or 2.
                var samples = 1152
                if (layer != 1) {
                    if (layer != 2) {
                        if (layer != 3) {
                            throw IllegalArgumentException()
                        }
                        samples = 384
                    }
                } else if (version != 3) {
                    samples = 576
                }
                return samples
            }
            return -1
        }

        /**
         * Resumes a continuation with a result that may carry a failure, in one of three ways:
         * handing it to a dispatcher, queueing it on the thread's event loop, or running it inline
         * with a cancellation check first.
         */
        @JvmStatic
        fun resumeCancellableWith(continuation: zi.d_2, result: Any?, onCancellation: hj.b_2?) {
            if (continuation is wj.g_2) {
                // The value from vi.k_2.a, held as exception, picks the state. When it is null,
                // the state is the result itself, or rj.w_2 of onCancellation and the result when
                // onCancellation is given; otherwise it is rj.v_2(false, exception).
                val exception = vi.k_2.a(result)
                var cancelled = false
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        rj.w_2(onCancellation, result)
                    } else {
                        result
                    }
                } else {
                    rj.v_2(false, exception)
                }
                val delegate = continuation.g
                val context = continuation.context
                val dispatcher = continuation.f
                // When the dispatcher's V check on the context is true, the state is stored in h
                // and d is set to 1 before T is called, so both fields are in place when the
                // dispatcher receives the continuation.
                if (dispatcher.V(context)) {
                    continuation.h = state
                    continuation.d = 1
                    dispatcher.T(continuation.context, continuation)
                } else {
                    val eventLoop = a2_2.a()
                    // If the event loop's b0 is true, the continuation is queued with Y after the
                    // same h and d writes, instead of running nested inside the current call.
                    if (eventLoop.b0()) {
                        continuation.h = state
                        continuation.d = 1
                        eventLoop.Y(continuation)
                    } else {
                        // On the inline path, a0(true) here is matched by X(true) in finally, so
                        // the pair runs even when resuming throws.
                        eventLoop.a0(true)
                        try {
                            // A context job that is no longer active turns the resume into a
                            // failure carrying the job's q() cause, after b(state, cause) is
                            // called; the delegate is then never resumed with result.
                            val job = continuation.context.get(r0.e_2.b) as g1_2?
                            if (job != null && !job.isActive) {
                                val cause = job.q()
                                continuation.b(state, cause)
                                continuation.resumeWith(l0_2.T(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val countOrElement = continuation.i
                                val delegateContext = delegate.context
                                // h_2.r is called with the delegate's context and the
                                // continuation's i before resuming, and h_2.n restores with the
                                // returned oldValue afterwards. When oldValue is h_2.l, no
                                // ve.b_2.q0 object is made and the restore always runs; otherwise
                                // it runs only when that object's m0() is true.
                                val oldValue = kotlin.jvm.internal.h_2.r(delegateContext, countOrElement)
                                val undispatched = if (oldValue !== kotlin.jvm.internal.h_2.l) {
                                    ve.b_2.q0(delegate, delegateContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.m0()) {
                                        kotlin.jvm.internal.h_2.n(delegateContext, oldValue)
                                    }
                                }
                            }
                            // Drain the queued unconfined tasks.
                            while (eventLoop.d0()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable from the inline resume or the drain loop is passed to
                            // continuation.g with null instead of reaching the caller.
                            continuation.g(e, null)
                        } finally {
                            eventLoop.X(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun createMeasurePolicy(
            orientation: Int,
            arrangement: hj.g_2,
            arrangementSpacing: Float,
            crossAxisAlignment: v.v_2,
        ): o0_2 {
            return o0_2(orientation, arrangement, arrangementSpacing, crossAxisAlignment)
        }

        /**
         * Local and anonymous classes have no simpleName, so a placeholder text fills the message.
         * The function never returns, as its Nothing type states.
         */
        @JvmStatic
        fun KClass<*>.throwSerializerNotFound(): Nothing =
            throw SerializationException(
                "Serializer for class '" + (this.simpleName ?: "<local class name not available>") + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n",
            )

        /**
         * From API 26 the work goes to z3_2.a; older versions manage tooltip state through b4_2
         * and its static m and n fields.
         */
        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                z3_2.a(view, tooltipText)
            } else {
                // A pending b4_2.m tied to this view is cleared with b4_2.b(null) first, whatever
                // the new text is.
                val pending = b4_2.m
                if (pending != null && pending.b === view) {
                    b4_2.b(null)
                }
                // Null or empty text removes the tooltip: a() is called on an active b4_2.n for
                // this view, the long-click and hover listeners are cleared and long-clicking is
                // turned off.
                if (TextUtils.isEmpty(tooltipText)) {
                    val active = b4_2.n
                    if (active != null && active.b === view) {
                        active.a()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    // The created object is not stored here; any effect comes from its
                    // constructor.
                    b4_2(view, tooltipText)
                }
            }
        }

        // Copies the elements, growing the array when the collection yields more than its reported size.
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // A reported size of 0 returns the shared EMPTY_ARRAY without iterating, even if the
            // iterator would yield elements. A non-zero size whose iterator is empty returns it
            // too.
            val size = collection.size
            var result = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        // next counts the elements stored so far, including the one written on
                        // this pass.
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Growth is about 1.5 times. A size-2 collection that yields 3
                            // elements fills 2 slots, grows to (2 * 3 + 1) ushr 1 = 3, stores the
                            // third element and returns an array of length 3.
                            var newSize = (next * 3 + 1) ushr 1
                            // A newSize that does not exceed next means next * 3 + 1 overflowed.
                            // The size is then capped at 2147483645, and OutOfMemoryError is
                            // thrown if next has already reached that cap.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // When there are fewer elements than reported, the array is trimmed to
                            // exactly next; for example, reported 5 and yielded 2 gives length 2.
                            result = result.copyOf(next)
                            return result
                        }
                        index = next
                    }
                }
            }
            return result
        }

        /**
         * Fills the caller's array when the reported size fits, otherwise a new array of the same
         * component type made through reflection. copyOf keeps that component type when growing or
         * trimming.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // With nothing to copy, slot 0 of a non-empty caller array is set to null and the
                // array itself is returned.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                // A collection that exactly fills the array returns it with no
                                // null slot after the last element.
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Trimming is skipped only for the caller's own array; a reflected or
                            // grown array is cut to next elements. On this branch next is below
                            // the array length, so the null write stays in range.
                            if (result === array) {
                                // Null-terminate when the caller's array was large enough.
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Returns state unless it is a d1_2 with a non-null a, in which case that a is returned.
         */
        @JvmStatic
        fun unwrapDelegate(state: Any?): Any? {
            val incomplete = state as? d1_2
            return incomplete?.a ?: state
        }

        /** The challenge title lookup; it stands in q_2, the name the challenge screens call. */
        @JvmStatic
        fun getChallengeTitle(context: Context, challengeName: String): String = q_2.getChallengeTitle(context, challengeName)

        /**
         * Draws through a modifier built from modifier and onDraw. It skips the body when the
         * composer allows and registers itself for restart with the same arguments.
         */
        @JvmStatic
        fun DrawWithContent(
            modifier: Modifier,
            onDraw: hj.b_2,
            composer: Composer,
            changed: Int,
        ) {
            val cf = (composer as ComposerImpl)
            cf.Y(-932836462)
            // Bits 1 to 3 of changed (mask 0xe) cover modifier, and bits 4 to 6 (mask 0x70) cover
            // onDraw. When the caller left a field zero, cf.f or cf.h fills it: 4 or 32 when true,
            // 2 or 16 otherwise.
            var dirty = if ((changed and 0xe) == 0) {
                (if (cf.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (cf.h(onDraw)) 32 else 16)
            }
            // 0x5b keeps bits 0, 1, 3, 4 and 6. Equality with 18 needs only bits 1 and 4 set, as
            // with changed 0 giving 2 and 16, and the skip also needs cf.z() to be true.
            if ((dirty and 0x5b) == 18 && cf.z()) {
                cf.S()
            } else {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.l(
                    androidx.compose.ui.draw.a_2.c(modifier, onDraw),
                    cf,
                    0,
                )
            }

            // cf.u() can return null. When it does not, its d gets an s.h_2 built from the
            // original changed value, not dirty, so a restart repeats this call with the caller's
            // flags.
            val endRestartGroup = cf.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = s.h_2(modifier, onDraw, changed, 0)
            }
        }

        /**
         * result is two slots longer than array, with key at index and value at index + 1; the
         * wi.l_2 calls take index and index + 2 as offsets. The key and value writes need index to
         * lie in 0..array.size.
         */
        @JvmStatic
        fun insertEntry(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            wi.l_2.h1(array, result, 0, index, 6)
            wi.l_2.f1(array, index + 2, result, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /**
         * sizeOf and mainSizeOf are called as (child, Int), and their results are read as Number;
         * children must be e1.q_2 or the casts throw. orientation equal to intrinsicOrientation
         * selects the main-axis sum, and any other value selects the cross-axis maximum.
         */
        @JvmStatic
        fun intrinsicSize(
            children: List<*>,
            sizeOf: d0_2,
            mainSizeOf: d0_2,
            availableSize: Int,
            spacing: Int,
            orientation: Int,
            intrinsicOrientation: Int,
        ): Int {
            var result: Int
            if (orientation == intrinsicOrientation) {
                val size = children.size
                var totalWeight = 0.0f
                var maxWeightUnit = 0
                var fixedSpace = 0
                for (index in 0 until size) {
                    val child = children[index] as e1.q_2
                    val weight = getWeight(getLayoutData(child))
                    val childSize = (sizeOf.invoke(child, availableSize) as Number).toInt()
                    // Children with weight 0 count at full size; negative weights are ignored in
                    // both branches.
                    if (weight == 0.0f) {
                        fixedSpace += childSize
                    } else if (weight > 0.0f) {
                        totalWeight += weight
                        // Each weighted child needs childSize / weight per unit of weight. The
                        // largest such unit decides the total, so every weighted child gets at
                        // least its own size.
                        maxWeightUnit = Math.max(maxWeightUnit, Math.round(childSize / weight))
                    }
                }
                // Example: a fixed child of 10, a weight-1 child of size 20 and a weight-2 child
                // of size 30 give units 20 and 15. That makes 20 * 3 + 10 = 70, and spacing 4 adds
                // 2 * 4 for 78.
                val contentSize = Math.round(maxWeightUnit * totalWeight) + fixedSpace
                result = (children.size - 1) * spacing + contentSize
            } else {
                // Spacing between children is reserved first, but never more than availableSize.
                var fixedSpace = Math.min((children.size - 1) * spacing, availableSize)
                val size = children.size
                var totalWeight = 0.0f
                result = 0
                for (index in 0 until size) {
                    val child = children[index] as e1.q_2
                    val weight = getWeight(getLayoutData(child))
                    if (weight == 0.0f) {
                        // Unweighted children take their main size as measured at
                        // Integer.MAX_VALUE, capped at what is left, and are then measured on the
                        // cross axis at that size.
                        val mainSize = Math.min(
                            (mainSizeOf.invoke(child, Integer.MAX_VALUE) as Number).toInt(),
                            availableSize - fixedSpace,
                        )
                        fixedSpace += mainSize
                        result = Math.max(result, (sizeOf.invoke(child, mainSize) as Number).toInt())
                    } else if (weight > 0.0f) {
                        totalWeight += weight
                    }
                }
                // Remaining space is split per unit of weight. An unbounded availableSize keeps
                // weighted children unbounded, and space already used past availableSize counts as
                // 0. Example: 100 available, no spacing, a fixed child of 40 and weights 1 and 3
                // give round(60 / 4) = 15, so the weighted children are measured at 15 and 45.
                val weightUnitSpace = if (totalWeight == 0.0f) {
                    0
                } else if (availableSize == Integer.MAX_VALUE) {
                    Integer.MAX_VALUE
                } else {
                    Math.round(Math.max(availableSize - fixedSpace, 0) / totalWeight)
                }
                val weightedCount = children.size
                for (index in 0 until weightedCount) {
                    val child = children[index] as e1.q_2
                    val weight = getWeight(getLayoutData(child))
                    if (weight > 0.0f) {
                        result = Math.max(
                            result,
                            (
                                sizeOf.invoke(
                                    child,
                                    if (weightUnitSpace != Integer.MAX_VALUE) {
                                        Math.round(weightUnitSpace * weight)
                                    } else {
                                        Integer.MAX_VALUE
                                    },
                                ) as Number
                            ).toInt(),
                        )
                    }
                }
            }
            return result
        }

        /**
         * result is two slots shorter, so array needs at least two elements or arrayOfNulls gets a
         * negative size. index and index + 2 are the offsets passed to the wi.l_2 calls.
         */
        @JvmStatic
        fun removeEntry(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            wi.l_2.h1(array, result, 0, index, 6)
            wi.l_2.f1(array, index, result, index + 2, array.size)
            return result
        }

        /**
         * One slot shorter, so an empty array makes arrayOfNulls fail on size -1.
         */
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            wi.l_2.h1(array, result, 0, index, 6)
            wi.l_2.f1(array, index, result, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun Modifier.withDefaultScroll(): Modifier {
            val spec = zk.e_2.O0(0f, null, 7)
            return inspectableModifier(this, u0_2.K, q.l_2(0, null, spec))
        }

        /**
         * Searches only the first size elements, which must be sorted ascending. A hit returns its
         * index, which can be any one among duplicates, and a miss returns the inverse of the
         * insertion point. Example: [1, 3, 5] with key 4 narrows to i = 2 and returns -3.
         */
        @JvmStatic
        fun binarySearchInts(
            size: Int,
            key: Int,
            array: IntArray,
        ): Int {
            var i = 0
            var j = size - 1
            while (i <= j) {
                // ushr(1) halves the sum as unsigned, so a sum of i + j that overflows
                // Int.MAX_VALUE still gives the right midpoint.
                val mid = (i + j).ushr(1)
                val midVal = array[mid]
                if (midVal < key) {
                    i = mid + 1
                } else if (midVal <= key) {
                    return mid
                } else {
                    j = mid - 1
                }
            }
            return i.inv()
        }

        /**
         * Same search as binarySearchInts, for longs, with the parameters ordered array, size,
         * key.
         */
        @JvmStatic
        fun binarySearchLongs(
            array: LongArray,
            size: Int,
            key: Long,
        ): Int {
            var i = 0
            var j = size - 1
            while (i <= j) {
                val mid = (i + j).ushr(1)
                val midVal = array[mid]
                if (midVal < key) {
                    i = mid + 1
                } else if (midVal <= key) {
                    return mid
                } else {
                    j = mid - 1
                }
            }
            return i.inv()
        }

        /**
         * dk.l_2 descriptors supply their own set from a(). Others get a HashSet of every element
         * name, where repeated names collapse to one entry.
         */
        @JvmStatic
        fun SerialDescriptor.elementNames(): Set<String> {
            if (this is dk.l_2) {
                return this.a()
            }
            val hashSet = HashSet<String>(this.elementsCount)
            val count = this.elementsCount
            for (i in 0 until count) {
                hashSet.add(getElementName(i))
            }
            return hashSet
        }

        @JvmStatic
        fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> {
            // Null and empty lists both map to the shared EMPTY_DESCRIPTORS; otherwise a new array
            // is built on each call.
            val list = if (this.isNullOrEmpty()) null else this
            return list?.toTypedArray() ?: EMPTY_DESCRIPTORS
        }

        @JvmStatic
        fun inspectableModifier(
            modifier: Modifier,
            inspectorInfo: hj.b_2,
            factory: hj.e_2,
        ): Modifier {
            return modifier.k(n0.h_2(inspectorInfo, factory))
        }

        // The mask selects which arguments fall back to their defaults.
        @JvmStatic
        fun joinToString(
            list: ArrayList<*>,
            separator: String,
            transform: e0_2?,
            mask: Int,
        ): String {
            // Bit 1 swaps separator for ", ", bits 2 and 4 select an empty prefix and postfix, and
            // bit 8 sets limit to -1, meaning no limit, instead of 0. Bit 0x10 selects "..." as
            // the truncation text, and bit 0x20 drops transform.
            val actualSeparator = if ((mask and 1) != 0) ", " else separator
            val prefix: String? = if ((mask and 2) != 0) "" else null
            val postfix: String? = if ((mask and 4) != 0) "" else null
            val limit = if ((mask and 8) != 0) -1 else 0
            val truncated: String? = if ((mask and 0x10) != 0) "..." else null
            val transformer = if ((mask and 0x20) != 0) null else transform
            val builder = StringBuilder()
            builder.append(prefix)
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // count rises before the limit check. With limit 0 the first element already
                // exceeds it, so no element is written and only the truncation text follows the
                // prefix; with limit -1 every element is written, and an empty list writes none.
                count++
                if (count > 1) {
                    builder.append(actualSeparator)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                // Without a transform, null and CharSequence elements are appended as text, a Char
                // as one character and anything else through toString. For example, ["a", 'b', 3]
                // with separator ", " gives a, b, 3.
                if (transformer != null) {
                    builder.append(transformer.invoke(element) as CharSequence?)
                } else if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated)
            }
            builder.append(postfix)
            return builder.toString()
        }

        /**
         * A single time point forces kind 2 whatever type says, giving an a2.c_2 built from
         * times[0] and values[0]. Type 0 gives a2.h_2, and every other type gives a2.g_2, each
         * over all times and values. With type 2 and empty times, times[0] throws.
         */
        @JvmStatic
        fun createInterpolator(type: Int, times: DoubleArray, values: Array<DoubleArray>): NativeAdHelpers {
            var kind = type
            if (times.size == 1) {
                kind = 2
            }
            if (kind != 0) {
                if (kind != 2) {
                    return a2.g_2(times, values)
                }
                return a2.c_2(times[0], values[0])
            }
            return a2.h_2(times, values)
        }

        // Size in bytes of one MPEG audio frame, or -1 if the header is not valid.
        @JvmStatic
        fun getFrameSize(header: Int): Int {
            // The checks repeat those of getFrameSampleCount: bad sync bits, version 1, layer 0,
            // bitrate index 0 or 15 and sample-rate index 3 all return -1.
            if ((header and 0x1fffff.inv()) != -2097152) {
                return -1
            }
            val version = (header ushr 19) and 3
            if (version == 1) {
                return -1
            }
            val layer = (header ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (header ushr 12) and 0xf
            if (bitrateIndex != 0 && bitrateIndex != 15) {
                val sampleRateIndex = (header ushr 10) and 3
                if (sampleRateIndex == 3) {
                    return -1
                }
                var sampleRate = SAMPLE_RATES[sampleRateIndex]
                // Version 2 halves the table rate and version 0 quarters it; for example, index 0
                // gives 44100, 22050 or 11025.
                if (version == 2) {
                    sampleRate /= 2
                } else if (version == 0) {
                    sampleRate /= 4
                }
                // padding is the single bit 9 of the header, added as one unit to the frame
                // length.
                val padding = (header ushr 9) and 1
                if (layer == 3) {
                    val bitrate = if (version == 3) BITRATES_LAYER1[bitrateIndex - 1] else BITRATES_LAYER2[bitrateIndex - 1]
                    // Example: version 3, layer field 3, bitrate index 1 and rate index 0 give
                    // 32000 * 12 / 44100 = 8 in integer division. Adding padding 0 and multiplying
                    // by 4 gives 32 bytes.
                    return (bitrate * 12 / sampleRate + padding) * 4
                }
                val bitrate = if (version == 3) {
                    if (layer == 2) {
                        BITRATES_LAYER3[bitrateIndex - 1]
                    } else {
                        BITRATES_LAYER3_LOW[bitrateIndex - 1]
                    }
                } else {
                    BITRATES_LAYER1_LOW[bitrateIndex - 1]
                }
                // The other layers pass bitrate, a factor of 144 or 72, the sample rate and
                // padding to a0.i_2.z. For version 3 the bitrate comes first; otherwise the factor
                // does, and it is 72 only for layer field 1.
                if (version == 3) {
                    return a0.i_2.z(bitrate, 144, sampleRate, padding)
                }
                return a0.i_2.z(if (layer == 1) 72 else 144, bitrate, sampleRate, padding)
            }
            return -1
        }

        /**
         * Returns null when the measurable's c() data is absent or of another type, and getWeight
         * then reads weight 0.
         */
        @JvmStatic
        fun getLayoutData(measurable: e1.q_2): v.r0_2? {
            val data = measurable.c()
            return data as? v.r0_2
        }

        /**
         * Missing data counts as weight 0, which intrinsicSize treats as an unweighted child.
         */
        @JvmStatic
        fun getWeight(data: v.r0_2?): Float {
            return data?.a ?: 0.0f
        }
    }
}
