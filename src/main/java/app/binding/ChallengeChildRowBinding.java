/*
 * Inflates one row of the challenge history list from challenges_history_inner_layout and wraps
 * its views. inflate checks each required id in turn, with one nested null test per view, and
 * builds the binding only when every one is found. The local id always holds the id currently
 * being checked, so a null lookup falls through to the end and the exception names exactly that
 * id. The holder barrier must be present but is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class ChallengeChildRowBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView btmDaysText;

    @NonNull
    public final CheckBox historyCheckBox;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final ImageView medalBtnView;

    @NonNull
    public final MaterialButton restartButton;

    @NonNull
    public final ConstraintLayout startLayout;

    @NonNull
    public final TextView startedText;

    @NonNull
    public final TextView topText;

    /**
     * The arguments come in a different order from the fields: cardLayout is the sixth argument,
     * after medalBtnView. inflate passes the same root object for both rootView and cardLayout.
     */
    public ChallengeChildRowBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final TextView btmDaysText,
            @NonNull final CheckBox historyCheckBox, @NonNull final TextView mainText,
            @NonNull final ImageView medalBtnView, @NonNull final ConstraintLayout cardLayout,
            @NonNull final MaterialButton restartButton, @NonNull final ConstraintLayout startLayout,
            @NonNull final TextView startedText, @NonNull final TextView topText) {
        this.rootView = rootView;
        this.btmDaysText = btmDaysText;
        this.historyCheckBox = historyCheckBox;
        this.mainText = mainText;
        this.medalBtnView = medalBtnView;
        this.cardLayout = cardLayout;
        this.restartButton = restartButton;
        this.startLayout = startLayout;
        this.startedText = startedText;
        this.topText = topText;
    }

    @NonNull
    public static ChallengeChildRowBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // With attachToRoot false, parent only supplies the layout params for the root and the row
        // is not added to it, so the caller attaches it. With a null parent, the root's XML layout
        // attributes are not resolved against any container.
        final View root = inflater.inflate(R.layout.challenges_history_inner_layout, parent, false);
        int id = R.id.btm_days_txt_challenge_card;
        // None of these views is type-checked before its cast. A view that has the right id but a
        // different class throws ClassCastException at the cast, not the missing-id exception.
        final TextView btmDaysText = (TextView) app.views.ViewFinder.findChildView(id, root);
        if (btmDaysText != null) {
            id = R.id.history_checkbox;
            final CheckBox historyCheckBox = (CheckBox) app.views.ViewFinder.findChildView(id, root);
            if (historyCheckBox != null) {
                id = R.id.holder_barrier;
                final Barrier holderBarrier = (Barrier) app.views.ViewFinder.findChildView(id, root);
                if (holderBarrier != null) {
                    id = R.id.main_text_challenge_card;
                    final TextView mainText = (TextView) app.views.ViewFinder.findChildView(id, root);
                    if (mainText != null) {
                        id = R.id.medal_btn_view;
                        final ImageView medalBtnView = (ImageView) app.views.ViewFinder.findChildView(id, root);
                        if (medalBtnView != null) {
                            // The root is cast only after the first five ids are found. If it is
                            // not a ConstraintLayout, this line throws ClassCastException before
                            // the remaining ids are checked.
                            final ConstraintLayout cardLayout = (ConstraintLayout) root;
                            id = R.id.restart_btn;
                            final MaterialButton restartButton =
                                    (MaterialButton) app.views.ViewFinder.findChildView(id, root);
                            if (restartButton != null) {
                                id = R.id.start_cl_challenge_card;
                                final ConstraintLayout startLayout =
                                        (ConstraintLayout) app.views.ViewFinder.findChildView(id, root);
                                if (startLayout != null) {
                                    id = R.id.started_txt_challenge_card;
                                    final TextView startedText = (TextView) app.views.ViewFinder.findChildView(id, root);
                                    if (startedText != null) {
                                        id = R.id.top_txt_challenge_card;
                                        final TextView topText = (TextView) app.views.ViewFinder.findChildView(id, root);
                                        if (topText != null) {
                                            return new ChallengeChildRowBinding(cardLayout, btmDaysText,
                                                    historyCheckBox, mainText, medalBtnView, cardLayout,
                                                    restartButton, startLayout, startedText, topText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds that lookup's id.
        // Example: if main_text_challenge_card is absent, id was set to it just before the lookup,
        // so the message names it and not history_checkbox.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
