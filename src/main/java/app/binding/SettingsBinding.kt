/*
 * Inflates the additional settings layout without a parent and looks up every control once. It
 * passes them to the constructor in its parameter order.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Views of the additional settings screen (fragment_additional_settings): the weight unit, the
 * first day of the week and the step length in feet and inches.
 */
class SettingsBinding(
    val root: ConstraintLayout,
    val backIcon: ImageView,
    val descTxt: TextView,
    val stepLengthSwitch: SwitchCompat,
    val ftValEditTxt: EditText,
    val inValEditTxt: EditText,
    val kgBtn: CheckBox,
    val lbsBtn: CheckBox,
    val monBtn: CheckBox,
    val tueBtn: CheckBox,
    val wedBtn: CheckBox,
    val thuBtn: CheckBox,
    val friBtn: CheckBox,
    val satBtn: CheckBox,
    val sunBtn: CheckBox
) {
    companion object {
        /**
         * Lets Java callers call it as the static method SettingsBinding.inflate(inflater).
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsBinding {
            // No parent is given, so the root's layout params from XML are not created until it is
            // attached. The cast needs the layout's root to be a ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_additional_settings, null, false) as ConstraintLayout
            // Each requireViewById takes its type from the matching constructor parameter, so this
            // order must follow the parameters exactly; the seven day ids map to monBtn through
            // sunBtn in the same order. A missing id throws IllegalArgumentException, and
            // requireViewById needs API 28 or later.
            return SettingsBinding(
                root,
                root.requireViewById(R.id.back_icon_additional_settings),
                root.requireViewById(R.id.step_length_desc_txt),
                root.requireViewById(R.id.step_length_switch),
                root.requireViewById(R.id.ft_val_e_txt),
                root.requireViewById(R.id.in_val_e_txt),
                root.requireViewById(R.id.kg_btn_settings),
                root.requireViewById(R.id.lbs_btn_settings),
                root.requireViewById(R.id.mon_btn_settings),
                root.requireViewById(R.id.tue_btn_settings),
                root.requireViewById(R.id.wed_btn_settings),
                root.requireViewById(R.id.thu_btn_settings),
                root.requireViewById(R.id.fri_btn_settings),
                root.requireViewById(R.id.sat_btn_settings),
                root.requireViewById(R.id.sun_btn_settings)
            )
        }
    }
}
