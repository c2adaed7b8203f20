/*
 * Inflates activity_starting and holds its root and starting nav host. The private constructor
 * means an instance comes only from inflate.
 */
package com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/** View binding of activity_starting: the NavHost of StartingActivity. */
public final class ActivityStartingBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView startingNavHost;

    private ActivityStartingBinding(ConstraintLayout root, FragmentContainerView startingNavHost) {
        this.root = root;
        this.startingNavHost = startingNavHost;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityStartingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches root itself; if the startingNavHost id
        // is missing, that field is null.
        View view = inflater.inflate(R.layout.activity_starting, null, false);
        return new ActivityStartingBinding((ConstraintLayout) view, view.findViewById(R.id.startingNavHost));
    }
}
