/*
 * Inflates the short challenge details sheet, which uses the same ids as the challenge details
 * sheet but has no started-on or ended-on rows. inflate checks twelve ids in order through
 * ViewFinder.findChildViewById. It keeps the close button and three text-and-view pairs. It throws
 * a NullPointerException naming the first missing id, so it never returns a partly bound sheet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class ShortChallengeSheetBinding {
    public final MaterialButton closeButton;

    public final View detailsDivider;
    public final TextView detailsText;
    public final View durationDivider;
    public final TextView durationText;
    public final View nameDivider;
    public final TextView nameText;
    public final ConstraintLayout root;

    /**
     * Parameters alternate text then view for each row, in the order details, duration, name.
     */
    public ShortChallengeSheetBinding(ConstraintLayout root, MaterialButton closeBtn, TextView detailsTxt, View detailsView, TextView durationTxt, View viewDuration, TextView nameTxt, View viewName) {
        this.root = root;
        this.closeButton = closeBtn;
        this.detailsText = detailsTxt;
        this.detailsDivider = detailsView;
        this.durationText = durationTxt;
        this.durationDivider = viewDuration;
        this.nameText = nameTxt;
        this.nameDivider = viewName;
    }

    public static ShortChallengeSheetBinding inflate(LayoutInflater inflater) {
        // A null parent means the returned view is the layout root itself, not attached to any
        // parent.
        View find = inflater.inflate(R.layout.short_challenge_details, null, false);
        // i is updated before every lookup so the throw can name the id that failed. For example,
        // a missing name_view_bs leaves i at R.id.name_view_bs.
        int i = R.id.close_btn_details_sheet;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(R.id.close_btn_details_sheet, find);
        if (materialButton != null) {
            i = R.id.details_layout_bs;
            // The inner layout and the labels details_txt, duration_txt, name_txt and title_bs
            // must exist, but they are not stored.
            if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.details_layout_bs, find)) != null) {
                i = R.id.details_txt;
                if (((TextView) ViewFinder.findChildViewById(R.id.details_txt, find)) != null) {
                    i = R.id.details_txt_bs;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.details_txt_bs, find);
                    if (textView != null) {
                        i = R.id.details_view_bs;
                        View find2 = ViewFinder.findChildViewById(R.id.details_view_bs, find);
                        if (find2 != null) {
                            i = R.id.duration_txt;
                            if (((TextView) ViewFinder.findChildViewById(R.id.duration_txt, find)) != null) {
                                i = R.id.duration_txt_bs;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.duration_txt_bs, find);
                                if (textView2 != null) {
                                    i = R.id.duration_view_bs;
                                    View find3 = ViewFinder.findChildViewById(R.id.duration_view_bs, find);
                                    if (find3 != null) {
                                        i = R.id.name_txt;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.name_txt, find)) != null) {
                                            i = R.id.name_txt_bs;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.name_txt_bs, find);
                                            if (textView3 != null) {
                                                i = R.id.name_view_bs;
                                                View find4 = ViewFinder.findChildViewById(R.id.name_view_bs, find);
                                                if (find4 != null) {
                                                    i = R.id.title_bs;
                                                    if (((TextView) ViewFinder.findChildViewById(R.id.title_bs, find)) != null) {
                                                        // All twelve checks passed, so the root is cast to
                                                        // ConstraintLayout only now.
                                                        return new ShortChallengeSheetBinding((ConstraintLayout) find, materialButton, textView, find2, textView2, find3, textView3, find4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check ends here, and the message appends the resource name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(find.getResources().getResourceName(i)));
    }
}
