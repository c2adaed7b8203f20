package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holder for a root layout with two MaterialButtons.
 */
public final class ButtonPairBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout root;

    /**
     * firstBtn and secondBtn share a type, so swapping them at the call site compiles silently.
     */
    public ButtonPairBinding(ConstraintLayout root, MaterialButton firstBtn, MaterialButton secondBtn) {
        this.root = root;
        this.firstButton = firstBtn;
        this.secondButton = secondBtn;
    }
}
