package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a layout whose only bound view is its ConstraintLayout root.
 */
public final class ConstraintRootBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }
}
