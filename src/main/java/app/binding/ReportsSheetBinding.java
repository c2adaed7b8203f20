/*
 * Inflates the reports bottom sheet and binds it only when its four radio buttons, radio group,
 * close image and week text are all present. inflate checks the ids in turn through
 * ViewFinder.findChildViewById. When one is missing it throws a NullPointerException that names
 * the id held in i. Otherwise it returns a binding whose root callers take through getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class ReportsSheetBinding {
    public final ConstraintLayout root;
    public final RadioButton caloriesRadioBtn;
    public final ImageView closeBtn;
    public final RadioButton distanceRadioBtn;
    public final RadioGroup radioGroup;
    public final RadioButton stepsRadioBtn;
    public final RadioButton timeRadioBtn;
    // Read by the range reports page, which only logs its clicks.
    public final TextView txtWeek;

    public ReportsSheetBinding(ConstraintLayout root, RadioButton caloriesRadioBtn, ImageView closeBtn, RadioButton distanceRadioBtn, RadioGroup radioGroup, RadioButton stepsRadioBtn, RadioButton timeRadioBtn, TextView txtWeek) {
        this.root = root;
        this.caloriesRadioBtn = caloriesRadioBtn;
        this.closeBtn = closeBtn;
        this.distanceRadioBtn = distanceRadioBtn;
        this.radioGroup = radioGroup;
        this.stepsRadioBtn = stepsRadioBtn;
        this.timeRadioBtn = timeRadioBtn;
        this.txtWeek = txtWeek;
    }

    /** The sheet's root, which the dialogs take as their content view. */
    public ConstraintLayout getRootView() {
        return root;
    }

    public static ReportsSheetBinding inflate(LayoutInflater inflater) {
        View find = inflater.inflate(R.layout.reports_btm_sheet, null, false);
        // i holds the id of the step in progress; the throw below turns it into a resource name
        // for the message.
        int i = R.id.calories_radio_btn;
        RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(R.id.calories_radio_btn, find);
        // Each nested check stops at the first null. For example, a missing distance_radio_btn
        // leaves i at R.id.distance_radio_btn and skips the remaining lookups.
        if (radioButton != null) {
            i = R.id.close_btn_reports_sheet;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.close_btn_reports_sheet, find);
            if (imageView != null) {
                i = R.id.distance_radio_btn;
                RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(R.id.distance_radio_btn, find);
                if (radioButton2 != null) {
                    i = R.id.radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(R.id.radio_group, find);
                    if (radioGroup != null) {
                        i = R.id.steps_radio_btn;
                        RadioButton radioButton3 = (RadioButton) ViewFinder.findChildViewById(R.id.steps_radio_btn, find);
                        if (radioButton3 != null) {
                            i = R.id.time_radio_btn;
                            // time_radio_btn and txt_week are both looked up before a single
                            // combined check, and both must be non-null for the binding to be
                            // built.
                            RadioButton radioButton4 = (RadioButton) ViewFinder.findChildViewById(R.id.time_radio_btn, find);
                            i = R.id.txt_week;
                            TextView txtWeek = (TextView) ViewFinder.findChildViewById(R.id.txt_week, find);
                            if (radioButton4 != null && txtWeek != null) {
                                // The root is cast to ConstraintLayout only here, after all seven
                                // views were found.
                                return new ReportsSheetBinding((ConstraintLayout) find, radioButton, imageView, radioButton2, radioGroup, radioButton3, radioButton4, txtWeek);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the package-qualified
        // name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(find.getResources().getResourceName(i)));
    }
}
