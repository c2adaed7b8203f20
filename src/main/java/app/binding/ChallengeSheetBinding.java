/*
 * Gives typed access to the sixteen views of the challenge status screen, from its back arrow and
 * bar chart to a progress indicator and several texts. inflate creates that layout, optionally
 * attaches it, and hands it to bind. bind looks up the fifteen children one by one and throws at
 * the first absent id, so a constructed binding never holds a null view. Several fields are named
 * differently from their ids: for example, statusImage reads status_image_failed_challenge and
 * infoFC reads info_fc. When tracing a view from the layout, search by id rather than by field
 * name.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_failed_challenge that the code reads, filled by bind.
 */
public final class ChallengeSheetBinding implements ViewBinding {
    /**
     * The screen's top view, returned by getRoot. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backArrowFailedChallenge;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView infoFC;

    /**
     * The bar chart type comes from the charting library imported above. The binding only finds
     * the view and does not configure it.
     */
    @NonNull
    public final BarChart barChartFailedChallenge;

    @NonNull
    public final TextView textProgressSteps;

    @NonNull
    public final MaterialButton restartBtnStartedChallenge;

    @NonNull
    public final MaterialButton actionBtnFailedChallenge;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView challengeImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView headerText;

    /**
     * Declared as a Material LinearProgressIndicator, unlike the card binding's plain ProgressBar,
     * so the two bindings' progress views are driven through different classes.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView percentText;

    /**
     * Private, so bind is the only way in, which guarantees every argument was found before
     * construction.
     */
    private ChallengeSheetBinding(@NonNull ConstraintLayout root, @NonNull ImageView backArrowFailedChallenge, @NonNull TextView nameText, @NonNull ImageView infoFC, @NonNull BarChart barChartFailedChallenge, @NonNull TextView textProgressSteps, @NonNull MaterialButton restartBtnStartedChallenge, @NonNull MaterialButton actionBtnFailedChallenge, @NonNull ImageView statusImage, @NonNull ImageView challengeImage, @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull TextView headerText, @NonNull LinearProgressIndicator progressBar, @NonNull TextView detailText, @NonNull TextView percentText) {
        this.root = root;
        this.backArrowFailedChallenge = backArrowFailedChallenge;
        this.nameText = nameText;
        this.infoFC = infoFC;
        this.barChartFailedChallenge = barChartFailedChallenge;
        this.textProgressSteps = textProgressSteps;
        this.restartBtnStartedChallenge = restartBtnStartedChallenge;
        this.actionBtnFailedChallenge = actionBtnFailedChallenge;
        this.statusImage = statusImage;
        this.challengeImage = challengeImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.detailText = detailText;
        this.percentText = percentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChallengeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false lets a non-null parent supply layout parameters, and the attach, when
        // wanted, is done below.
        View root = inflater.inflate(R.layout.fragment_failed_challenge, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static ChallengeSheetBinding bind(@NonNull View rootView) {
        // The lookup order decides which id is reported when several are absent: the back arrow is
        // checked first and the percent text last.
        ImageView backArrowFailedChallenge = ViewBindings.findChildViewById(rootView, R.id.back_arrow_failed_challenge);
        if (backArrowFailedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_arrow_failed_challenge));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        ImageView infoFC = ViewBindings.findChildViewById(rootView, R.id.info_fc);
        if (infoFC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_fc));
        }
        // Assigning to BarChart inserts a cast, so a view of another class under
        // bar_chart_failed_challenge throws ClassCastException here, not NullPointerException.
        BarChart barChartFailedChallenge = ViewBindings.findChildViewById(rootView, R.id.bar_chart_failed_challenge);
        if (barChartFailedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bar_chart_failed_challenge));
        }
        TextView textProgressSteps = ViewBindings.findChildViewById(rootView, R.id.text_progress_steps);
        if (textProgressSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_progress_steps));
        }
        MaterialButton restartBtnStartedChallenge = ViewBindings.findChildViewById(rootView, R.id.restart_btn_started_challenge);
        if (restartBtnStartedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restart_btn_started_challenge));
        }
        MaterialButton actionBtnFailedChallenge = ViewBindings.findChildViewById(rootView, R.id.action_btn_failed_challenge);
        if (actionBtnFailedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_btn_failed_challenge));
        }
        // From here on each field name drops the _failed_challenge suffix of its id. The id, not
        // the field name, decides which view is found.
        ImageView statusImage = ViewBindings.findChildViewById(rootView, R.id.status_image_failed_challenge);
        if (statusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_image_failed_challenge));
        }
        ImageView challengeImage = ViewBindings.findChildViewById(rootView, R.id.challenge_image_failed_challenge);
        if (challengeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_image_failed_challenge));
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text_failed_challenge);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_text_failed_challenge));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text_failed_challenge);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_failed_challenge));
        }
        TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text_failed_challenge);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_text_failed_challenge));
        }
        // The view with this id must be a LinearProgressIndicator or a subclass, or the
        // assignment's cast throws.
        LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar_failed_challenge);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar_failed_challenge));
        }
        TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text_failed_challenge);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_text_failed_challenge));
        }
        TextView percentText = ViewBindings.findChildViewById(rootView, R.id.percent_text_failed_challenge);
        if (percentText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.percent_text_failed_challenge));
        }
        // Arguments must follow the private constructor's parameter order exactly. Most are
        // TextView, ImageView or MaterialButton, so a swap would still compile and silently mix up
        // views. The root cast also requires the layout's top view to be a ConstraintLayout.
        return new ChallengeSheetBinding((ConstraintLayout) rootView, backArrowFailedChallenge, nameText, infoFC, barChartFailedChallenge, textProgressSteps, restartBtnStartedChallenge, actionBtnFailedChallenge, statusImage, challengeImage, descriptionText, titleText, headerText, progressBar, detailText, percentText);
    }
}
