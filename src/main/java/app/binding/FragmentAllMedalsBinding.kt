/*
 * Inflates the all-medals layout without a parent and returns its root with three child views
 * found by id, so callers need no lookups of their own.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Views of the all-medals screen (fragment_all_medals): back icon, medal list, empty-list text. */
class FragmentAllMedalsBinding(
    val rootLayout: ConstraintLayout,
    val iconView: ImageView,
    val recyclerView: RecyclerView,
    val noMedalsTextView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAllMedalsBinding {
            // With no parent the call returns the layout root itself, which the cast requires to
            // be a ConstraintLayout; requireViewById throws IllegalArgumentException for any id
            // the layout lacks.
            val root = inflater.inflate(R.layout.fragment_all_medals, null, false) as ConstraintLayout
            return FragmentAllMedalsBinding(
                root,
                root.requireViewById(R.id.back_icon_all_medals),
                root.requireViewById(R.id.recycler_view_all_medals),
                root.requireViewById(R.id.no_medals_txt_all_medals)
            )
        }
    }
}
