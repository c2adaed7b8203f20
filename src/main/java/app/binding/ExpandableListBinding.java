/*
 * Inflates the incomplete challenges tab. It keeps the root, the expandable history list and the
 * text view with the no-challenges id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class ExpandableListBinding {
    public final ExpandableListView listView;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Parameters come list, then text, then root. This differs from the field order and from the
     * other bindings, which take root first.
     */
    public ExpandableListBinding(ExpandableListView listView, TextView titleText, ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
        this.listView = listView;
    }

    /** Inflates the incomplete challenges tab (R.layout.fragment_incomplete_challenges). */
    public static ExpandableListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_incomplete_challenges, null, false);
        // Both lookups use findViewById with no null check, so an id missing from the layout
        // leaves its field null instead of throwing.
        ExpandableListView listView = root.findViewById(R.id.incomplete_challenges_el_history);
        TextView titleText = root.findViewById(R.id.incomplete_challenges_tv_no_challenges);
        return new ExpandableListBinding(listView, titleText, (ConstraintLayout) root);
    }
}
