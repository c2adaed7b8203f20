/*
 * Looks up the weight page's two unit checkboxes, value label and ruler under the given root once,
 * when the binding is built.
 */
package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.example.pedometer.rulerview.RuleView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** View binding of fragment_weight, the onboarding's weight page. */
class FragmentWeightBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException if the id is absent, and it needs API 28 or
     * later.
     */
    val kgCheckBox: CheckBox = root.requireViewById(R.id.kg_check_box)
    val lbsCheckBox: CheckBox = root.requireViewById(R.id.lbs_check_box)
    val valueText: TextView = root.requireViewById(R.id.weight_value_text)
    val ruler: RuleView = root.requireViewById(R.id.weight_ruler)
}
