/*
 * Two-argument function object that, when invoked with a composer, runs one of two calls with the
 * six captured arguments. Kind 0 casts them to fixed types for s_2.H, and any other kind passes
 * them untyped to f on first.
 */
package app.ui.core

import r.u0_2

class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changed: Int,
    // Selects which of the merged composable bodies runs.
    val kind: Int
) : kotlin.jvm.internal.o_2(2), hj.d_2 {

    fun content(composer: c0.i_2, flags: Int) {
        when (kind) {
            0 -> {
                // changed or 1 sets bit 0 of the captured mask in both branches, e.g. 6 becomes 7
                // and 7 stays 7.
                com.moloco.sdk.internal.publisher.s_2.H(
                    first as u0_2,
                    second as hj.b_2,
                    third as n0.l_2,
                    fourth as a0_2,
                    fifth as b0_2,
                    sixth as hj.e_2,
                    composer,
                    changed or 1
                )
            }

            else -> {
                (first as j0.d_2).f(
                    second,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    composer,
                    changed or 1
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = vi.w_2.a
        return when (kind) {
            0 -> {
                content(p1 as c0.i_2, (p2 as Number).toInt())
                unit
            }
            else -> {
                content(p1 as c0.i_2, (p2 as Number).toInt())
                unit
            }
        }
    }
}
