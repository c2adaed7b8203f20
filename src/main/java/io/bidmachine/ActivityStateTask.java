/*
 * Runnable that applies one session state change through SessionLifecycleCallbacks; the lifecycle
 * callbacks create it and pass it to Utils.onBackgroundThread.
 */
package io.bidmachine;

public final class ActivityStateTask implements Runnable {

   // 0 resumes the session, any other value pauses it
   public final int action;

    public ActivityStateTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
                SessionLifecycleCallbacks.resumeSession();
                return;
            default:
                SessionLifecycleCallbacks.pauseSession();
                return;
        }
    }
}
