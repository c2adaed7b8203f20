/*
 * Pairs a root ConstraintLayout with its single MaterialButton; the constructor only stores what
 * it is given, so a null argument stays null.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout root;

    public ButtonRowBinding(ConstraintLayout root, MaterialButton actionBtn) {
        this.root = root;
        this.actionButton = actionBtn;
    }
}
