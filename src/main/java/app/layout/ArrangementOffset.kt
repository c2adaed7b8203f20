package app.layout

import kotlin.jvm.internal.n_2
import kotlin.math.roundToInt
import measure.MeasuredItem
import ui.HorizontalBiasAlignment
import ui.VerticalBiasAlignment
import unit.LayoutDirection

/**
 * Offsets an element on the cross axis according to [alignment]: a horizontal alignment
 * when [kind] is 0, a vertical bias alignment otherwise.
 */
class ArrangementOffset : n_2 {
    /**
     * Set only by the constructors: 1 for a vertical bias alignment, 0 for a horizontal one.
     */
    @JvmField
    val kind: Int

    @JvmField
    val alignment: Any

    constructor(alignment: VerticalBiasAlignment) : super() {
        kind = 1
        this.alignment = alignment
    }

    /**
     * Kind 0 lets the horizontal alignment use layoutDirection. The vertical branch ignores it.
     */
    override fun f(totalSize: Int, layoutDirection: LayoutDirection, wrapper: MeasuredItem): Int {
        return when (kind) {
            0 -> (alignment as HorizontalBiasAlignment).align(
                totalSize,
                layoutDirection
            )
            else -> ((1 + (alignment as VerticalBiasAlignment).bias) * ((totalSize + 0) / 2.0f)).roundToInt()
        }
    }

    constructor(alignment: HorizontalBiasAlignment) : super() {
        kind = 0
        this.alignment = alignment
    }
}
