/*
 * Callback pair for a fetch: onComplete receives the finished Task, onError the failure.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Task;

public interface FetchResultListener {
    void onComplete(Task task);

    void onError(Exception e);
}
