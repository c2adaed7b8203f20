package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one list row, under the names the adapters read: root the row, layout its container,
 * tracker its image, helper its text; kind tells which row layout they came from (10 a water
 * challenge's glass, water_challenge_layout).
 */
class BindingHolder(
    @JvmField val root: ConstraintLayout,
    @JvmField val layout: ConstraintLayout,
    @JvmField val tracker: View,
    @JvmField val helper: View,
    @JvmField val kind: Int,
)
