/*
 * Wraps the views of the blood-pressure history page in final fields. The static inflate builds
 * the page from its layout and looks up the list, the no-data text, the range bar and the range
 * text by id. The four constructors differ only in parameter order and in an extra int, and every
 * one of them fills the same five fields. The no-data text ends up in titleTxt and the range text
 * in subTitleTxt, so the field names do not match the layout ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

// The first layout argument is the page's root; the trailing int of the constructors is not kept.
public final class HistoryListBinding {
    public final ConstraintLayout root;
    public final ExpandableListView expandableListView;
    public final ConstraintLayout rootView;
    public final TextView subTitleTxt;
    public final TextView titleTxt;

    /**
     * Stores the fourth argument (the range bar) as rootView and the first (the page) as root.
     */
    public HistoryListBinding(ConstraintLayout rootView, ExpandableListView expandableListView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt) {
        this.root = rootView;
        this.expandableListView = expandableListView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
    }

    /**
     * Has the same effect as the constructor above with the same order of views; the extra int
     * only makes the signature distinct.
     */
    public HistoryListBinding(ConstraintLayout rootView, ExpandableListView expandableListView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, int i) {
        this.root = rootView;
        this.expandableListView = expandableListView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
    }

    /**
     * Takes the list last instead of second; the other arguments keep their relative order, and
     * the first argument still becomes root.
     */
    public HistoryListBinding(ConstraintLayout rootView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, ExpandableListView expandableListView) {
        this.root = rootView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
        this.expandableListView = expandableListView;
    }

    /**
     * Same field mapping as the previous constructor, with the discarded int added at the end.
     */
    public HistoryListBinding(ConstraintLayout rootView, TextView titleTxt, ConstraintLayout rootView2, TextView subTitleTxt, ExpandableListView expandableListView, int i) {
        this.root = rootView;
        this.titleTxt = titleTxt;
        this.rootView = rootView2;
        this.subTitleTxt = subTitleTxt;
        this.expandableListView = expandableListView;
    }

    /** The blood-pressure tab's page (fragment_bp_history). */
    public static HistoryListBinding inflate(LayoutInflater inflater) {
        // The page is inflated with no parent and is not attached, so the caller must add the
        // returned view to its own container.
        View view = inflater.inflate(R.layout.fragment_bp_history, null, false);
        // findViewById results are not null-checked here, so a missing id leaves a null field
        // instead of throwing. The cast of the page throws ClassCastException if the layout root
        // is not a ConstraintLayout.
        return new HistoryListBinding((ConstraintLayout) view, (ExpandableListView) view.findViewById(R.id.bp_health_el_history),
                (TextView) view.findViewById(R.id.no_data_txt_bp_history), (ConstraintLayout) view.findViewById(R.id.range_constraint_history),
                (TextView) view.findViewById(R.id.range_txt_history));
    }
}
