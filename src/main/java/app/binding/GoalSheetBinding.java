/*
 * Holds a root ConstraintLayout, one EditText and two MaterialButtons. The constructor takes the
 * root, the first button, the input and then the second button, and stores each one unchanged.
 */
package app.binding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class GoalSheetBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton secondButton;

    public GoalSheetBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final MaterialButton firstButton,
            @NonNull final EditText inputField, @NonNull MaterialButton secondButton) {
        rootLayout = rootView;
        this.firstButton = firstButton;
        this.inputField = inputField;
        this.secondButton = secondButton;
    }
}
