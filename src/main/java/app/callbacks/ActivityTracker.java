/*
 * Abstract base for activity lifecycle and lifecycle-observer callbacks, with a static visibility
 * flag that starts true.
 */
package app.callbacks;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

public abstract class ActivityTracker implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static boolean isVisible = true;
}
