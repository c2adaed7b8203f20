/*
 * Inflates the water intake bottom sheet and binds its goal, cup-size and unit views, the ad view
 * and the track-water switch. inflate looks each ID up and passes it by position to the
 * constructor. The constructor also stores the cup and goal fields a second time as EditText.
 * Construction therefore depends on both the argument order and the real view classes in the
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Views of R.layout.water_intake_btm_sheet: the daily goal with its minus and plus buttons, the
 * cup size with its add button, the units, the track-water switch and the save and cancel buttons.
 */
public final class WaterIntakeSheetBinding {
    public final ConstraintLayout root;
    public final IkmWidgetAdView adsView;
    public final MaterialButton cancelButton;
    public final ImageView addButton;
    public final TextView cupSizeText;
    public final ImageView decreaseButton;
    public final TextView totalText;
    public final TextView unitsTextSecondary;
    public final TextView unitsText;
    public final MaterialButton saveButton;
    public final ImageView increaseButton;
    public final TextView unitsTextTertiary;
    public final SwitchCompat trackWaterSwitch;
    // The cup and goal fields as the edit texts they are, as the sheet's merged click listeners
    // (app.sheets.WaterIntakeClickListener) use them.
    public final EditText cupEtWaterBs;
    public final EditText goalEtWaterBs;

    /**
     * Arguments are matched by position, not by name. The images cup_edit_img, goal_edit_img and
     * unit_edit_img arrive as addButton, decreaseButton and increaseButton, and goal_et_water_bs
     * arrives as totalText, so reordering either list silently rebinds fields.
     */
    public WaterIntakeSheetBinding(ConstraintLayout root, IkmWidgetAdView adsView, MaterialButton cancelButton,
                                   ImageView addButton, TextView cupSizeText, ImageView decreaseButton,
                                   TextView totalText, TextView unitsTextSecondary, TextView unitsText,
                                   MaterialButton saveButton, ImageView increaseButton, TextView unitsTextTertiary,
                                   SwitchCompat trackWaterSwitch) {
        this.root = root;
        this.adsView = adsView;
        this.cancelButton = cancelButton;
        this.addButton = addButton;
        this.cupSizeText = cupSizeText;
        this.decreaseButton = decreaseButton;
        this.totalText = totalText;
        this.unitsTextSecondary = unitsTextSecondary;
        this.unitsText = unitsText;
        this.saveButton = saveButton;
        this.increaseButton = increaseButton;
        this.unitsTextTertiary = unitsTextTertiary;
        this.trackWaterSwitch = trackWaterSwitch;
        // Both casts throw ClassCastException during construction unless the views passed as
        // cupSizeText and totalText are EditTexts. A null passes the cast and leaves the field
        // null.
        this.cupEtWaterBs = (EditText) cupSizeText;
        this.goalEtWaterBs = (EditText) totalText;
    }

    public static WaterIntakeSheetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.water_intake_btm_sheet, null, false);
        // No lookup here is checked, so an ID missing from the layout reaches the constructor as
        // null. Only the root cast can fail outright.
        return new WaterIntakeSheetBinding((ConstraintLayout) view, view.findViewById(R.id.adsView),
                view.findViewById(R.id.cancel_button_water_bs), view.findViewById(R.id.cup_edit_img),
                view.findViewById(R.id.cup_et_water_bs), view.findViewById(R.id.goal_edit_img),
                view.findViewById(R.id.goal_et_water_bs), view.findViewById(R.id.ml_tv_cap_water_bs),
                view.findViewById(R.id.ml_tv_goal_water_bs), view.findViewById(R.id.save_button_water_bs),
                view.findViewById(R.id.unit_edit_img), view.findViewById(R.id.unit_tv_water_bs),
                view.findViewById(R.id.water_intake_switch));
    }
}
