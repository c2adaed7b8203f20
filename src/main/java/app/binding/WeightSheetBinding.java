/*
 * Holds the weight sheet's views in final fields for the profile code. There is no inflate here,
 * so whoever constructs it must look up and pass every view.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the profile's weight sheet (weight_settings_sheet): the value, the kg/lbs choice, the
 * unit shown beside the value and the two buttons.
 */
public final class WeightSheetBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CheckBox kgOption;

    @NonNull
    public final CheckBox lbsOption;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final EditText weightInput;

    public WeightSheetBinding(@NonNull ConstraintLayout root, @NonNull Button cancelButton,
            @NonNull CheckBox kgOption, @NonNull CheckBox lbsOption, @NonNull Button saveButton,
            @NonNull TextView unitLabel, @NonNull EditText weightInput) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.kgOption = kgOption;
        this.lbsOption = lbsOption;
        this.saveButton = saveButton;
        this.unitLabel = unitLabel;
        this.weightInput = weightInput;
    }
}
