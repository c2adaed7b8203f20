/*
 * Gives typed access to one challenge card: a LinearLayout root and seven children. inflate
 * creates the card from its layout without attaching it, attaches it on request, and passes it to
 * bind. bind looks up the children one at a time in field order and builds the binding only when
 * all are found. Holders then reach text, progress and button views through the fields, with no
 * repeated id searches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.challenge_card_item that the code reads, filled by bind.
 */
public final class ChallengeCardBinding implements ViewBinding {
    /**
     * The card's top view, which getRoot returns. bind requires the layout's root to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout startClChallengeCard;

    @NonNull
    public final TextView topTxtChallengeCard;

    @NonNull
    public final TextView mainTextChallengeCard;

    @NonNull
    public final TextView btmDaysTxtChallengeCard;

    @NonNull
    public final TextView progressTxtChallengeCard;

    @NonNull
    public final ProgressBar updateChallengeStatusStatement;

    @NonNull
    public final MaterialButton updateWaterStatement;

    /**
     * Private, so bind is the only way to create an instance, and only after every child has been
     * found.
     */
    private ChallengeCardBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout startClChallengeCard, @NonNull TextView topTxtChallengeCard, @NonNull TextView mainTextChallengeCard, @NonNull TextView btmDaysTxtChallengeCard, @NonNull TextView progressTxtChallengeCard, @NonNull ProgressBar updateChallengeStatusStatement, @NonNull MaterialButton updateWaterStatement) {
        this.root = root;
        this.startClChallengeCard = startClChallengeCard;
        this.topTxtChallengeCard = topTxtChallengeCard;
        this.mainTextChallengeCard = mainTextChallengeCard;
        this.btmDaysTxtChallengeCard = btmDaysTxtChallengeCard;
        this.progressTxtChallengeCard = progressTxtChallengeCard;
        this.updateChallengeStatusStatement = updateChallengeStatusStatement;
        this.updateWaterStatement = updateWaterStatement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the card root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false lets a non-null parent supply layout parameters, and the attach, when
        // wanted, happens below.
        View root = inflater.inflate(R.layout.challenge_card_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static ChallengeCardBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first null aborts binding. getResources is only
        // touched on that failure path, to turn the numeric id into its resource name.
        ConstraintLayout startClChallengeCard = ViewBindings.findChildViewById(rootView, R.id.start_cl_challenge_card);
        if (startClChallengeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_cl_challenge_card));
        }
        TextView topTxtChallengeCard = ViewBindings.findChildViewById(rootView, R.id.top_txt_challenge_card);
        if (topTxtChallengeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_txt_challenge_card));
        }
        TextView mainTextChallengeCard = ViewBindings.findChildViewById(rootView, R.id.main_text_challenge_card);
        if (mainTextChallengeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_text_challenge_card));
        }
        TextView btmDaysTxtChallengeCard = ViewBindings.findChildViewById(rootView, R.id.btm_days_txt_challenge_card);
        if (btmDaysTxtChallengeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btm_days_txt_challenge_card));
        }
        TextView progressTxtChallengeCard = ViewBindings.findChildViewById(rootView, R.id.progress_txt_challenge_card);
        if (progressTxtChallengeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_txt_challenge_card));
        }
        // The generic lookup is assigned to a ProgressBar, so a view of another class under this
        // id throws ClassCastException here rather than returning null.
        ProgressBar updateChallengeStatusStatement = ViewBindings.findChildViewById(rootView, R.id.update_challenge_status_statement);
        if (updateChallengeStatusStatement == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_challenge_status_statement));
        }
        // The view under this id must be a MaterialButton or a subclass for the assignment to
        // succeed.
        MaterialButton updateWaterStatement = ViewBindings.findChildViewById(rootView, R.id.update_water_statement);
        if (updateWaterStatement == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_water_statement));
        }
        // Casting rootView to LinearLayout fails with ClassCastException if the card layout's top
        // view is of another type. The arguments must match the constructor's order, since four of
        // them are TextView and a swap would still compile.
        return new ChallengeCardBinding((LinearLayout) rootView, startClChallengeCard, topTxtChallengeCard, mainTextChallengeCard, btmDaysTxtChallengeCard, progressTxtChallengeCard, updateChallengeStatusStatement, updateWaterStatement);
    }
}
