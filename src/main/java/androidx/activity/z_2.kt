/*
 * Bundles many unrelated one-argument functions into one class: each instance fixes a kind, and
 * invoke casts its argument to the type that kind expects and returns a converted value. Many
 * kinds come in pairs that convert one way and back, mostly between a packed value type and Point,
 * such as 2 and 3, 7 and 8, 13 and 14, 15 and 16, 19 and 20, 23 and 24. The companion holds one
 * shared instance per listed kind.
 */
package androidx.activity

import android.view.View
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import g1.f0_2
import hj.ActionFunction
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.core.AnimationConstants
import r.FloatValue
import r.Point
import r.Vector4
import r0.PackedPoint
import r0.PackedSize
import r0.d_2
import s0.PackedOffset
import x1.FloatWrapper
import x1.PackedIntPair
import x1.PackedLong
import x1.PackedPair

/** Single-argument functions sharing one class; [kind] selects which one [invoke] runs. */
class z_2(@JvmField val kind: Int) : Lambda<Any?>(1), ActionFunction {
    companion object {
        @JvmField
        val i: z_2 = z_2(0)

        @JvmField
        val j: z_2 = z_2(1)

        @JvmField
        val k: z_2 = z_2(2)

        @JvmField
        val l: z_2 = z_2(3)

        @JvmField
        val m: z_2 = z_2(4)

        @JvmField
        val n: z_2 = z_2(5)

        @JvmField
        val o: z_2 = z_2(6)

        @JvmField
        val p: z_2 = z_2(7)

        @JvmField
        val q_3: z_2 = z_2(8)

        @JvmField
        val r: z_2 = z_2(9)

        @JvmField
        val s: z_2 = z_2(10)

        @JvmField
        val t: z_2 = z_2(11)

        @JvmField
        val u: z_2 = z_2(12)

        @JvmField
        val v: z_2 = z_2(13)

        @JvmField
        val w: z_2 = z_2(14)

        @JvmField
        val x: z_2 = z_2(15)

        @JvmField
        val y: z_2 = z_2(16)

        @JvmField
        val z: z_2 = z_2(17)

        @JvmField
        val A: z_2 = z_2(18)

        @JvmField
        val B: z_2 = z_2(19)

        @JvmField
        val C: z_2 = z_2(20)

        @JvmField
        val D: z_2 = z_2(21)

        @JvmField
        val E: z_2 = z_2(22)

        @JvmField
        val F: z_2 = z_2(23)

        @JvmField
        val G: z_2 = z_2(24)

        @JvmField
        val H: z_2 = z_2(25)

        @JvmField
        val I: z_2 = z_2(27)

        @JvmField
        val J: z_2 = z_2(28)
    }

    override fun invoke(owner: Any?): Any? {
        // Kinds 4 and 5 both wrap this packed (0, 0) pair and ignore the argument.
        val packedZero = androidx.compose.ui.util.packInts(0, 0)
        return when (kind) {
            // Returns null when there is no parent or the parent is not a View.
            0 -> (owner as View).parent?.let { it as? View }
            1 -> (owner as View).let {
                // Gives null when nothing is stored under that id or the tag holds another type.
                it.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
            }

            2 -> (owner as PackedOffset).packedValue.let {
                // The high 32 bits are read as float bits for x, so a value packed from (1.5f, 2f)
                // holds 1.5f's bits in its top half and x comes back as 1.5.
                Point(Float.fromBits((it shr 32).toInt()), PackedOffset.unpackY(it))
            }

            3 -> (owner as Point).let {
                PackedOffset(androidx.compose.ui.util.packFloats(it.x, it.y))
            }

            4 -> PackedLong(packedZero)
            5 -> PackedLong(packedZero)
            // Returns the Compose default animation duration, 300 ms, whatever the argument.
            6 -> AnimationConstants.DefaultDurationMillis
            7 -> (owner as PackedPair).packedValue.let {
                Point(PackedPair.unpackX(it), PackedPair.unpackY(it))
            }

            8 -> (owner as Point).let {
                PackedPair(
                    androidx.compose.ui.util.packFloats(
                        it.x,
                        it.y
                    )
                )
            }

            9 -> (owner as FloatWrapper).let { FloatValue(it.value) }
            10 -> (owner as FloatValue).let { FloatWrapper(it.value) }
            // Any Number is accepted, e.g. Int 3 gives FloatValue(3.0) and Double 2.7 is narrowed
            // to float precision.
            11 -> (owner as Number).let { FloatValue(it.toFloat()) }
            12 -> (owner as FloatValue).let { it.value }

            13 -> (owner as PackedIntPair).packedValue.let {
                // The high half is read as a signed Int, e.g. a pair packed from (-2, 5) gives x =
                // -2f.
                Point(
                    (it shr 32).toInt().toFloat(), PackedIntPair.unpackY(it)
                )
            }

            // Math.round on a Float rounds half up, e.g. (1.5, -1.5) packs as (2, -1), so going
            // through 14 then 13 changes values that are not whole.
            14 -> (owner as Point).let {
                PackedIntPair(
                    androidx.compose.ui.util.packInts(
                        Math.round(it.x),
                        Math.round(it.y)
                    )
                )
            }

            15 -> (owner as PackedLong).packedValue.let {
                Point((it shr 32).toInt().toFloat(), PackedLong.unpackY(it))
            }

            // Same rounding as kind 14, stored in a PackedLong; kind 15 reads it back as
            // whole-number floats.
            16 -> (owner as Point).let {
                PackedLong(
                    androidx.compose.ui.util.packInts(
                        Math.round(it.x),
                        Math.round(it.y)
                    )
                )
            }

            // Truncates toward zero before widening back, e.g. 2.9 gives 2.0 and -2.9 gives -2.0.
            17 -> (owner as Number).let { FloatValue(it.toInt().toFloat()) }
            // Float to Int also truncates toward zero, and NaN gives 0.
            18 -> (owner as FloatValue).let { it.value.toInt() }

            19 -> (owner as PackedPoint).packedValue.let {
                Point(PackedPoint.unpackX(it), PackedPoint.unpackY(it))
            }

            20 -> (owner as Point).let {
                PackedPoint(
                    androidx.compose.ui.util.packFloats(
                        it.x,
                        it.y
                    )
                )
            }

            21 -> (owner as d_2).let {
                // The four fields keep their order in both directions between d_2 and Vector4.
                Vector4(it.a, it.b, it.c, it.d)
            }

            22 -> (owner as Vector4).let {
                d_2(it.v1, it.v2, it.v3, it.v4)
            }

            23 -> (owner as PackedSize).packedValue.let {
                Point(PackedSize.unpackX(it), PackedSize.unpackY(it))
            }

            24 -> (owner as Point).let {
                PackedSize(
                    androidx.compose.ui.util.packFloats(
                        it.x,
                        it.y
                    )
                )
            }

            // Calls b on the argument only for its effect; the result is dropped and Unit is
            // returned.
            25 -> {
                (owner as f0_2).b()
                Unit
            }

            // Kind 27, and any kind not listed, including 28, returns Unit without touching the
            // argument.
            27 -> Unit

            else -> Unit
        }
    }
}
