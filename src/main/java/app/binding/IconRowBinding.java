/*
 * Holds a root ConstraintLayout, an inner ConstraintLayout and an ImageView. The constructor's
 * contentLayout and iconImage parameters are stored as innerLayout and imageView.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconRowBinding {
    public final ConstraintLayout innerLayout;
    public final ImageView imageView;
    public final ConstraintLayout root;

    public IconRowBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageView iconImage) {
        this.root = root;
        this.innerLayout = contentLayout;
        this.imageView = iconImage;
    }
}
