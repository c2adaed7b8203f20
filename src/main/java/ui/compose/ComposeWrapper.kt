/*
 * A two-argument composable function object whose kind picks one of several fixed calls. Each call
 * is fed the three untyped slots first, second and third, plus paramBits. invoke sends kinds 0
 * through 4 to render and handles every other kind itself; render treats any kind other than 0
 * through 3 as kind 4. Each branch casts the slots to fixed types, so a slot holding another type
 * fails with a ClassCastException when the function runs.
 */
package ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import h1.d1_2
import h1.d2_2
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class ComposeWrapper(
    val paramBits: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Only kinds 1 and 3 read changed. The other kinds never skip and pass paramBits on with extra
     * bits set.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                e_2.k(
                    first as MutableInteractionSource,
                    second as MutableState<*>,
                    third as Map<*, *>,
                    composer,
                    kotlin.jvm.internal.l0_2.W0(paramBits or 0x1)
                )
            }
            1 -> {
                // Skip when nothing changed and the composer allows it
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val values = arrayOf<ProvidedValue<*>>(
                        a0.g_2.a.b(s0.r_2.d(((first as State<*>).value as s0.r_2).a)),
                    )
                    kotlin.jvm.internal.l0_2.a(
                        values,
                        rj.e0_2.u(composer, -1699085201, a0.c_2(second as v.l0_2, third as Function3<*, *, *>, paramBits, 1)),
                        composer,
                        56
                    )
                }
            }
            2 -> {
                (first as j0.d_2).b(
                    second,
                    third,
                    composer,
                    paramBits or 0x1
                )
            }
            3 -> {
                // This uses the same skip test as kind 1. For changed = 2 or 6, and 0xb gives 2,
                // so the call is skipped if the composer allows it; changed = 3 gives 3 and
                // renders.
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The flags move bits 4 to 6 of paramBits to bits 7 to 9 and add 0x48; for
                    // example, paramBits = 0x10 gives 0x80 or 0x48 = 0xC8.
                    d1_2.a(
                        first as h1.t_2,
                        second as h1.v0_2,
                        third as (Composer, Int) -> Unit,
                        composer,
                        paramBits.shl(3).and(0x380) or 0x48
                    )
                }
            }
            else -> {
                d1_2.a(
                    first as g1.h1_2,
                    second as d2_2,
                    third as (Composer, Int) -> Unit,
                    composer,
                    kotlin.jvm.internal.l0_2.W0(paramBits or 0x1)
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0, 1, 2, 3, 4 -> render(composer, changed)
            else -> {
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val target = first as v.o_2
                val renderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2
                // The flags are (paramBits and 0xe) or 0x40, because infix and and or are applied
                // left to right; for example, paramBits = 0xF gives 0x4E.
                com.bumptech.glide.d_2.f0(
                    target,
                    renderer.l(),
                    com.moloco.sdk.internal.publisher.nativead.j_2(renderer, 12),
                    com.moloco.sdk.internal.publisher.i_2(renderer, 9),
                    third as hj.j_2,
                    composer,
                    paramBits and 0xe or 0x40
                )
            }
        }
    }
}
