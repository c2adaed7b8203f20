/*
 * Holds typed references to an action bar layout: a root ConstraintLayout, one MaterialButton and
 * six plain View dividers. The constructor sets each field once, and nothing here looks views up.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActionBarBinding {
    public final MaterialButton actionButton;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final ConstraintLayout root;

    /**
     * Arguments arrive in a different order from the fields: the button comes third, between
     * divider2 and divider3. Because the six dividers share the View type, passing two of them in
     * swapped order still compiles and binds the wrong view.
     */
    public ActionBarBinding(ConstraintLayout root, View divider1, View divider2, MaterialButton actionBtn, View divider3, View divider4, View divider5, View divider6) {
        this.root = root;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.actionButton = actionBtn;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }


}
