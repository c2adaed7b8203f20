/*
 * Carries one pause-or-resume request from an AppBackgroundListener to the
 * AppBackgroundAwareHandler it wraps, so the choice can run later on whichever thread executes it.
 */
package app.background;

public final class PauseResumeRunnable implements Runnable {
    // 0 resumes the handler's actions, any other value pauses them
    public final int action;
    public final AppBackgroundListener target;

    public PauseResumeRunnable(AppBackgroundListener appBackgroundListener, int i) {
        this.action = i;
        this.target = appBackgroundListener;
    }

    @Override
    public final void run() {
        int i = this.action;
        AppBackgroundListener appBackgroundListener = this.target;
        // Any code other than 0, not only 1, pauses.
        switch (i) {
            case 0:
                appBackgroundListener.aware.unpauseAction();
                break;
            default:
                appBackgroundListener.aware.pauseAction();
                break;
        }
    }
}
