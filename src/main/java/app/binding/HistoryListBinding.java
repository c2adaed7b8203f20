package app.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// The first layout argument and the trailing int of the constructors are accepted but not kept.
public final class HistoryListBinding {
    public final ExpandableListView expandableListView;
    public final ConstraintLayout rootView;
    public final TextView subTitleTxt;
    public final TextView titleTxt;

    /**
     * Stores the fourth argument as rootView; the first argument is ignored, so callers must pass
     * the actual root as rootView2.
     */
    public HistoryListBinding(ConstraintLayout rootView, ExpandableListView expandableListView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt) {
        this.expandableListView = expandableListView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
    }

    /**
     * Same wiring as the five-argument form; the trailing int only selects this overload and is
     * discarded.
     */
    public HistoryListBinding(ConstraintLayout rootView, ExpandableListView expandableListView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, int i) {
        this.expandableListView = expandableListView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
    }

    /**
     * Argument order differs from the first pair of constructors, but the resulting fields are
     * identical.
     */
    public HistoryListBinding(ConstraintLayout rootView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, ExpandableListView expandableListView) {
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
        this.expandableListView = expandableListView;
    }

    /**
     * Overload of the reordered form whose trailing int is unused.
     */
    public HistoryListBinding(ConstraintLayout rootView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, ExpandableListView expandableListView, int i) {
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
        this.expandableListView = expandableListView;
    }

}
