/*
 * Inflates activity_home and keeps typed references to its root, bottom navigation bar and nav
 * host container, so callers avoid repeated findViewById calls. The private constructor makes
 * inflate the only way to get one.
 */
package com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/** View binding of activity_home: the NavHost and the bottom navigation bar of HomeActivity. */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView navHostFragment;

    private ActivityHomeBinding(ConstraintLayout root, BottomNavigationView bottomNavigation,
            FragmentContainerView navHostFragment) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must install root,
        // for example as the content view.
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // The root cast throws if the layout's top view is not a ConstraintLayout; an id missing
        // from the layout leaves its field null.
        return new ActivityHomeBinding((ConstraintLayout) view,
                view.findViewById(R.id.bottomNavigation), view.findViewById(R.id.navHostFragment));
    }
}
