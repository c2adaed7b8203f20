package app.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for an expandable list with a title.
 */
public final class ExpandableListBinding {
    public final ExpandableListView listView;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Unlike the other holders, root comes last here, after the list and title.
     */
    public ExpandableListBinding(ExpandableListView listView, TextView titleText, ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
        this.listView = listView;
    }
}
