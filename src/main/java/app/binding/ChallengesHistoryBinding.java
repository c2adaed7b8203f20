/*
 * Inflates R.layout.fragment_challenges_history and resolves its three header icons, title text,
 * tab strip and ViewPager2 into final typed fields. Both inflate overloads end in bind, which
 * looks each id up in declaration order and throws before anything is constructed if one is
 * absent, so every field is set once an instance exists. bind casts the root to ConstraintLayout,
 * so the layout's top view must be that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_challenges_history that the code reads, filled by bind.
 */
public final class ChallengesHistoryBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; it is the same object bind received, not a child of
     * it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Resolved from R.id.action_button, which CompletedChallengeBinding reads as a MaterialButton;
     * each binding casts to the class its own layout uses, and a mismatch throws
     * ClassCastException inside bind rather than failing the null check.
     */
    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView calendarBtnChallengesHistory;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TabLayout tabLayoutChallengesHistory;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ChallengesHistoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView actionButton, @NonNull TextView titleText, @NonNull ImageView calendarBtnChallengesHistory, @NonNull ImageView clearButton, @NonNull TabLayout tabLayoutChallengesHistory, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.calendarBtnChallengesHistory = calendarBtnChallengesHistory;
        this.clearButton = clearButton;
        this.tabLayoutChallengesHistory = tabLayoutChallengesHistory;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent; the root's layout_ attributes then have no parent to be resolved
     * against until the view is added somewhere.
     */
    @NonNull
    public static ChallengesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it.
     */
    @NonNull
    public static ChallengesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand below, so root is always the
        // inflated layout itself, which bind needs for its cast; passing parent still lets the
        // root pick up layout params from it.
        View root = inflater.inflate(R.layout.fragment_challenges_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static ChallengesHistoryBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches rootView's children and their descendants and
        // returns null when rootView is not a ViewGroup, in which case this first check is the one
        // that throws.
        ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        ImageView calendarBtnChallengesHistory = ViewBindings.findChildViewById(rootView, R.id.calendar_btn_challenges_history);
        if (calendarBtnChallengesHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.calendar_btn_challenges_history));
        }
        ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clear_button));
        }
        TabLayout tabLayoutChallengesHistory = ViewBindings.findChildViewById(rootView, R.id.tab_layout_challenges_history);
        if (tabLayoutChallengesHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout_challenges_history));
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
        }
        return new ChallengesHistoryBinding((ConstraintLayout) rootView, actionButton, titleText, calendarBtnChallengesHistory, clearButton, tabLayoutChallengesHistory, viewPager);
    }
}
