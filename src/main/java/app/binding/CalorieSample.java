/*
 * Gives typed access to the views of the water challenge start layout. bind looks each view up by
 * id under an already inflated root, builds the object through the constructor, and then fills the
 * non-final named fields with a second round of lookups. Where both rounds use the same id, a
 * final field and a named field hold one view; for example, barChart and barChartChallenge both
 * get R.id.bar_chart_challenge. Any absent id stops binding with a NullPointerException, and a
 * view of the wrong class surfaces as a ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class CalorieSample {
    /**
     * The final fields are matched to bind's lookups by argument position, not by field name. In
     * bind, totalText receives R.id.circular_steps and averageText receives R.id.target_steps, so
     * they are the same objects as circularSteps and targetSteps.
     */
    public final BarChart barChart;

    public final MaterialButton filterButton;

    public final CircularProgressIndicator progressIndicator;

    public final TextView totalText;

    public final TextView averageText;

    public final TextView maxText;

    public final TextView minText;

    public final MaterialButton shareButton;

    public final TextView dateText;

    public final LinearProgressIndicator linearProgress;

    public final TextView noteText;

    public final ImageView iconView;

    public final TextView summaryText;

    public final TextView footerText;

    // Views of R.layout.water_challenge_start_layout that the started water challenge reads;
    // bind fills them after the constructor.
    public ImageView backArrowSingleChallenge;

    public TextView startedChallengeTitle;

    public ImageView infoStartedChallenge;

    public TextView seeMoreStartedChallenge;

    public TextView targetSteps;

    public CircularProgressIndicator circularProgressIndicatorChallenges;

    public TextView circularSteps;

    public TextView daysLeftTxt;

    public TextView hoursLeftTxt;

    public TextView minutesLeftTxt;

    public LinearProgressIndicator linearProgressDays;

    public ImageView previousDayArrow;

    public TextView currentDateTxtStartedC;

    public ImageView nextDayArrow;

    public BarChart barChartChallenge;

    public MaterialButton leaveBtnStartedChallenge;

    public TextView progressText;

    public TextView dayTitleText;

    public TextView hintText;

    public TextView statusText;

    public MaterialButton statusButton;

    public MaterialButton completedButton;

    public LinearLayout waterControls;

    public MaterialButton drinkWaterButton;

    public MaterialCardView blueWaterCard;

    public RecyclerView challengesRvWater;


    // Some of the passed views are not kept as fields.
    public CalorieSample(final ImageView headerIcon, final BarChart barChart, final MaterialButton filterButton,
            final RecyclerView recyclerView, final CircularProgressIndicator progressIndicator,
            final TextView totalText, final TextView averageText, final TextView maxText, final TextView minText,
            final MaterialButton shareButton, final TextView dateText, final ImageView arrowIcon,
            final MaterialButton cycleButton, final LinearProgressIndicator linearProgress, final TextView noteText,
            final ImageView infoIcon, final ImageView iconView, final TextView titleText,
            final TextView subtitleText, final TextView summaryText, final TextView footerText) {
        // headerIcon, recyclerView, arrowIcon, cycleButton, infoIcon, titleText and subtitleText
        // are dropped here. bind still runs find on each of them, so their ids must exist in the
        // layout or binding fails before the object is built.
        this.barChart = barChart;
        this.filterButton = filterButton;
        this.progressIndicator = progressIndicator;
        this.totalText = totalText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.linearProgress = linearProgress;
        this.noteText = noteText;
        this.iconView = iconView;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

    /**
     * Binds the inflated water challenge stub. Throws NullPointerException naming the first view
     * id the layout lacks.
     */
    @NonNull
    public static CalorieSample bind(@NonNull View root) {
        // Java evaluates these arguments left to right, so the first missing id in this list is
        // the one named in the exception, and no object is created. Several ids here, such as
        // bar_chart_challenge, circular_steps and target_steps, are looked up again below and find
        // the same view while the tree is unchanged.
        CalorieSample sample = new CalorieSample(find(root, R.id.back_arrow_single_challenge),
                find(root, R.id.bar_chart_challenge), find(root, R.id.filter_button),
                find(root, R.id.challenges_rv_water), find(root, R.id.progress_indicator),
                find(root, R.id.circular_steps), find(root, R.id.target_steps), find(root, R.id.max_text),
                find(root, R.id.progress_text), find(root, R.id.share_button),
                find(root, R.id.current_date_txt_started_c), find(root, R.id.next_day_arrow),
                find(root, R.id.status_button), find(root, R.id.linear_progress), find(root, R.id.status_text),
                find(root, R.id.info_started_challenge), find(root, R.id.icon_view),
                find(root, R.id.started_challenge_title), find(root, R.id.hint_text),
                find(root, R.id.day_title_text), find(root, R.id.footer_text));
        // Some ids are first checked in this block: see_more_started_challenge,
        // circular_progress_indicator_challenges, the days, hours and minutes texts,
        // linear_progress_days, previous_day_arrow, leave_btn_started_challenge, completed_button,
        // water_controls, drink_water_button and blue_water_card. If one of them is missing, the
        // exception leaves bind and the half-filled sample is discarded.
        sample.backArrowSingleChallenge = find(root, R.id.back_arrow_single_challenge);
        sample.startedChallengeTitle = find(root, R.id.started_challenge_title);
        sample.infoStartedChallenge = find(root, R.id.info_started_challenge);
        sample.seeMoreStartedChallenge = find(root, R.id.see_more_started_challenge);
        sample.targetSteps = find(root, R.id.target_steps);
        sample.circularProgressIndicatorChallenges = find(root, R.id.circular_progress_indicator_challenges);
        sample.circularSteps = find(root, R.id.circular_steps);
        sample.daysLeftTxt = find(root, R.id.days_left_txt);
        sample.hoursLeftTxt = find(root, R.id.hours_left_txt);
        sample.minutesLeftTxt = find(root, R.id.minutes_left_txt);
        sample.linearProgressDays = find(root, R.id.linear_progress_days);
        sample.previousDayArrow = find(root, R.id.previous_day_arrow);
        sample.currentDateTxtStartedC = find(root, R.id.current_date_txt_started_c);
        sample.nextDayArrow = find(root, R.id.next_day_arrow);
        sample.barChartChallenge = find(root, R.id.bar_chart_challenge);
        sample.leaveBtnStartedChallenge = find(root, R.id.leave_btn_started_challenge);
        sample.progressText = find(root, R.id.progress_text);
        sample.dayTitleText = find(root, R.id.day_title_text);
        sample.hintText = find(root, R.id.hint_text);
        sample.statusText = find(root, R.id.status_text);
        sample.statusButton = find(root, R.id.status_button);
        sample.completedButton = find(root, R.id.completed_button);
        sample.waterControls = find(root, R.id.water_controls);
        sample.drinkWaterButton = find(root, R.id.drink_water_button);
        sample.blueWaterCard = find(root, R.id.blue_water_card);
        sample.challengesRvWater = find(root, R.id.challenges_rv_water);
        return sample;
    }

    /**
     * find returns the view as whatever type the caller's assignment or parameter expects. Because
     * of erasure the cast is unchecked, so a view of the wrong class fails with ClassCastException
     * at the call site in bind, not inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id's full resource name, such as package:id/target_steps,
            // not the raw integer, so the message identifies the missing view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
