/*
 * Supplies the measure policy for a vertical column of children, mirroring the horizontal version
 * with the axis and defaults swapped. The default pair, Arrangements.Top with
 * DefaultAlignments.Start, returns verticalCache, which is built once during object
 * initialisation. Any other pair is remembered in the composer and rebuilt only when either
 * argument changes or the slot is empty. The outer and nested replaceable groups are each closed
 * before returning, in the reverse of the order they were opened.
 */
package app.layout

import alignment.DefaultAlignments
import com.moloco.sdk.internal.publisher.nativead.q_2
import markers.Markers
import measure.MeasurePolicy
import runtime.Composer
import app.runtime.ComposerImpl
import ui.HorizontalBiasAlignment

object VerticalArrangements {
    // Policy for the default arrangement with start-aligned children.
    @JvmField
    val verticalCache: LinearMeasurePolicy

    init {
        val start = Arrangements.Start
        val alignment = DefaultAlignments.Start
        val offset = ArrangementOffset(alignment)
        // The first argument is 2 here and 1 in the horizontal version, and spacing is fixed at
        // 0f. Both values match the remembered path below, apart from the spacing.
        verticalCache = q_2.G(2, ArrangementFunctions.defaultVertical, 0f, offset)
    }

    /**
     * Returns the measure policy for [verticalArrangement] and [alignment], reusing
     * [verticalCache] for the default pair and remembering any other one in [composer].
     */
    @JvmStatic
    fun rememberVerticalArrangement(
        verticalArrangement: VerticalArrangement,
        alignment: HorizontalBiasAlignment,
        composer: Composer
    ): MeasurePolicy {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(1089876336)
        val result: MeasurePolicy
        // Arrangements.Start is read in init but only Arrangements.Top picks the cache. Any other
        // arrangement with Start alignment still goes through the remembered path.
        if (verticalArrangement == Arrangements.Top &&
            alignment == DefaultAlignments.Start
        ) {
            result = verticalCache
        } else {
            composerImpl.startReplaceableGroup(511388516)
            // The non-short-circuit or makes both changed calls run on every recomposition.
            val changed = composerImpl.changed(
                verticalArrangement
            ) or composerImpl.changed(alignment)
            var remembered = composerImpl.rememberedValue()
            // A change to either argument or an empty slot triggers a rebuild, and the new policy
            // is written back so later passes can reuse it.
            if (changed || remembered === Markers.EMPTY) {
                val arrangement = verticalArrangement.spacing()
                val offset = ArrangementOffset(alignment)
                remembered = q_2.G(
                    2,
                    ArrangementCall(
                        verticalArrangement,
                        0
                    ),
                    arrangement,
                    offset
                )
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.end(false)
            result = remembered as MeasurePolicy
        }
        // This closes the outer group on both paths. The nested group, when opened, has already
        // been closed above.
        composerImpl.end(false)
        return result
    }
}
