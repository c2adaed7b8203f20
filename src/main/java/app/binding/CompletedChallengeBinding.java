/*
 * Inflates R.layout.fragment_completed_challenge and resolves its back and info icons, medal
 * image, a set of text views, an MPAndroidChart BarChart and a Material action button into final
 * typed fields. Both inflate overloads end in bind, which checks the twelve ids in declaration
 * order and throws NullPointerException at the first absent one, so a constructed instance never
 * holds a null view. bind casts the root to ConstraintLayout. The binding only holds references:
 * no text, image or chart data is set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_completed_challenge that the code reads, filled by bind.
 */
public final class CompletedChallengeBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot, the very view bind was given.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    /**
     * Read from R.id.title_text, the same id ChallengesHistoryBinding reads; ids are resolved
     * within the bound layout, so the two fields refer to views of different inflations.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Typed ImageView: if the layout declares info_cc as another class, the assignment in bind
     * throws ClassCastException instead of the null check firing.
     */
    @NonNull
    public final ImageView infoCC;

    @NonNull
    public final ImageView medalImage;

    @NonNull
    public final TextView wonText;

    @NonNull
    public final TextView congratsText;

    @NonNull
    public final TextView challengeNameText;

    @NonNull
    public final TextView headingTextView;

    @NonNull
    public final TextView subHeadingTextView;

    @NonNull
    public final TextView txtDaysLeft;

    /**
     * Only referenced here; axes, data and styling are not set by this class.
     */
    @NonNull
    public final BarChart barChartFailedChallenge;

    /**
     * Typed MaterialButton although R.id.action_button is an ImageView in
     * ChallengesHistoryBinding; each binding casts to the class its own layout declares.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Private, so an instance exists only after bind has rejected every null argument.
     */
    private CompletedChallengeBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView infoCC, @NonNull ImageView medalImage, @NonNull TextView wonText, @NonNull TextView congratsText, @NonNull TextView challengeNameText, @NonNull TextView headingTextView, @NonNull TextView subHeadingTextView, @NonNull TextView txtDaysLeft, @NonNull BarChart barChartFailedChallenge, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.infoCC = infoCC;
        this.medalImage = medalImage;
        this.wonText = wonText;
        this.congratsText = congratsText;
        this.challengeNameText = challengeNameText;
        this.headingTextView = headingTextView;
        this.subHeadingTextView = subHeadingTextView;
        this.txtDaysLeft = txtDaysLeft;
        this.barChartFailedChallenge = barChartFailedChallenge;
        this.actionButton = actionButton;
    }

    /**
     * Always returns the same ConstraintLayout, so repeated calls can be compared by reference.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with no parent, so the root's layout_ attributes stay
     * unresolved until it is added to a parent.
     */
    @NonNull
    public static CompletedChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true parent must not be null, because the view is added with
     * parent.addView.
     */
    @NonNull
    public static CompletedChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself; with true it
        // would return parent, and bind's cast and lookups would run on the wrong view.
        View root = inflater.inflate(R.layout.fragment_completed_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static CompletedChallengeBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so such a
        // view fails here with back_button named in the message.
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        ImageView infoCC = ViewBindings.findChildViewById(rootView, R.id.info_cc);
        if (infoCC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_cc));
        }
        ImageView medalImage = ViewBindings.findChildViewById(rootView, R.id.medal_image);
        if (medalImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.medal_image));
        }
        TextView wonText = ViewBindings.findChildViewById(rootView, R.id.won_text);
        if (wonText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.won_text));
        }
        TextView congratsText = ViewBindings.findChildViewById(rootView, R.id.congrats_text);
        if (congratsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.congrats_text));
        }
        TextView challengeNameText = ViewBindings.findChildViewById(rootView, R.id.challenge_name_text);
        if (challengeNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_name_text));
        }
        TextView headingTextView = ViewBindings.findChildViewById(rootView, R.id.heading_text_view);
        if (headingTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heading_text_view));
        }
        TextView subHeadingTextView = ViewBindings.findChildViewById(rootView, R.id.sub_heading_text_view);
        if (subHeadingTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sub_heading_text_view));
        }
        TextView txtDaysLeft = ViewBindings.findChildViewById(rootView, R.id.txt_days_left);
        if (txtDaysLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_days_left));
        }
        BarChart barChartFailedChallenge = ViewBindings.findChildViewById(rootView, R.id.bar_chart_failed_challenge);
        if (barChartFailedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bar_chart_failed_challenge));
        }
        // Checked last, so a layout missing both this id and an earlier one reports the earlier
        // one.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        // The root cast runs only after all lookups succeed, so a missing view is reported before
        // a wrong root class.
        return new CompletedChallengeBinding((ConstraintLayout) rootView, backButton, titleText, infoCC, medalImage, wonText, congratsText, challengeNameText, headingTextView, subHeadingTextView, txtDaysLeft, barChartFailedChallenge, actionButton);
    }
}
