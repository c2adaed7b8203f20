/*
 * Holds the profile screen's views in thirty-two final fields that the constructor fills and
 * nothing reassigns. It looks up nothing itself: whoever builds it finds the views and passes them
 * in. @NonNull on the fields and parameters is only a marker for tools, so a null argument is
 * stored as it is rather than rejected.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import androidx.annotation.NonNull;

/** Views of the profile and settings hub (fragment_profile) that ProfileFragment uses. */
public final class ProfileBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout achievementsLayout;

    @NonNull
    public final LinearLayout additionalSettingsLayout;

    @NonNull
    public final IkmWidgetAdView adsView;

    /**
     * darkModeSwitch and waterIntakeSwitch are the AppCompat SwitchCompat, not the platform
     * Switch, so the views passed for them must be that class or a subclass.
     */
    @NonNull
    public final SwitchCompat darkModeSwitch;

    /**
     * This field, like feedbackView, goalView and several others, is typed only as View. The
     * constructor accepts any view for it, and callers get no typed methods without a cast.
     */
    @NonNull
    public final View darkModeView;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final View feedbackView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout goalLayout;

    /**
     * Three TextViews whose names all start with goal. The compiler cannot tell them apart, so
     * only the names guard which one gets written.
     */
    @NonNull
    public final TextView goalStepsTxt;

    @NonNull
    public final TextView goalStepsVal;

    @NonNull
    public final TextView goalTxt;

    @NonNull
    public final View goalView;

    @NonNull
    public final View langsView;

    @NonNull
    public final TextView languageTxt;

    @NonNull
    public final LinearLayout languagesLayout;

    @NonNull
    public final LinearLayout privacyPolicyLayout;

    @NonNull
    public final ConstraintLayout profileClProfile;

    @NonNull
    public final LinearLayout rateUsLayout;

    @NonNull
    public final View rateUsView;

    @NonNull
    public final LinearLayout reminderLayout;

    @NonNull
    public final LinearLayout sensitivityLayout;

    /**
     * sensitivityValTxt and weightValTxt are only held here; the binding never sets their text.
     */
    @NonNull
    public final TextView sensitivityValTxt;

    @NonNull
    public final View sensitivityView;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final View shareView;

    @NonNull
    public final SwitchCompat waterIntakeSwitch;

    @NonNull
    public final View waterView;

    @NonNull
    public final LinearLayout weightLayout;

    @NonNull
    public final TextView weightValTxt;

    @NonNull
    public final View weightView;

    /**
     * After root, the parameters are sorted by name, matching the fields. Many share the types
     * LinearLayout, View or TextView, so swapping two of them compiles and wires the wrong view
     * without warning.
     */
    public ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout achievementsLayout,
            @NonNull LinearLayout additionalSettingsLayout,
            @NonNull IkmWidgetAdView adsView,
            @NonNull SwitchCompat darkModeSwitch,
            @NonNull View darkModeView,
            @NonNull LinearLayout feedbackLayout,
            @NonNull View feedbackView,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout goalLayout,
            @NonNull TextView goalStepsTxt,
            @NonNull TextView goalStepsVal,
            @NonNull TextView goalTxt,
            @NonNull View goalView,
            @NonNull View langsView,
            @NonNull TextView languageTxt,
            @NonNull LinearLayout languagesLayout,
            @NonNull LinearLayout privacyPolicyLayout,
            @NonNull ConstraintLayout profileClProfile,
            @NonNull LinearLayout rateUsLayout,
            @NonNull View rateUsView,
            @NonNull LinearLayout reminderLayout,
            @NonNull LinearLayout sensitivityLayout,
            @NonNull TextView sensitivityValTxt,
            @NonNull View sensitivityView,
            @NonNull LinearLayout shareLayout,
            @NonNull View shareView,
            @NonNull SwitchCompat waterIntakeSwitch,
            @NonNull View waterView,
            @NonNull LinearLayout weightLayout,
            @NonNull TextView weightValTxt,
            @NonNull View weightView) {
        // Each argument goes to the field of the same name, with no checks.
        this.root = root;
        this.achievementsLayout = achievementsLayout;
        this.additionalSettingsLayout = additionalSettingsLayout;
        this.adsView = adsView;
        this.darkModeSwitch = darkModeSwitch;
        this.darkModeView = darkModeView;
        this.feedbackLayout = feedbackLayout;
        this.feedbackView = feedbackView;
        this.frameLayout = frameLayout;
        this.goalLayout = goalLayout;
        this.goalStepsTxt = goalStepsTxt;
        this.goalStepsVal = goalStepsVal;
        this.goalTxt = goalTxt;
        this.goalView = goalView;
        this.langsView = langsView;
        this.languageTxt = languageTxt;
        this.languagesLayout = languagesLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.profileClProfile = profileClProfile;
        this.rateUsLayout = rateUsLayout;
        this.rateUsView = rateUsView;
        this.reminderLayout = reminderLayout;
        this.sensitivityLayout = sensitivityLayout;
        this.sensitivityValTxt = sensitivityValTxt;
        this.sensitivityView = sensitivityView;
        this.shareLayout = shareLayout;
        this.shareView = shareView;
        this.waterIntakeSwitch = waterIntakeSwitch;
        this.waterView = waterView;
        this.weightLayout = weightLayout;
        this.weightValTxt = weightValTxt;
        this.weightView = weightView;
    }
}
