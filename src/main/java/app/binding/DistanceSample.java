/*
 * Inflates R.layout.other_water_challenge_layout and resolves fifty-three views into final typed
 * fields: title and navigation icons, step and day progress indicators, previous and next day
 * arrows with date texts, a bar chart, yes and no answer controls, three answer cards and a group
 * of result widgets. Both inflate overloads end in bind, which checks each id in declaration order
 * and throws NullPointerException at the first absent one, so a constructed instance has every
 * field set. bind casts the root to LinearLayout. getElapsedTime reads no views or fields; it only
 * adds a duration to an "h:mm" string and formats the sum.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.other_water_challenge_layout that the code reads, filled by bind.
 */
public final class DistanceSample implements ViewBinding {
    /**
     * A started challenge's elapsed time: the stored "h:mm" text plus {@code sinceMillis}, as "h:mm"
     * (app.challenges2's end-date loader).
     */
    @NonNull
    public String getElapsedTime(@Nullable String stored, long sinceMillis) {
        // Integer division drops partial minutes: 90,000 ms gives 1 and 59,999 ms gives 0.
        long minutes = sinceMillis / 60000L;
        // A null stored value, or one without a colon, adds nothing, so only sinceMillis counts;
        // null with 7,200,000 ms yields "2:00".
        if (stored != null && stored.contains(":")) {
            // Only the first two parts are read, so "1:30:15" counts as 1 h 30 min; each part is
            // trimmed, and non-numeric text makes Long.parseLong throw NumberFormatException.
            String[] parts = stored.split(":");
            // Example: stored "1:30" and sinceMillis 900,000 give 15 + 60 + 30 = 105 minutes.
            minutes += Long.parseLong(parts[0].trim()) * 60 + Long.parseLong(parts[1].trim());
        }
        // Hours are not wrapped at 24, so 1,500 minutes prints "25:00". Locale.US keeps ASCII
        // digits whatever the device locale, and %02d pads the minutes, so 105 minutes prints
        // "1:45" and 61 prints "1:01".
        return String.format(java.util.Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The inflated root that getRoot returns, the same view bind received.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The first id bind checks, so a root that is not a ViewGroup, or a layout with none of these
     * views, is reported under back_arrow_single_challenge.
     */
    @NonNull
    public final ImageView backArrowSingleChallenge;

    @NonNull
    public final TextView startedChallengeTitle;

    @NonNull
    public final ImageView infoStartedChallenge;

    @NonNull
    public final TextView seeMoreStartedChallenge;

    /**
     * Typed TextView, which Material buttons and other TextView subclasses also satisfy; only a
     * view outside that hierarchy under target_steps fails the cast in bind.
     */
    @NonNull
    public final TextView targetSteps;

    /**
     * One of five CircularProgressIndicator fields, each from its own id, so updating one leaves
     * the other four unchanged.
     */
    @NonNull
    public final CircularProgressIndicator circularProgressIndicatorChallenges;

    @NonNull
    public final TextView circularSteps;

    /**
     * Days, hours and minutes come from three separate ids; getElapsedTime returns one "h:mm"
     * string and writes none of these views.
     */
    @NonNull
    public final TextView daysLeftTxt;

    @NonNull
    public final TextView hoursLeftTxt;

    @NonNull
    public final TextView minutesLeftTxt;

    /**
     * The only LinearProgressIndicator in the binding; progressBar and challengeProgress are plain
     * ProgressBar widgets, a different class with its own progress calls.
     */
    @NonNull
    public final LinearProgressIndicator linearProgressDays;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView previousDayArrow;

    /**
     * Sits between previousDayArrow and nextDayArrow in both the declaration and the lookup order,
     * so when several of the three are missing the previous arrow is reported first.
     */
    @NonNull
    public final TextView currentDateTxtStartedC;

    @NonNull
    public final ImageView nextDayArrow;

    /**
     * Read from R.id.date_text, an id DailyReportsBinding also reads; each binding resolves it
     * within the view tree it was given, so the two fields refer to views of different inflations.
     */
    @NonNull
    public final TextView dateText;

    /**
     * An MPAndroidChart BarChart that the binding only references; no data, axes or styling are
     * set here.
     */
    @NonNull
    public final BarChart barChartChallenge;

    /**
     * A MaterialButton, so a plain ImageView or Button under leave_btn_started_challenge fails the
     * cast in bind.
     */
    @NonNull
    public final MaterialButton leaveBtnStartedChallenge;

    @NonNull
    public final ImageView challengeImage;

    @NonNull
    public final TextView dayLabel;

    /**
     * A separate id from dayLabel, so the layout must contain both and each is set on its own.
     */
    @NonNull
    public final TextView dayLabelText;

    @NonNull
    public final ProgressBar challengeProgress;

    @NonNull
    public final CircularProgressIndicator challengeProgressIndicator;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * questionLayout, answerButtons, resultLayout and resultStatusLayout are bound as
     * LinearLayout, so their children can be reached through ViewGroup methods without a cast.
     */
    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView answerPrompt;

    @NonNull
    public final LinearLayout answerButtons;

    /**
     * yesBtn and yesButton are distinct ids and bind requires both; yesBtn must be a
     * MaterialButton while yesButton may be any View.
     */
    @NonNull
    public final MaterialButton yesBtn;

    /**
     * Typed plain View, so its lookup can fail only when the id is absent, never by class; using
     * button or text methods on it needs a cast.
     */
    @NonNull
    public final View yesButton;

    @NonNull
    public final TextView yesTxt;

    /**
     * Like yesBtn, a MaterialButton that must exist alongside the separate noButton and noTxt ids.
     */
    @NonNull
    public final MaterialButton noBtn;

    /**
     * Typed plain View like yesButton, so only its absence can make bind throw.
     */
    @NonNull
    public final View noButton;

    @NonNull
    public final TextView noTxt;

    /**
     * The happy, primary and sad answer cards are MaterialCardView; their inner views are separate
     * fields, not reached through the cards.
     */
    @NonNull
    public final MaterialCardView happyAnswerCard;

    @NonNull
    public final ImageView happyAnswerIcon;

    @NonNull
    public final TextView happyAnswerLabel;

    @NonNull
    public final MaterialCardView primaryAnswerCard;

    @NonNull
    public final ImageView primaryAnswerImage;

    @NonNull
    public final TextView primaryAnswerText;

    /**
     * The sad group binds four inner views (icon, image, label, text), while the happy group binds
     * an icon and a label and the primary group an image and a text.
     */
    @NonNull
    public final MaterialCardView sadAnswerCard;

    @NonNull
    public final ImageView sadAnswerIcon;

    @NonNull
    public final ImageView sadAnswerImage;

    @NonNull
    public final TextView sadAnswerLabel;

    @NonNull
    public final TextView sadAnswerText;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout resultStatusLayout;

    /**
     * A MaterialCardView distinct from the three answer cards, looked up after resultLayout and
     * resultStatusLayout.
     */
    @NonNull
    public final MaterialCardView resultCard;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final TextView resultText;

    /**
     * resultIndicator and resultProgressIndicator are two separate CircularProgressIndicator ids,
     * both required, and the last two views bind checks.
     */
    @NonNull
    public final CircularProgressIndicator resultIndicator;

    @NonNull
    public final CircularProgressIndicator resultProgressIndicator;

    /**
     * Private and called only from bind, after all fifty-three lookups passed their null checks;
     * the parameter order matches the field order, and many neighbours share a type, so a reorder
     * would still compile.
     */
    private DistanceSample(@NonNull LinearLayout root, @NonNull ImageView backArrowSingleChallenge, @NonNull TextView startedChallengeTitle, @NonNull ImageView infoStartedChallenge, @NonNull TextView seeMoreStartedChallenge, @NonNull TextView targetSteps, @NonNull CircularProgressIndicator circularProgressIndicatorChallenges, @NonNull TextView circularSteps, @NonNull TextView daysLeftTxt, @NonNull TextView hoursLeftTxt, @NonNull TextView minutesLeftTxt, @NonNull LinearProgressIndicator linearProgressDays, @NonNull ProgressBar progressBar, @NonNull ImageView previousDayArrow, @NonNull TextView currentDateTxtStartedC, @NonNull ImageView nextDayArrow, @NonNull TextView dateText, @NonNull BarChart barChartChallenge, @NonNull MaterialButton leaveBtnStartedChallenge, @NonNull ImageView challengeImage, @NonNull TextView dayLabel, @NonNull TextView dayLabelText, @NonNull ProgressBar challengeProgress, @NonNull CircularProgressIndicator challengeProgressIndicator, @NonNull CircularProgressIndicator progressIndicator, @NonNull LinearLayout questionLayout, @NonNull ImageView questionImage, @NonNull TextView questionText, @NonNull TextView answerPrompt, @NonNull LinearLayout answerButtons, @NonNull MaterialButton yesBtn, @NonNull View yesButton, @NonNull TextView yesTxt, @NonNull MaterialButton noBtn, @NonNull View noButton, @NonNull TextView noTxt, @NonNull MaterialCardView happyAnswerCard, @NonNull ImageView happyAnswerIcon, @NonNull TextView happyAnswerLabel, @NonNull MaterialCardView primaryAnswerCard, @NonNull ImageView primaryAnswerImage, @NonNull TextView primaryAnswerText, @NonNull MaterialCardView sadAnswerCard, @NonNull ImageView sadAnswerIcon, @NonNull ImageView sadAnswerImage, @NonNull TextView sadAnswerLabel, @NonNull TextView sadAnswerText, @NonNull LinearLayout resultLayout, @NonNull LinearLayout resultStatusLayout, @NonNull MaterialCardView resultCard, @NonNull ImageView resultIcon, @NonNull TextView resultText, @NonNull CircularProgressIndicator resultIndicator, @NonNull CircularProgressIndicator resultProgressIndicator) {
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
        this.challengeImage = challengeImage;
        this.dayLabel = dayLabel;
        this.dayLabelText = dayLabelText;
        this.challengeProgress = challengeProgress;
        this.challengeProgressIndicator = challengeProgressIndicator;
        this.progressIndicator = progressIndicator;
        this.questionLayout = questionLayout;
        this.questionImage = questionImage;
        this.questionText = questionText;
        this.answerPrompt = answerPrompt;
        this.answerButtons = answerButtons;
        this.yesBtn = yesBtn;
        this.yesButton = yesButton;
        this.yesTxt = yesTxt;
        this.noBtn = noBtn;
        this.noButton = noButton;
        this.noTxt = noTxt;
        this.happyAnswerCard = happyAnswerCard;
        this.happyAnswerIcon = happyAnswerIcon;
        this.happyAnswerLabel = happyAnswerLabel;
        this.primaryAnswerCard = primaryAnswerCard;
        this.primaryAnswerImage = primaryAnswerImage;
        this.primaryAnswerText = primaryAnswerText;
        this.sadAnswerCard = sadAnswerCard;
        this.sadAnswerIcon = sadAnswerIcon;
        this.sadAnswerImage = sadAnswerImage;
        this.sadAnswerLabel = sadAnswerLabel;
        this.sadAnswerText = sadAnswerText;
        this.resultLayout = resultLayout;
        this.resultStatusLayout = resultStatusLayout;
        this.resultCard = resultCard;
        this.resultIcon = resultIcon;
        this.resultText = resultText;
        this.resultIndicator = resultIndicator;
        this.resultProgressIndicator = resultProgressIndicator;
    }

    /**
     * Returns LinearLayout, narrowing ViewBinding's View return type, so callers can use
     * LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with no parent, so the root's layout_ attributes stay
     * unresolved until it is added somewhere.
     */
    @NonNull
    public static DistanceSample inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static DistanceSample inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself; with true it
        // would return parent, and bind's LinearLayout cast would apply to the wrong view.
        View root = inflater.inflate(R.layout.other_water_challenge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static DistanceSample bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, and
        // otherwise calls findViewById on each child in order, so when an id occurs more than once
        // the match under the earliest child wins.
        ImageView backArrowSingleChallenge = ViewBindings.findChildViewById(rootView, R.id.back_arrow_single_challenge);
        if (backArrowSingleChallenge == null) {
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
        // The generic lookup returns the type the assignment asks for, so a view of another class
        // throws ClassCastException here, a failure the null check below cannot catch.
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
        ImageView challengeImage = ViewBindings.findChildViewById(rootView, R.id.challenge_image);
        if (challengeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_image));
        }
        TextView dayLabel = ViewBindings.findChildViewById(rootView, R.id.day_label);
        if (dayLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_label));
        }
        TextView dayLabelText = ViewBindings.findChildViewById(rootView, R.id.day_label_text);
        if (dayLabelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_label_text));
        }
        ProgressBar challengeProgress = ViewBindings.findChildViewById(rootView, R.id.challenge_progress);
        if (challengeProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_progress));
        }
        CircularProgressIndicator challengeProgressIndicator = ViewBindings.findChildViewById(rootView, R.id.challenge_progress_indicator);
        if (challengeProgressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_progress_indicator));
        }
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_indicator));
        }
        LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, R.id.question_layout);
        if (questionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_layout));
        }
        ImageView questionImage = ViewBindings.findChildViewById(rootView, R.id.question_image);
        if (questionImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_image));
        }
        TextView questionText = ViewBindings.findChildViewById(rootView, R.id.question_text);
        if (questionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_text));
        }
        TextView answerPrompt = ViewBindings.findChildViewById(rootView, R.id.answer_prompt);
        if (answerPrompt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.answer_prompt));
        }
        LinearLayout answerButtons = ViewBindings.findChildViewById(rootView, R.id.answer_buttons);
        if (answerButtons == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.answer_buttons));
        }
        MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, R.id.yes_btn);
        if (yesBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_btn));
        }
        // Assigned to View, so unlike most lookups here no class check can fail; only a missing id
        // throws.
        View yesButton = ViewBindings.findChildViewById(rootView, R.id.yes_button);
        if (yesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_button));
        }
        TextView yesTxt = ViewBindings.findChildViewById(rootView, R.id.yes_txt);
        if (yesTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_txt));
        }
        MaterialButton noBtn = ViewBindings.findChildViewById(rootView, R.id.no_btn);
        if (noBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_btn));
        }
        // Like yesButton, typed View, so only absence can fail.
        View noButton = ViewBindings.findChildViewById(rootView, R.id.no_button);
        if (noButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_button));
        }
        TextView noTxt = ViewBindings.findChildViewById(rootView, R.id.no_txt);
        if (noTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_txt));
        }
        MaterialCardView happyAnswerCard = ViewBindings.findChildViewById(rootView, R.id.happy_answer_card);
        if (happyAnswerCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.happy_answer_card));
        }
        ImageView happyAnswerIcon = ViewBindings.findChildViewById(rootView, R.id.happy_answer_icon);
        if (happyAnswerIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.happy_answer_icon));
        }
        TextView happyAnswerLabel = ViewBindings.findChildViewById(rootView, R.id.happy_answer_label);
        if (happyAnswerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.happy_answer_label));
        }
        MaterialCardView primaryAnswerCard = ViewBindings.findChildViewById(rootView, R.id.primary_answer_card);
        if (primaryAnswerCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_answer_card));
        }
        ImageView primaryAnswerImage = ViewBindings.findChildViewById(rootView, R.id.primary_answer_image);
        if (primaryAnswerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_answer_image));
        }
        TextView primaryAnswerText = ViewBindings.findChildViewById(rootView, R.id.primary_answer_text);
        if (primaryAnswerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_answer_text));
        }
        MaterialCardView sadAnswerCard = ViewBindings.findChildViewById(rootView, R.id.sad_answer_card);
        if (sadAnswerCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sad_answer_card));
        }
        ImageView sadAnswerIcon = ViewBindings.findChildViewById(rootView, R.id.sad_answer_icon);
        if (sadAnswerIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sad_answer_icon));
        }
        ImageView sadAnswerImage = ViewBindings.findChildViewById(rootView, R.id.sad_answer_image);
        if (sadAnswerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sad_answer_image));
        }
        TextView sadAnswerLabel = ViewBindings.findChildViewById(rootView, R.id.sad_answer_label);
        if (sadAnswerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sad_answer_label));
        }
        TextView sadAnswerText = ViewBindings.findChildViewById(rootView, R.id.sad_answer_text);
        if (sadAnswerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sad_answer_text));
        }
        LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, R.id.result_layout);
        if (resultLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_layout));
        }
        LinearLayout resultStatusLayout = ViewBindings.findChildViewById(rootView, R.id.result_status_layout);
        if (resultStatusLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_status_layout));
        }
        MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
        if (resultCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_card));
        }
        ImageView resultIcon = ViewBindings.findChildViewById(rootView, R.id.result_icon);
        if (resultIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_icon));
        }
        TextView resultText = ViewBindings.findChildViewById(rootView, R.id.result_text);
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_text));
        }
        CircularProgressIndicator resultIndicator = ViewBindings.findChildViewById(rootView, R.id.result_indicator);
        if (resultIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_indicator));
        }
        // The last lookup, so its message appears only when every other id is present.
        CircularProgressIndicator resultProgressIndicator = ViewBindings.findChildViewById(rootView, R.id.result_progress_indicator);
        if (resultProgressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_progress_indicator));
        }
        // The root cast runs only after all lookups succeed, so a missing view is reported before
        // a wrong root class.
        return new DistanceSample((LinearLayout) rootView, backArrowSingleChallenge, startedChallengeTitle, infoStartedChallenge, seeMoreStartedChallenge, targetSteps, circularProgressIndicatorChallenges, circularSteps, daysLeftTxt, hoursLeftTxt, minutesLeftTxt, linearProgressDays, progressBar, previousDayArrow, currentDateTxtStartedC, nextDayArrow, dateText, barChartChallenge, leaveBtnStartedChallenge, challengeImage, dayLabel, dayLabelText, challengeProgress, challengeProgressIndicator, progressIndicator, questionLayout, questionImage, questionText, answerPrompt, answerButtons, yesBtn, yesButton, yesTxt, noBtn, noButton, noTxt, happyAnswerCard, happyAnswerIcon, happyAnswerLabel, primaryAnswerCard, primaryAnswerImage, primaryAnswerText, sadAnswerCard, sadAnswerIcon, sadAnswerImage, sadAnswerLabel, sadAnswerText, resultLayout, resultStatusLayout, resultCard, resultIcon, resultText, resultIndicator, resultProgressIndicator);
    }
}
