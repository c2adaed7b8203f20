/*
 * Immutable holder that keeps the single HealthFragment reference passed in at construction.
 */
package app.history;

import com.example.pedometer.ui.fragments.health.HealthFragment;

public final class HealthFragmentHolder {
    public final HealthFragment fragment;

    public HealthFragmentHolder(HealthFragment healthFragment) {
        this.fragment = healthFragment;
    }
}
