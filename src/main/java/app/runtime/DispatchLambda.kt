/*
 * Packs several unrelated zero-argument bodies into one Function0 class, choosing the body by the
 * integer id given at construction and reading its inputs from three untyped captured slots.
 * invoke routes ids 0 to 3 to dispatch and returns Unit, routes ids 4 and 5 to describe, which
 * returns a log string, and routes every other id to buildCertificates, which returns a list. Each
 * body casts first, second and third to the types it expects, so whoever builds an instance must
 * pair each id with matching values or a ClassCastException is thrown when it runs. The instance
 * holds no mutable state of its own; the bodies act only on the objects they were given.
 */
package app.runtime

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import app.runtime.a0_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/** Function0 whose body is selected by [id]; [first], [second] and [third] are the captured values. */
class DispatchLambda(
    val first: Any?,
    val id: Int,
    val second: Any?,
    val third: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Negative ids also fall to the else branch, so they reach buildCertificates and take its
     * non-6 path.
     */
    override fun invoke(): Any? {
        when (id) {
            0, 1, 2, 3 -> dispatch()
            4, 5 -> return describe()
            else -> return buildCertificates()
        }
        // Only the dispatch branch falls through to here, so ids 0 to 3 yield Unit.
        return Unit
    }

    // ---- bodies for id 4 and 5 ----
    fun describe(): String {
        // From invoke only ids 4 and 5 arrive here, so the else branch is the id 5 case; a direct
        // call with any other id also takes it.
        when (id) {
            4 -> {
                // For id 4, third is a widget detail whose own adFormat is appended after the
                // first format and the screen name from second.
                val adFormat = first as IKAdFormat
                val screenNew = second as String
                val widgetAdFormat = (third as IKSdkProdWidgetDetailDto).adFormat
                return "format: $adFormat, screenNew: $screenNew start show adFormat: $widgetAdFormat"
            }
            else -> {
                // For id 5, the message has the same prefix but ends with the show-failure error's
                // string form instead of a widget format.
                val adFormat = first as IKAdFormat
                val screenNew = second as String
                val error = third as IKAdError
                return "format: $adFormat, screenNew: $screenNew onAdShowFail error: $error"
            }
        }
    }

    // ---- bodies for id 6 and above ----
    fun buildCertificates(): List<*> {
        // The else branch covers id 7 and above, plus any negative id, when reached through
        // invoke.
        when (id) {
            6 -> {
                // b may be null; when it is null, or when its v call returns null, the certificate
                // list from second is kept unchanged.
                val pKIXParameters = (first as hk.m_2).b
                @Suppress("UNCHECKED_CAST")
                val signers = (second as List<Certificate>).let { list ->
                    pKIXParameters?.v(list, third as String) ?: list
                }
                // Each element is cast while being copied into a new ArrayList, so a list holding
                // any other Certificate subtype throws ClassCastException.
                return signers.mapTo(ArrayList()) { it as X509Certificate }
            }
            else -> {
                // Unlike id 6, b is asserted with !!, so a null b throws NullPointerException, and
                // the list from v is returned without a per-element cast.
                val signers = (first as hk.m_2).b!!.v((second as hk.v_2).a(), (third as hk.a_2).i.d)
                return signers
            }
        }
    }

    // ---- bodies for id 0, 1, 2 and 3 ----
    fun dispatch() {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = first as ((Any?, Int) -> Unit)?
                val invocation = kotlin.jvm.internal.p_2.a

                // For id 0 with a block in first, the block is handed to l0_2.g0 together with the
                // listener, with V(200, invocation) called before it and s(false) called after it.
                if (block != null) {
                    val listener = second as a0_2
                    listener.V(200, invocation)
                    kotlin.jvm.internal.l0_2.g0(listener, block)
                    listener.s(false)
                } else {
                    val listener = second as a0_2

                    // With no block, third is used in the same way, but only if v_4 is true and
                    // third is neither null nor al.d_2.h; otherwise the path depends on whether r
                    // is empty.
                    if (listener.v_4 && third != null && third != al.d_2.h) {
                        listener.V(200, invocation)
                        @Suppress("UNCHECKED_CAST")
                        kotlin.jvm.internal.l0_2.g0(listener, third as (Any?, Int) -> Unit)
                        listener.s(false)
                    } else if (listener.r.isEmpty()) {
                        // l is read before D.m() runs, so any change that m() makes to l is
                        // overwritten by the old value plus m()'s result.
                        val l = listener.l
                        listener.l = listener.D.m() + l
                    } else {
                        val writer = listener.D
                        val current = writer.g
                        val end = writer.h
                        var groupKey = 0
                        // When g has reached h, groupKey stays 0; otherwise it is read from b at
                        // index g * 5, a stride of five slots per position.
                        if (current < end) {
                            groupKey = writer.b[current * 5]
                        }
                        val slots = writer.b
                        val dataKey: Any?
                        if (current < end) {
                            dataKey = writer.j(slots, current)
                        } else {
                            dataKey = null
                        }
                        val dataValue = writer.e()
                        // The same three values go to c0 before and to d0 after the J and d calls,
                        // so both calls see an identical key, data key and value.
                        listener.c0(groupKey, dataKey, dataValue)
                        // This reads writer.g again instead of using the value captured earlier in
                        // current.
                        listener.W(null, kotlin.jvm.internal.l0_2.p(slots, writer.g))
                        listener.J()
                        writer.d()
                        listener.d0(groupKey, dataKey, dataValue)
                    }
                }
            }

            1 -> {
                // For id 1, the first pass copies j into k on each child's A.l and clears j; this
                // throws NullPointerException if any child's A.l is null.
                val owner = first as g1.h0_2

                val children = owner.q.a.r()
                val childCount = children.d
                if (childCount > 0) {
                    val content = children.b
                    var offset = 0
                    do {
                        val lookahead = (content[offset] as g1.d0_2).A.l!!
                        lookahead.k = lookahead.j
                        lookahead.j = false
                        offset = (offset + 1)
                    } while (offset < childCount)
                }

                val nodes = (second as g1.k0_2).a.r()
                val nodeCount = nodes.d
                if (nodeCount > 0) {
                    val content = nodes.b
                    var i = 0
                    do {
                        val node = content[i] as g1.d0_2
                        // Only nodes whose L is 2 are changed, and they become 3; any other value
                        // is left as it is.
                        if (node.L == 2) {
                            node.L = 3
                        }
                        i = (i + 1)
                    } while (i < nodeCount)
                }

                // The y and z calls on owner bracket j0().b() on third, and all three run after
                // both marking loops.
                owner.k(v.y0_2.y)

                (third as g1.m0_2).j0().b()

                owner.k(v.y0_2.z)

                // r() is called again so that the final pass sees the children as they are after
                // j0().b(); it calls d0() only for children whose j was not set back to true in
                // between.
                val remaining = owner.q.a.r()
                val remainingCount = remaining.d
                if (remainingCount > 0) {
                    val content = remaining.b
                    var i = 0
                    do {
                        val lookahead = (content[i] as g1.d0_2).A.l!!
                        if (!lookahead.j) {
                            lookahead.d0()
                        }
                        i = (i + 1)
                    } while (i < remainingCount)
                }
            }

            2 -> {
                val owner = first as g1.k0_2
                val root = owner.a

                // For id 2, the root's x is reset to 0 before any child is touched.
                root.x = 0

                val children = root.r()
                val childCount = children.d
                if (childCount > 0) {
                    val content = children.b
                    var i = 0
                    do {
                        val child = content[i] as g1.d0_2
                        // Each child's v_4 is saved into w and then set to Int.MAX_VALUE, so the
                        // later comparison finds every child whose v_4 was reassigned or left
                        // unassigned in between.
                        child.w = child.v_4
                        child.v_4 = Int.MAX_VALUE
                        // Only children whose K is 2 are changed, and they become 3.
                        if (child.K == 2) {
                            child.K = 3
                        }
                        i = (i + 1)
                    } while (i < childCount)
                }

                val delegate = second as g1.j0_2
                delegate.k(v.y0_2.C)

                (third as g1.d0_2).n().j0().b()

                val parent = owner.a
                val updated = parent.r()
                val updatedCount = updated.d
                if (updatedCount > 0) {
                    val content = updated.b
                    var i = 0
                    do {
                        val child = content[i] as g1.d0_2
                        // C() and t() run once for each changed child, so in one pass they can run
                        // several times; a child still at Int.MAX_VALUE, for example with w 3 and
                        // v_4 never reassigned, also gets A().
                        if (child.w != child.v_4) {
                            parent.C()
                            parent.t()
                            if (child.v_4 == Int.MAX_VALUE) {
                                child.A()
                            }
                        }
                        i = (i + 1)
                    } while (i < updatedCount)
                }

                // The D call closes the bracket opened by C, and it runs only after the comparison
                // loop.
                delegate.k(v.y0_2.D)
            }

            else -> {
                // Through invoke only id 3 reaches this branch; it detaches the listener from the
                // compose view, then removes third from the a collection of the object that
                // zk.e_2.d0 returns for that view.
                val lElemLower: View = first as AbstractComposeView
                val lElemUpper = second as androidx.appcompat.view.menu.f_2

                lElemLower.removeOnAttachStateChangeListener(lElemUpper)

                val viewHolder = third as h1.e2_2
                val presenter = zk.e_2.d0(lElemLower)
                presenter.a.remove(viewHolder)
            }
        }
    }
}
