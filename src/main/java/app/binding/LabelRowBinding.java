/*
 * Pairs a root ConstraintLayout with one TextView; the labelText argument is stored as textView.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelRowBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public LabelRowBinding(ConstraintLayout root, TextView labelText) {
        this.root = root;
        this.textView = labelText;
    }
}
