/*
 * Activity lifecycle listener that keeps the top activity current and pauses or resumes the
 * SessionManager session. Started and resumed activities are recorded in TopActivityHolder. Resume
 * and pause each queue an ActivityStateTask through Utils.onBackgroundThread, and that task calls
 * the static resumeSession or pauseSession here. Every callback and session call swallows any
 * Throwable, so tracking failures never reach the app's lifecycle dispatch.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Utils;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static void pauseSession() {
        pauseSessionSafely();
    }

    public static void resumeSession() {
        resumeSessionSafely();
    }

    private static void pauseSessionSafely() {
        // Any failure from SessionManager is dropped, so callers never see an exception.
        try {
            SessionManager.get().pause();
        } catch (Throwable ignored) {
        }
    }

    private static void resumeSessionSafely() {
        try {
            SessionManager.get().resume();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            TopActivityHolder.setTopActivity(activity);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            // Set before the resume task is queued, so the holder already points at this activity.
            TopActivityHolder.setTopActivity(activity);
            // Code 0 makes the task resume the session; pause below uses 1.
            Utils.onBackgroundThread(new ActivityStateTask(0));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            Utils.onBackgroundThread(new ActivityStateTask(1));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

}
