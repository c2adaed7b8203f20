/*
 * A hand-written binding for one blood-pressure history row; bind finds its seven child views
 * once, so callers can hold them instead of repeating the lookups.
 */
package com.example.pedometer.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Views of one blood-pressure row of the health history (bp_history_inner_layout). */
class BpHistoryInnerLayoutBinding(
    val contentLayout: LinearLayout,
    val checkBox: CheckBox,
    val titleText: TextView,
    val valueText2: TextView,
    val subtitleText: TextView,
    val valueText1: TextView,
    val valueText3: TextView,
) {
    companion object {
        /**
         * Arguments are positional and the names differ from the ids: titleText takes
         * bp_history_date_txt, valueText2 bp_history_sys_txt, subtitleText bp_history_dia_txt,
         * valueText1 bp_history_pulse_txt and valueText3 bp_history_time_txt. Any missing id
         * throws NullPointerException inside bind.
         */
        @JvmStatic
        fun bind(view: View): BpHistoryInnerLayoutBinding = BpHistoryInnerLayoutBinding(
            view.findViewById(R.id.bp_history_content)!!,
            view.findViewById(R.id.bp_history_checkbox)!!,
            view.findViewById(R.id.bp_history_date_txt)!!,
            view.findViewById(R.id.bp_history_sys_txt)!!,
            view.findViewById(R.id.bp_history_dia_txt)!!,
            view.findViewById(R.id.bp_history_pulse_txt)!!,
            view.findViewById(R.id.bp_history_time_txt)!!,
        )
    }
}
