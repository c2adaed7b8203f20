/*
 * Holds the views of a rating dialog: a constraint-layout root, positive and negative buttons and
 * a rating bar. The constructor sets them once in that order; the class inflates nothing and
 * checks nothing for null.
 */
package app.binding;

import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class RatingDialogBinding {
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ConstraintLayout rootView;
    public final RatingBar ratingBar;

    public RatingDialogBinding(ConstraintLayout rootView, MaterialButton positiveButton, MaterialButton negativeButton, RatingBar ratingBar) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.ratingBar = ratingBar;
    }
}
