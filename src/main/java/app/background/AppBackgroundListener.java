/*
 * Forwards app foreground and background transitions to an AppBackgroundAwareHandler, resuming its
 * action on foreground and pausing it on background. Each transition is wrapped in a
 * PauseResumeRunnable and passed to Threads.ensureInvokedOnHandlerThread together with the
 * handler's own handler field.
 */
package app.background;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class AppBackgroundListener implements AppBackgroundDetector.Listener {
    public final AppBackgroundAwareHandler aware;

    public AppBackgroundListener(AppBackgroundAwareHandler appBackgroundAwareHandler) {
        this.aware = appBackgroundAwareHandler;
    }

    @Override
    public final void onAppEnteredInForeground() {
        AppBackgroundAwareHandler appBackgroundAwareHandler = this.aware;
        // Code 0 makes the runnable call unpauseAction.
        Threads.ensureInvokedOnHandlerThread(appBackgroundAwareHandler.handler, new PauseResumeRunnable(this, 0));
    }

    @Override
    public final void onAppEnteredInBackground() {
        AppBackgroundAwareHandler appBackgroundAwareHandler = this.aware;
        // Code 1 falls to the runnable's default branch, which calls pauseAction.
        Threads.ensureInvokedOnHandlerThread(appBackgroundAwareHandler.handler, new PauseResumeRunnable(this, 1));
    }
}
