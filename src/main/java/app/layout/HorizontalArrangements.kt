/*
 * Supplies the measure policy for a horizontal row of children. It picks between one policy built
 * once when the object initialises and policies remembered per call site in the composer.
 * rememberHorizontalArrangement opens a replaceable group and returns horizontalCache for the
 * default pair. For any other pair it opens a nested group and rebuilds the policy only when an
 * argument changed or the slot is still empty. Every path closes each group it opened, so the
 * composer's group nesting stays balanced.
 */
package app.layout

import alignment.DefaultAlignments
import com.moloco.sdk.internal.publisher.nativead.q_2
import markers.Markers
import measure.MeasurePolicy
import runtime.Composer
import app.runtime.ComposerImpl
import ui.VerticalBiasAlignment

object HorizontalArrangements {

    /**
     * Returns the measure policy for [horizontalArrangement] and [alignment], reusing
     * [horizontalCache] for the default pair and remembering any other one in [composer].
     */
    @JvmStatic
    fun rememberHorizontalArrangement(
        horizontalArrangement: HorizontalArrangement,
        alignment: VerticalBiasAlignment,
        composer: Composer
    ): MeasurePolicy {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-837807694)
        val result: MeasurePolicy
        // The default pair opens no nested group, so only the outer end call at the bottom applies
        // to it.
        if (horizontalArrangement == Arrangements.Start &&
            alignment == DefaultAlignments.CenterVertically
        ) {
            result = horizontalCache
        } else {
            composerImpl.startReplaceableGroup(511388516)
            // The non-short-circuit or makes both changed calls run on every pass, even when the
            // first one already reports a change.
            val changed = composerImpl.changed(horizontalArrangement) or composerImpl.changed(alignment)
            var remembered = composerImpl.rememberedValue()
            // Markers.EMPTY means nothing has been stored in this slot yet, so the first
            // composition always builds a policy.
            if (changed || remembered === Markers.EMPTY) {
                val arrangement = horizontalArrangement.spacing()
                val offset = ArrangementOffset(alignment)
                remembered = q_2.G(
                    1,
                    ArrangementCall(
                        horizontalArrangement,
                        1
                    ),
                    arrangement,
                    offset
                )
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.end(false)
            result = remembered as MeasurePolicy
        }
        composerImpl.end(false)
        return result
    }

    // Policy for the default arrangement with vertically centred children.
    @JvmField
    val horizontalCache: LinearMeasurePolicy

    init {
        val start = Arrangements.Start
        val alignment = DefaultAlignments.CenterVertically
        val offset = ArrangementOffset(alignment)
        // Unlike the remembered path, the cached policy gets
        // ArrangementFunctions.defaultHorizontal and a spacing of 0f instead of an ArrangementCall
        // and spacing().
        horizontalCache = q_2.G(1, ArrangementFunctions.defaultHorizontal, 0f, offset)
    }
}
