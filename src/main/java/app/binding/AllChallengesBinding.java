/*
 * Wraps the challenges list layout: inflate creates the views, and bind checks that both required
 * children exist before building the binding. getRoot hands the top ConstraintLayout back to
 * whoever hosts it. A failed lookup stops binding at once, so a binding object always holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Typed references to the views of R.layout.fragment_all_challenges that the code reads, filled by bind.
 */
public final class AllChallengesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView emptyViewLayout;

    @NonNull
    public final ExpandableListView allChallengesListView;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private AllChallengesBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyViewLayout, @NonNull ExpandableListView allChallengesListView) {
        this.root = root;
        this.emptyViewLayout = emptyViewLayout;
        this.allChallengesListView = allChallengesListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AllChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout parameters, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_all_challenges, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    @NonNull
    public static AllChallengesBinding bind(@NonNull View rootView) {
        // The empty view is checked before the list, so when both are absent the empty view's id
        // is the one reported.
        TextView emptyViewLayout = ViewBindings.findChildViewById(rootView, R.id.empty_view_layout);
        if (emptyViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_view_layout));
        }
        ExpandableListView allChallengesListView = ViewBindings.findChildViewById(rootView, R.id.all_challenges_list_view);
        if (allChallengesListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.all_challenges_list_view));
        }
        // The cast requires the layout's top view to be a ConstraintLayout, and any other type
        // throws ClassCastException.
        return new AllChallengesBinding((ConstraintLayout) rootView, emptyViewLayout, allChallengesListView);
    }
}
