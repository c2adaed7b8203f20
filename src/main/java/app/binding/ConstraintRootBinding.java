package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

/**
 * Holder for a layout whose only bound view is its ConstraintLayout root.
 */
public final class ConstraintRootBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    /**
     * Inflates fragment_full_screen_ad (the onboarding ad page) with no parent. The ad container
     * (containerAds) must be in it, though the binding keeps only the root.
     */
    public static ConstraintRootBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_full_screen_ad, null, false);
        if (root.findViewById(R.id.containerAds) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.containerAds));
        }
        return new ConstraintRootBinding((ConstraintLayout) root);
    }
}
