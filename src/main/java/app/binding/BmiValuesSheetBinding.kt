package app.binding

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * View binding of bmi_values_btm_sheet, built by HealthSheetFactory from its looked-up views:
 * height in cm or in feet and inches, weight in kg or lbs.
 */
class BmiValuesSheetBinding(
    val root: ConstraintLayout,
    val addButton: MaterialButton,
    val cancelButton: MaterialButton,
    val heightCmBtn: CheckBox,
    val heightFeetUnit: TextView,
    val heightFeetInput: EditText,
    val heightInchUnit: TextView,
    val heightInchInput: EditText,
    val heightCmUnit: TextView,
    val heightCmInput: EditText,
    val heightFtBtn: CheckBox,
    val weightKgBtn: CheckBox,
    val weightLbsBtn: CheckBox,
    val weightUnitText: TextView,
    val weightInput: EditText,
)
