/*
 * Holds an ExpandableListView, a TextView and their root ConstraintLayout. Only the root is marked
 * non-null, and the constructor takes the list and the text before the root.
 */
package app.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandableListBinding3 {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ExpandableListView listView;

    public final TextView emptyText;

    public ExpandableListBinding3(final ExpandableListView listView, final TextView emptyText, @NonNull final ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
