/*
 * Compares two items by one rule chosen by the constructor argument, casting both to the type that
 * rule expects. Most rules compare a single field with compareValues, which puts null before any
 * value. Kinds 3 and 26 order from high to low.
 */
package app.runtime

import android.view.View
import app.runtime.y0_2
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Comparator

/**
 * Kinds 0 to 4, 22 to 26 and the default of the merged ItemComparator (the libraries' own types).
 */
internal class ItemComparatorKinds(val ArgumentList: Int) : Comparator<Any?> {
    /**
     * Cases passing o2 first sort in descending order; the others sort in ascending order.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        // Both arguments must be of the kind's type. Mixing types throws ClassCastException, and a
        // null argument throws at the cast in every kind.
        when (ArgumentList) {
            0 -> return compareValues((o1 as y0_2).b, (o2 as y0_2).b)
            1 -> {
                // For example, l values 5 and 5 with hash codes 10 and 20 give -1.
                val compareValues = (o1 as g1.d0_2).l.compareTo((o2 as g1.d0_2).l)
                if (compareValues == 0) {
                    // Equal l values fall back to hashCode, and only equal hash codes return 0.
                    return o1.hashCode().compareTo(o2.hashCode())
                }
                return compareValues
            }

            2 -> return compareValues((o1 as l1.b_2).b, (o2 as l1.b_2).b)
            3 -> {
                // Equal elevations give 0, so views at the same z keep their relative order in a
                // stable sort.
                val getElevation = v2.t0_2.m(o1 as View)
                val getElevation2 = v2.t0_2.m(o2 as View)
                // Higher z comes first
                return if (getElevation > getElevation2) -1 else if (getElevation < getElevation2) 1 else 0
            }

            // Ascending by b, computed by subtraction.
            4 -> return (o1 as androidx.viewpager.widget.c_2).b - (o2 as androidx.viewpager.widget.c_2).b

            22 -> return compareValues(
                (o1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b_2).a,
                (o2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b_2).a,
            )
            23 -> return compareValues(
                (o1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2).b,
                (o2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2).b,
            )
            24 -> return compareValues(
                (o1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.q_2).b,
                (o2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.q_2).b,
            )
            25 -> return compareValues(pi.a_2.c(o1 as Charset), pi.a_2.c(o2 as Charset))
            // With c values 1.5 and 2.0, the swapped call gives compareValues(2.0, 1.5) = 1, so
            // the 2.0 item sorts first and a null c sorts last.
            26 -> return compareValues((o2 as vi.i_2<*, *>).c as Float?, (o1 as vi.i_2<*, *>).c as Float?)
            else -> return compareValues((o1 as vk.c_2).a, (o2 as vk.c_2).a)
        }
    }
}
