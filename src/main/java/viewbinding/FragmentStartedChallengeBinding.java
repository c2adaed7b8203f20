/*
 * Binds the started-challenge layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child by id in a fixed order
 * and only then calls the private constructor, so an instance exists only when every view was
 * found. The fields are final and set once, and getRoot returns the same ConstraintLayout the tree
 * was bound from.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.ViewStub;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_started_challenge that the code reads, filled by bind.
 */
public final class FragmentStartedChallengeBinding implements ViewBinding {
    /**
     * The layout's top view itself, not a lookup result; bind casts rootView to ConstraintLayout,
     * so a root of another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Still a placeholder after bind; inflating a ViewStub replaces it in its parent, so this
     * field then no longer points at a view in the tree.
     */
    @NonNull
    public final ViewStub stepsChallengeViewStub;

    @NonNull
    public final ViewStub otherWaterChallengeViewStub;

    @NonNull
    public final ViewStub startedChallengeViewStub;

    /**
     * Plain references: the binding sets no text, so callers fill these.
     */
    @NonNull
    public final TextView textChallengeEndDate;

    @NonNull
    public final TextView textTimeElapsed;

    @NonNull
    public final TextView textTimeElapsedChallenge;

    @NonNull
    public final TextView textProgressSteps;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, after each
     * view has been checked as non-null.
     */
    private FragmentStartedChallengeBinding(@NonNull ConstraintLayout root, @NonNull ViewStub stepsChallengeViewStub, @NonNull ViewStub otherWaterChallengeViewStub, @NonNull ViewStub startedChallengeViewStub, @NonNull TextView textChallengeEndDate, @NonNull TextView textTimeElapsed, @NonNull TextView textTimeElapsedChallenge, @NonNull TextView textProgressSteps) {
        this.root = root;
        this.stepsChallengeViewStub = stepsChallengeViewStub;
        this.otherWaterChallengeViewStub = otherWaterChallengeViewStub;
        this.startedChallengeViewStub = startedChallengeViewStub;
        this.textChallengeEndDate = textChallengeEndDate;
        this.textTimeElapsed = textTimeElapsed;
        this.textTimeElapsedChallenge = textTimeElapsedChallenge;
        this.textProgressSteps = textProgressSteps;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStartedChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout params that the XML declares on the root are
        // not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartedChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and adds the view itself, so what gets bound is the inflated layout
        // and not the parent the inflater would return with true.
        View root = inflater.inflate(R.layout.fragment_started_challenge, parent, false);
        // attachToParent true needs a non-null parent; with a null parent, addView throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static FragmentStartedChallengeBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order, so the exception names the first missing id in this
        // sequence and stops there, even when several are absent.
        ViewStub stepsChallengeViewStub = ViewBindings.findChildViewById(rootView, R.id.steps_challenge_view_stub);
        if (stepsChallengeViewStub == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.steps_challenge_view_stub));
        }
        ViewStub otherWaterChallengeViewStub = ViewBindings.findChildViewById(rootView, R.id.other_water_challenge_view_stub);
        if (otherWaterChallengeViewStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.other_water_challenge_view_stub));
        }
        ViewStub startedChallengeViewStub = ViewBindings.findChildViewById(rootView, R.id.started_challenge_view_stub);
        if (startedChallengeViewStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.started_challenge_view_stub));
        }
        TextView textChallengeEndDate = ViewBindings.findChildViewById(rootView, R.id.text_challenge_end_date);
        if (textChallengeEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_challenge_end_date));
        }
        TextView textTimeElapsed = ViewBindings.findChildViewById(rootView, R.id.text_time_elapsed);
        if (textTimeElapsed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_time_elapsed));
        }
        TextView textTimeElapsedChallenge = ViewBindings.findChildViewById(rootView, R.id.text_time_elapsed_challenge);
        if (textTimeElapsedChallenge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_time_elapsed_challenge));
        }
        TextView textProgressSteps = ViewBindings.findChildViewById(rootView, R.id.text_progress_steps);
        if (textProgressSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_progress_steps));
        }
        // The cast comes only after all seven lookups succeed, so a missing view is reported
        // before a wrong root type.
        return new FragmentStartedChallengeBinding((ConstraintLayout) rootView, stepsChallengeViewStub, otherWaterChallengeViewStub, startedChallengeViewStub, textChallengeEndDate, textTimeElapsed, textTimeElapsedChallenge, textProgressSteps);
    }
}
