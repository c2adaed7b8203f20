/*
 * Inflates the full-screen water dialog and keeps typed references to its unit radios, count and
 * glass-size fields, unit and total labels, and buttons. Callers build it only through inflate,
 * the private constructor does every lookup once, and getNextBtn hands out the same Add button
 * under a second name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/** Views of full_screen_water_dialog, the water challenge's count, glass size and unit dialog. */
public final class WaterDialogBinding {
    public final ConstraintLayout rootLayout;
    public final RadioButton mlRadio;
    public final RadioButton flOzRadio;
    public final ImageView showKeyboardButton;
    public final MaterialButton addButton;
    public final MaterialButton cancelButton;
    public final ImageView closeButton;
    public final EditText countEditText;
    public final EditText capacityValETxt;
    public final TextView unitText;
    public final TextView unitTextTwo;
    public final TextView totalTxt;

    private WaterDialogBinding(View root) {
        // The cast needs the layout's top element to be a ConstraintLayout, and inflating without
        // a parent returns that element itself.
        rootLayout = (ConstraintLayout) root;
        // These lookups are unchecked, so an ID absent from the layout leaves its field null
        // rather than throwing.
        mlRadio = root.findViewById(R.id.ml_radio_water_dialog);
        flOzRadio = root.findViewById(R.id.fl_oz_radio_water_dialog);
        showKeyboardButton = root.findViewById(R.id.keyboard_btn_water_dialog);
        addButton = root.findViewById(R.id.add_btn_water_dialog);
        cancelButton = root.findViewById(R.id.cancel_btn_water_dialog);
        closeButton = root.findViewById(R.id.close_btn_water_dialog);
        countEditText = root.findViewById(R.id.count_e_txt_water_dialog);
        capacityValETxt = root.findViewById(R.id.capacity_val_e_txt_water_dialog);
        unitText = root.findViewById(R.id.unit_txt_water_dialog);
        unitTextTwo = root.findViewById(R.id.unit_txt_two_water_dialog);
        totalTxt = root.findViewById(R.id.total_txt_water_dialog);
    }

    /** The glass-size watcher enables the Add button under this name. */
    public MaterialButton getNextBtn() {
        // Same object as addButton, so enabling it through either name enables the one button.
        return addButton;
    }

    public static WaterDialogBinding inflate(LayoutInflater inflater) {
        return new WaterDialogBinding(inflater.inflate(R.layout.full_screen_water_dialog, null, false));
    }
}
