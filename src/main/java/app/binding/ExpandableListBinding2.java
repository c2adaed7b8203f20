/*
 * Holds three views of one screen, an expandable list, a header text and its constraint-layout
 * root, as final fields set once by the constructor; it inflates and checks nothing.
 */
package app.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandableListBinding2 {
    public final ExpandableListView expandableListView;
    public final TextView headerTxt;
    public final ConstraintLayout rootView;

    public ExpandableListBinding2(ExpandableListView expandableListView, TextView headerTxt, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.expandableListView = expandableListView;
        this.headerTxt = headerTxt;
    }
}
