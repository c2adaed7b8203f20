/*
 * Holds typed references to the twenty-four views of the steps challenge layout, rooted in a
 * LinearLayout, and implements ViewBinding for code that needs only the root. Both inflate
 * overloads end in bind. The short one uses no parent; the long one inflates against parent to get
 * layout params and adds the root itself only when asked. Bind finds each id below the root in a
 * fixed order and throws NullPointerException naming the first id it cannot find. Only then does
 * it call the private constructor, so a built instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.steps_challenge_layout that the code reads, filled by bind.
 */
public final class StepSample implements ViewBinding {
    /**
     * This is the view handed to bind. Its cast to LinearLayout comes after all lookups, so a root
     * of another class fails only once every child has been found.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backArrowSingleChallenge;

    /**
     * startedChallengeTitle, targetSteps, circularSteps, daysLeftTxt, hoursLeftTxt and
     * minutesLeftTxt are plain TextViews held for other code to write; the binding sets no text.
     */
    @NonNull
    public final TextView startedChallengeTitle;

    @NonNull
    public final ImageView infoStartedChallenge;

    @NonNull
    public final TextView seeMoreStartedChallenge;

    @NonNull
    public final TextView targetSteps;

    /**
     * A Material CircularProgressIndicator, held apart from the linear indicator and the two
     * ProgressBar fields below.
     */
    @NonNull
    public final CircularProgressIndicator circularProgressIndicatorChallenges;

    @NonNull
    public final TextView circularSteps;

    @NonNull
    public final TextView daysLeftTxt;

    @NonNull
    public final TextView hoursLeftTxt;

    @NonNull
    public final TextView minutesLeftTxt;

    /**
     * Typed as LinearProgressIndicator rather than a plain ProgressBar, so the view at
     * linear_progress_days must be of that class.
     */
    @NonNull
    public final LinearProgressIndicator linearProgressDays;

    /**
     * Typed as ProgressBar, so any ProgressBar subclass at progress_bar binds here, including the
     * Material indicators, which extend ProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * previousDayArrow and nextDayArrow are held as ImageViews; this class attaches no listeners
     * and only holds the views.
     */
    @NonNull
    public final ImageView previousDayArrow;

    @NonNull
    public final TextView currentDateTxtStartedC;

    @NonNull
    public final ImageView nextDayArrow;

    @NonNull
    public final TextView dateText;

    /**
     * An MPAndroidChart BarChart; the layout must use this chart class at bar_chart_challenge, or
     * the lookup's cast fails.
     */
    @NonNull
    public final BarChart barChartChallenge;

    /**
     * A MaterialButton, so the view at leave_btn_started_challenge must be one or a subclass of
     * it.
     */
    @NonNull
    public final MaterialButton leaveBtnStartedChallenge;

    @NonNull
    public final TextView dayText;

    /**
     * A second ProgressBar besides progressBar. The two differ only by id, so each use must pick
     * the right field.
     */
    @NonNull
    public final ProgressBar challengeProgress;

    /**
     * A LinearLayout inside the root, held separately from root.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView stepCountText;

    @NonNull
    public final TextView stepsLabel;

    private StepSample(@NonNull LinearLayout root, @NonNull ImageView backArrowSingleChallenge, @NonNull TextView startedChallengeTitle, @NonNull ImageView infoStartedChallenge, @NonNull TextView seeMoreStartedChallenge, @NonNull TextView targetSteps, @NonNull CircularProgressIndicator circularProgressIndicatorChallenges, @NonNull TextView circularSteps, @NonNull TextView daysLeftTxt, @NonNull TextView hoursLeftTxt, @NonNull TextView minutesLeftTxt, @NonNull LinearProgressIndicator linearProgressDays, @NonNull ProgressBar progressBar, @NonNull ImageView previousDayArrow, @NonNull TextView currentDateTxtStartedC, @NonNull ImageView nextDayArrow, @NonNull TextView dateText, @NonNull BarChart barChartChallenge, @NonNull MaterialButton leaveBtnStartedChallenge, @NonNull TextView dayText, @NonNull ProgressBar challengeProgress, @NonNull LinearLayout progressLayout, @NonNull TextView stepCountText, @NonNull TextView stepsLabel) {
        this.root = root;
        this.backArrowSingleChallenge = backArrowSingleChallenge;
        this.startedChallengeTitle = startedChallengeTitle;
        this.infoStartedChallenge = infoStartedChallenge;
        this.seeMoreStartedChallenge = seeMoreStartedChallenge;
        this.targetSteps = targetSteps;
        this.circularProgressIndicatorChallenges = circularProgressIndicatorChallenges;
        this.circularSteps = circularSteps;
        this.daysLeftTxt = daysLeftTxt;
        this.hoursLeftTxt = hoursLeftTxt;
        this.minutesLeftTxt = minutesLeftTxt;
        this.linearProgressDays = linearProgressDays;
        this.progressBar = progressBar;
        this.previousDayArrow = previousDayArrow;
        this.currentDateTxtStartedC = currentDateTxtStartedC;
        this.nextDayArrow = nextDayArrow;
        this.dateText = dateText;
        this.barChartChallenge = barChartChallenge;
        this.leaveBtnStartedChallenge = leaveBtnStartedChallenge;
        this.dayText = dayText;
        this.challengeProgress = challengeProgress;
        this.progressLayout = progressLayout;
        this.stepCountText = stepCountText;
        this.stepsLabel = stepsLabel;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StepSample inflate(@NonNull LayoutInflater inflater) {
        // With no parent, attachToParent false is the only consistent choice. The root gets no XML
        // layout params until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepSample inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.steps_challenge_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static StepSample bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the views below rootView and returns null when
        // none has the id. The result is cast to the local's type, so a view of another class
        // throws ClassCastException here rather than the NullPointerException below.
        ImageView backArrowSingleChallenge = ViewBindings.findChildViewById(rootView, R.id.back_arrow_single_challenge);
        if (backArrowSingleChallenge == null) {
            // getResourceName yields the package name followed by :id/back_arrow_single_challenge,
            // so the log shows which id is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_arrow_single_challenge));
        }
        TextView startedChallengeTitle = ViewBindings.findChildViewById(rootView, R.id.started_challenge_title);
        if (startedChallengeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.started_challenge_title));
        }
        ImageView infoStartedChallenge = ViewBindings.findChildViewById(rootView, R.id.info_started_challenge);
        if (infoStartedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_started_challenge));
        }
        TextView seeMoreStartedChallenge = ViewBindings.findChildViewById(rootView, R.id.see_more_started_challenge);
        if (seeMoreStartedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.see_more_started_challenge));
        }
        TextView targetSteps = ViewBindings.findChildViewById(rootView, R.id.target_steps);
        if (targetSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.target_steps));
        }
        // The lookup order follows the field order, so the id reported is the first missing one in
        // that order, not in the layout's order.
        CircularProgressIndicator circularProgressIndicatorChallenges = ViewBindings.findChildViewById(rootView, R.id.circular_progress_indicator_challenges);
        if (circularProgressIndicatorChallenges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circular_progress_indicator_challenges));
        }
        TextView circularSteps = ViewBindings.findChildViewById(rootView, R.id.circular_steps);
        if (circularSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circular_steps));
        }
        TextView daysLeftTxt = ViewBindings.findChildViewById(rootView, R.id.days_left_txt);
        if (daysLeftTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.days_left_txt));
        }
        TextView hoursLeftTxt = ViewBindings.findChildViewById(rootView, R.id.hours_left_txt);
        if (hoursLeftTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hours_left_txt));
        }
        TextView minutesLeftTxt = ViewBindings.findChildViewById(rootView, R.id.minutes_left_txt);
        if (minutesLeftTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.minutes_left_txt));
        }
        LinearProgressIndicator linearProgressDays = ViewBindings.findChildViewById(rootView, R.id.linear_progress_days);
        if (linearProgressDays == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.linear_progress_days));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        ImageView previousDayArrow = ViewBindings.findChildViewById(rootView, R.id.previous_day_arrow);
        if (previousDayArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previous_day_arrow));
        }
        TextView currentDateTxtStartedC = ViewBindings.findChildViewById(rootView, R.id.current_date_txt_started_c);
        if (currentDateTxtStartedC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.current_date_txt_started_c));
        }
        ImageView nextDayArrow = ViewBindings.findChildViewById(rootView, R.id.next_day_arrow);
        if (nextDayArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_day_arrow));
        }
        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_text));
        }
        BarChart barChartChallenge = ViewBindings.findChildViewById(rootView, R.id.bar_chart_challenge);
        if (barChartChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bar_chart_challenge));
        }
        MaterialButton leaveBtnStartedChallenge = ViewBindings.findChildViewById(rootView, R.id.leave_btn_started_challenge);
        if (leaveBtnStartedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leave_btn_started_challenge));
        }
        // day_text and date_text are separate ids bound to dayText and dateText. The names differ
        // by one word, so each lookup must pair the right id with the right local.
        TextView dayText = ViewBindings.findChildViewById(rootView, R.id.day_text);
        if (dayText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_text));
        }
        // This is checked after the chart and the leave button, so if both challenge_progress and
        // an earlier id are missing, the earlier one is named.
        ProgressBar challengeProgress = ViewBindings.findChildViewById(rootView, R.id.challenge_progress);
        if (challengeProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_progress));
        }
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
        if (progressLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_layout));
        }
        TextView stepCountText = ViewBindings.findChildViewById(rootView, R.id.step_count_text);
        if (stepCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.step_count_text));
        }
        // This is the last lookup, so a layout that lacks only steps_label still runs all
        // twenty-three earlier lookups before throwing.
        TextView stepsLabel = ViewBindings.findChildViewById(rootView, R.id.steps_label);
        if (stepsLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.steps_label));
        }
        // Arguments must follow the constructor's order. Many are TextView, ImageView or
        // ProgressBar, so a swap compiles but binds the wrong view.
        return new StepSample((LinearLayout) rootView, backArrowSingleChallenge, startedChallengeTitle, infoStartedChallenge, seeMoreStartedChallenge, targetSteps, circularProgressIndicatorChallenges, circularSteps, daysLeftTxt, hoursLeftTxt, minutesLeftTxt, linearProgressDays, progressBar, previousDayArrow, currentDateTxtStartedC, nextDayArrow, dateText, barChartChallenge, leaveBtnStartedChallenge, dayText, challengeProgress, progressLayout, stepCountText, stepsLabel);
    }
}
