/*
 * Inflates one row of a history list that shows a week label and an average, and wraps its views
 * in final fields. Before building the binding it checks, in a fixed order, that each required
 * child view exists, using ViewFinder.findChildView. The first lookup that returns null ends the
 * attempt with a NullPointerException naming that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class OuterRvHistoryBinding {
    public final TextView averageTxt;
    public final View bottomLineRvHistory;
    public final ConstraintLayout rootView;
    public final TextView weekTxt;

    public OuterRvHistoryBinding(ConstraintLayout rootView, TextView averageTxt, View bottomLineRvHistory, TextView weekTxt) {
        this.rootView = rootView;
        this.averageTxt = averageTxt;
        this.bottomLineRvHistory = bottomLineRvHistory;
        this.weekTxt = weekTxt;
    }

    public static OuterRvHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against the given parent so that its layout params resolve, but not attached;
        // the caller adds the row.
        View inflate = layoutInflater.inflate(R.layout.outer_rv_history_layout, viewGroup, false);
        // i always holds the id about to be checked. Example: if average_txt is found but the
        // bottom line is missing, i is left at bottom_line_rv_history and the exception names that
        // id.
        int i = R.id.average_txt;
        TextView textView = (TextView) ViewFinder.findChildView(R.id.average_txt, inflate);
        if (textView != null) {
            i = R.id.bottom_line_rv_history;
            View bottomLineView = ViewFinder.findChildView(R.id.bottom_line_rv_history, inflate);
            if (bottomLineView != null) {
                i = R.id.header_content;
                // header_content must exist or construction fails, but it is not stored in the
                // binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.header_content, inflate);
                if (constraintLayout != null) {
                    i = R.id.week_txt;
                    TextView textView2 = (TextView) ViewFinder.findChildView(R.id.week_txt, inflate);
                    if (textView2 != null) {
                        return new OuterRvHistoryBinding((ConstraintLayout) inflate, textView, bottomLineView, textView2);
                    }
                }
            }
        }
        // Only reached when one of the nested checks failed; getResourceName turns the id kept in
        // i into its readable resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
