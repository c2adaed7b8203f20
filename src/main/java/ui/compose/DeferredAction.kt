/*
 * A zero-argument function object that runs one of many unrelated actions on the two untyped slots
 * first and second, with kind choosing the action. invoke groups the kinds and delegates: 0 and 1
 * to evaluateFlag, 3 to 10 and 13 to runEffect, 16 to 18 to buildMessage, 19 to 23 to runAction,
 * and 26 and 27 to buildDescriptor; the rest run inline. Each helper's else branch serves the last
 * kind of its group, so calling a helper directly with an unrelated kind runs that branch. The
 * class holds no mutable state of its own.
 */
package ui.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames

@Suppress("UNCHECKED_CAST")
class DeferredAction(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), () -> Any? {

    constructor(second: Any?, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Kinds 19 and 20 pass the b field of second to the function in first. Any kind not listed,
     * which is 23 when reached through invoke, calls first with second cast to String.
     */
    fun runAction() {
        when (kind) {
            19 -> (first as (Any?) -> Any?)
                .invoke((second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.d0_2).b)
            20 -> (first as (Any?) -> Any?)
                .invoke((second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.z_2).b)
            21 -> (first as View).removeOnAttachStateChangeListener(second as androidx.appcompat.view.menu.f_2)
            22 -> (first as androidx.lifecycle.q_2).c(second as androidx.lifecycle.v_2)
            else -> (first as (String) -> Any?).invoke(second as String)
        }
    }

    fun evaluateFlag(): Boolean = when (kind) {
        // Because || short-circuits, the lambda in second runs only when the state in first holds
        // false.
        0 -> (first as MutableState<Boolean>).value || (second as () -> Boolean)()
        else -> {
            (second as q0.k_2).a(v.y0_2.r)
            readBoolean(first as MutableState<*>)
        }
    }

    fun buildDescriptor(): SerialDescriptor = when (kind) {
        26 -> {
            val serializer = first as dk.b0_2
            // A descriptor the serializer already holds in d is returned as is; a new one is built
            // only when d is null.
            var descriptor = serializer.d as SerialDescriptor?
            if (descriptor == null) {
                val serialName = second as String
                val values = serializer.c as Array<Enum<*>>
                // The new descriptor gets one element per enum constant in declaration order; for
                // example, constants ON and OFF give a0_2(serialName, 2), then j("ON", false) and
                // j("OFF", false).
                val enumDescriptor = dk.a0_2(serialName, values.size)
                descriptor = enumDescriptor
                for (value in values) {
                    enumDescriptor.j(value.name, false)
                }
            }
            descriptor
        }
        else -> kotlin.jvm.internal.m_2.u(
            first as String,
            bk.m_2.d,
            arrayOf<SerialDescriptor>(),
            pj.e_2(second as dk.b0_2, 8)
        )
    }

    /**
     * The else branch, used for kind 18, evaluates the lambda in second on every call; for
     * example, "tag" with a lambda returning 5 gives "tag:5".
     */
    fun buildMessage(): String = when (kind) {
        16 -> q.m_2.m(
            "screen = ",
            first as String,
            ", start show adFormat: ",
            (second as IKSdkProdWidgetDetailDto).adFormat
        )
        17 -> "screen = " + (first as String) + ", show fail: " + (second as IKAdError)
        else -> (first as String) + ":" + (second as () -> Any?)()
    }

    override fun invoke(): Any? = when (kind) {
        0, 1 -> evaluateFlag()
        2 -> {
            // A non-null first is returned unchanged. Otherwise the size of the coordinates in
            // second is used only while they are attached, and the result is null when they are
            // missing or detached.
            val cacheObj = first as r0.d_2?
            if (cacheObj == null) {
                var coordinates = (second as w.f_2).d
                if (coordinates == null || !coordinates.isAttached) {
                    coordinates = null
                }
                if (coordinates != null) {
                    rj.e0_2.l(r0.c_2.b, com.bumptech.glide.c_2.V(coordinates.size))
                } else {
                    null
                }
            } else {
                cacheObj
            }
        }
        3, 4, 5, 6, 7, 8, 9, 10, 13 -> {
            runEffect()
            Unit
        }
        11 -> {
            val context = first as Context
            val name = (second as g3.a_2).a
            zk.e_2.E(context, kotlin.jvm.internal.n_2.V(".preferences_pb", name))
        }
        12 -> (first as Context).getSharedPreferences((second as va.c_2).a, 0)
        14 -> {
            // Extras come from the producer in second when it exists and returns non-null, then
            // from the owner's default extras, and finally CreationExtras.Empty. The Lazy in first
            // is resolved only when the producer gives nothing.
            val extrasProducer = second as (() -> Any?)?
            var extras: CreationExtras? = null
            if (extrasProducer != null) {
                extras = extrasProducer() as CreationExtras?
            }
            if (extras != null) {
                extras
            } else {
                val owner = (first as Lazy<*>).value as ViewModelStoreOwner
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
        15 -> {
            // The owner's own default factory wins when the owner implements
            // HasDefaultViewModelProviderFactory; otherwise the Fragment in first supplies the
            // factory.
            val owner = (second as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (first as Fragment).defaultViewModelProviderFactory
        }
        16, 17, 18 -> buildMessage()
        19, 20, 21, 22, 23 -> {
            runAction()
            Unit
        }
        24 -> {
            first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e0_2
            val source = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l_2?
            val linearValues = ArrayList<Any?>()
            val firstTracking = ArrayList<Any?>()
            val secondTracking = ArrayList<Any?>()
            val linearGroups = ArrayList<Any?>()
            val otherGroups = ArrayList<Any?>()
            if (source != null) {
                val groups = source.c
                if (groups != null) {
                    // Each group adds exactly one list to linearGroups and one to otherGroups,
                    // even when they are empty. Both lists therefore keep the size and order of
                    // source.c.
                    for (group in groups) {
                        val linearItems = ArrayList<Any?>()
                        val otherItems = ArrayList<Any?>()
                        // Keeps only the entries whose d is null or blank
                        val matching = ArrayList<Any?>()
                        for (item in group as List<*>) {
                            val entry = item as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2
                            val d = entry.d
                            if (d == null || pj.m_2.O0(d)) {
                                matching.add(item)
                            }
                        }
                        // Entries of type m_2 feed the linear and tracking lists and then move on
                        // to the next entry. Entries of type l_2 feed otherItems, and entries of
                        // any other type are ignored.
                        for (item in matching) {
                            val entry = item as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2
                            val content = entry.e
                            if (content is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.m_2) {
                                val linear = content.a
                                wi.o_2.G0(linearValues, linear.d)
                                val tracking = linear.e
                                if (tracking != null) {
                                    wi.o_2.G0(firstTracking, tracking.b)
                                    wi.o_2.G0(secondTracking, tracking.c)
                                }
                                wi.o_2.G0(linearItems, linear.f)
                                continue
                            }
                            if (content is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l_2) {
                                wi.o_2.G0(otherItems, content.a)
                            }
                        }
                        linearGroups.add(linearItems)
                        otherGroups.add(otherItems)
                    }
                }
            }
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m_2(
                linearValues,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(null, firstTracking, secondTracking),
                linearGroups,
                otherGroups
            )
        }
        25 -> {
            dk.k_2((first as dk.q_2).b.invoke(second as KClass<*>) as KSerializer<*>)
        }
        26, 27 -> buildDescriptor()
        28 -> {
            // Maps alternative JSON names, and lowercase names for case-insensitive enums, to element indices
            val descriptor = first as SerialDescriptor
            val json = second as ek.c_2
            val indices1 = LinkedHashMap<String, Int>()
            val isCaseInsensitiveEnum = json.a.m && descriptor.kind == bk.k_2.a
            kotlin.jvm.internal.n_2.K(descriptor, json)
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                val names = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>()
                // Only the annotation that i1 picks from the JsonNames list is read, and each of
                // its names is registered with the element's index.
                val jsonNames = wi.q_2.i1(names) as JsonNames?
                if (jsonNames != null) {
                    for (alias in jsonNames.names) {
                        val name = if (isCaseInsensitiveEnum) alias.lowercase() else alias
                        kotlin.jvm.internal.n_2.i(indices1, descriptor, name, index)
                    }
                }
                // For a case-folded enum the element name itself is registered too; for example,
                // an element named Red at index 0 is passed to i as red with index 0.
                val elementName = if (isCaseInsensitiveEnum) descriptor.getElementName(index).lowercase() else null
                if (elementName != null) {
                    kotlin.jvm.internal.n_2.i(indices1, descriptor, elementName, index)
                }
            }
            // An empty map is replaced by wi.t_2.b, so callers get that object whenever no name
            // was registered.
            if (indices1.isEmpty()) wi.t_2.b else indices1
        }
        else -> {
            val descriptor = first as SerialDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            if (count > 0) {
                descriptor.getElementName(0)
                a0.i_2.v(second)
                throw NullPointerException()
            }
            names
        }
    }

    fun runEffect() {
        when (kind) {
            3 -> {
                val composer = first as c0.a0_2
                second as c0.g1_2
                c0.a0_2.b(composer, null, null)
            }
            4 -> {
                val values = first as d0.c_2
                val composition = second as c0.j0_2
                val size = values.b
                for (index in 0 until size) {
                    val value = values.get(index)
                    (composition as c0.f0_2).v(value)
                }
            }
            5 -> {
                a.a_2.e((first as l0.a0_2).e, second as () -> Any?)
            }
            6 -> {
                (first as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (second as q0.q_2).t()
            }
            7 -> {
                val drawCache = first as p0.d_2
                val params = second as g1.e_2
                val builder = drawCache.b
                builder.b = params
                // builder.c is cleared before the draw block runs, so the check afterwards shows
                // whether this call set a result; a value left over from an earlier call would
                // otherwise pass.
                builder.c = null
                drawCache.c.invoke(builder)
                if (builder.c == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            8 -> {
                (first as g1.z0_2).v0(second as s0.p_2)
            }
            9 -> {
                val owner = first as h1.t_2
                val view = second as y1.f_2
                owner.androidViewsHandler.removeViewInLayout(view)
                val layoutNodeToHolder = owner.androidViewsHandler.layoutNodeToHolder
                // The holder-to-node entry is removed first because the layout node it returns is
                // the key for the node-to-holder map.
                val layoutNode = owner.androidViewsHandler.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                ViewCompat.setImportantForAccessibility(view, 0)
            }
            10 -> {
                first as h1.a2_2
            }
            else -> {
                (second as () -> Any?).invoke()
                // Reached for kind 13: the callback in second runs before loadIkemInterAd is
                // called with the fragment in first.
                IkemeAdsManager.loadIkemInterAd(first as ChallengesFragment)
            }
        }
    }
}
