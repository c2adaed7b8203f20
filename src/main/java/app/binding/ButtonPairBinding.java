/*
 * Inflates a sheet layout that holds two MaterialButtons, and keeps the root and both buttons as
 * final fields for callers to read and attach listeners to.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class ButtonPairBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout root;

    public ButtonPairBinding(ConstraintLayout root, MaterialButton firstBtn, MaterialButton secondBtn) {
        this.root = root;
        this.firstButton = firstBtn;
        this.secondButton = secondBtn;
    }

    /** Inflates the failed challenge's restart sheet: restart first, continue from the last day second. */
    public static ButtonPairBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // attached to no parent. The cast throws ClassCastException if that root is not a
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.challenge_restart_sheet, null, false);
        // findViewById returns null for an id that is not in the layout, and nothing checks the
        // result here, so a missing button leaves its field null instead of throwing.
        return new ButtonPairBinding(root, root.findViewById(R.id.restart_btn_bs), root.findViewById(R.id.continue_from_last_btn_sc));
    }
}
