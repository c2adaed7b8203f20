/*
 * Inflates the challenge details sheet and binds it only when every expected view is present.
 * inflate looks up each id in turn through ViewFinder.findChildViewById, with one nested null
 * check per id. It keeps the close button and five text-and-view rows: details, duration, ended
 * on, name and started on. The labels and the title must be present but are not kept. At the first
 * missing id it throws a NullPointerException that names that id, so it never returns a partly
 * bound sheet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class ChallengeDetailsSheetBinding {
    public final MaterialButton closeButton;

    /**
     * Each TextView field below is paired with a View taken from the matching *_view_bs id, which
     * is stored as that row's divider.
     */
    public final View detailsDivider;
    public final TextView detailsText;
    public final View durationDivider;
    public final TextView durationText;
    public final View endedOnDivider;
    public final TextView endedOnText;
    public final View nameDivider;
    public final TextView nameText;
    public final ConstraintLayout root;
    public final View startedOnDivider;
    public final TextView startedOnText;

    /**
     * Parameters alternate text then view for each row, in the order details, duration, ended on,
     * name, started on. The fields keep the same pairs under their own names.
     */
    public ChallengeDetailsSheetBinding(ConstraintLayout root, MaterialButton closeBtn, TextView detailsTxt, View detailsView, TextView durationTxt, View viewDuration, TextView endedOnTxt, View viewEnded, TextView nameTxt, View viewName, TextView startedOnTxt, View viewStarted) {
        this.root = root;
        this.closeButton = closeBtn;
        this.detailsText = detailsTxt;
        this.detailsDivider = detailsView;
        this.durationText = durationTxt;
        this.durationDivider = viewDuration;
        this.endedOnText = endedOnTxt;
        this.endedOnDivider = viewEnded;
        this.nameText = nameTxt;
        this.nameDivider = viewName;
        this.startedOnText = startedOnTxt;
        this.startedOnDivider = viewStarted;
    }

    public static ChallengeDetailsSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent the returned view is the layout root itself, attached to nothing. It
        // is cast to ConstraintLayout only at the end, once every lookup has passed.
        View find = inflater.inflate(R.layout.challenge_details_sheet, null, false);
        // i is set to each step's id before that step's lookup, so when a lookup fails the throw
        // below can name exactly the id that was missing.
        int i = R.id.close_btn_details_sheet;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(R.id.close_btn_details_sheet, find);
        if (materialButton != null) {
            i = R.id.details_layout_bs;
            // This inner layout, like the labels details_txt, duration_txt, ended_on_txt,
            // name_txt, started_on_txt and the title title_bs, is checked but not stored. Removing
            // any of them from the layout still makes inflate throw.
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
                                        i = R.id.ended_on_txt;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.ended_on_txt, find)) != null) {
                                            i = R.id.ended_on_txt_bs;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.ended_on_txt_bs, find);
                                            if (textView3 != null) {
                                                i = R.id.ended_on_view_bs;
                                                View find4 = ViewFinder.findChildViewById(R.id.ended_on_view_bs, find);
                                                if (find4 != null) {
                                                    i = R.id.name_txt;
                                                    if (((TextView) ViewFinder.findChildViewById(R.id.name_txt, find)) != null) {
                                                        i = R.id.name_txt_bs;
                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.name_txt_bs, find);
                                                        if (textView4 != null) {
                                                            i = R.id.name_view_bs;
                                                            View find5 = ViewFinder.findChildViewById(R.id.name_view_bs, find);
                                                            if (find5 != null) {
                                                                i = R.id.started_on_txt;
                                                                if (((TextView) ViewFinder.findChildViewById(R.id.started_on_txt, find)) != null) {
                                                                    i = R.id.started_on_txt_bs;
                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.started_on_txt_bs, find);
                                                                    if (textView5 != null) {
                                                                        i = R.id.started_on_view_bs;
                                                                        View find6 = ViewFinder.findChildViewById(R.id.started_on_view_bs, find);
                                                                        if (find6 != null) {
                                                                            i = R.id.title_bs;
                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.title_bs, find)) != null) {
                                                                                // Reached only when all eighteen lookups returned a
                                                                                // view. Arguments follow the constructor's
                                                                                // text-then-view order, row by row.
                                                                                return new ChallengeDetailsSheetBinding((ConstraintLayout) find, materialButton, textView, find2, textView2, find3, textView3, find4, textView4, find5, textView5, find6);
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
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. Example: if ended_on_txt_bs is absent, i was
        // last set to R.id.ended_on_txt_bs, so the message ends with the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(find.getResources().getResourceName(i)));
    }
}
