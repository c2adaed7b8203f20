/*
 * Only writes info-level lines under the tag "MyRatingTag" and changes no state. The kind field is
 * stored but not read here.
 */
package app.dispatch

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * The review flow's listeners (MultiTypeDispatcher's kinds 0 and 1, whose other kinds serve vendor
 * SDKs): kind 0 logs the launched flow's completion, kind 1 its failure.
 */
class ReviewFlowListener(val kind: Int) : OnCompleteListener<Void>, OnFailureListener {
    override fun onComplete(task: Task<Void>) {
        // task.result is read only when the task succeeded, because Task.getResult throws on a
        // failed task; otherwise null is logged. For this Void task, a successful result is null
        // anyway.
        Log.i("MyRatingTag", "showInAppRating: result -> " + (if (task.isSuccessful) task.result else null))
        Log.i("MyRatingTag", "showInAppRating: exception -> " + task.exception)
        Log.i("MyRatingTag", "showInAppRating: success -> " + task.isSuccessful)
        Log.i("MyRatingTag", "showInAppRating: complete -> " + task.isComplete)
    }

    override fun onFailure(e: Exception) {
        Log.i("MyRatingTag", "showInAppRating: ", e)
    }
}
