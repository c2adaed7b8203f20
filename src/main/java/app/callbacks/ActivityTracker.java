package app.callbacks;

import android.app.Application;

import androidx.lifecycle.w_2;

/**
 * Visibility flag shared through a static field; it starts true before any callback runs.
 */
public abstract class ActivityTracker implements w_2, Application.ActivityLifecycleCallbacks {

    /**
     * Mutable and unsynchronized, so every reader sees whatever the last writer stored.
     */
    public static boolean isVisible = true;
}
