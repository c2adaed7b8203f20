/*
 * Holds the views of one day row. Bind casts the row root and finds each label and the checkbox
 * under it.
 */
package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Views of one day row of the step history (inner_rv_history_layout). */
class InnerHistoryBinding(
    val rootLayout: ConstraintLayout,
    val stepsTxtInnerRv: TextView,
    val distanceTxtInnerRv: TextView,
    val caloriesTxtInnerRv: TextView,
    val timeTxtInnerRv: TextView,
    val currentDayTxt: TextView,
    val historyCheckbox: CheckBox,
) {
    companion object {
        /**
         * Lets Java call InnerHistoryBinding.bind directly. The root cast runs first, so a root
         * that is not a ConstraintLayout throws ClassCastException. After that, any missing id
         * makes its !! throw NullPointerException before the object is built.
         */
        @JvmStatic
        fun bind(view: View): InnerHistoryBinding = InnerHistoryBinding(
            view as ConstraintLayout,
            view.findViewById<TextView>(R.id.steps_txt_inner_rv)!!,
            view.findViewById<TextView>(R.id.distance_txt_inner_rv)!!,
            view.findViewById<TextView>(R.id.calories_txt_inner_rv)!!,
            view.findViewById<TextView>(R.id.time_txt_inner_rv)!!,
            view.findViewById<TextView>(R.id.current_day_txt)!!,
            view.findViewById<CheckBox>(R.id.history_checkbox)!!,
        )
    }
}
