package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one list row, under the names the adapters read: root the row, layout its container,
 * waterImage its image, waterText its text; kind tells which row layout they came from (10 a water
 * challenge's glass, water_challenge_layout).
 */
class BindingHolder(
    @JvmField val root: ConstraintLayout,
    @JvmField val layout: ConstraintLayout,
    @JvmField val waterImage: ImageView,
    @JvmField val waterText: TextView,
    @JvmField val kind: Int,
)
