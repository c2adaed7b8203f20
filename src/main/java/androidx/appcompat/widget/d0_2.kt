package androidx.appcompat.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one medal row (all_medals_layout), under the shrunk names MedalsAdapter reads: b the
 * details button, c the end date, d the name, e the medal image, f the share button.
 */
class d0_2(
    @JvmField val e: View,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val a: ConstraintLayout,
    @JvmField val b: View,
    @JvmField val f: View,
)
