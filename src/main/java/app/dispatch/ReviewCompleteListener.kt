package app.dispatch

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** OnCompleteListener that launches the Play in-app review flow once requestReviewFlow succeeds. */
class ReviewCompleteListener(
    val manager: ReviewManager,
    val activity: FragmentActivity
) : OnCompleteListener<ReviewInfo> {
    /**
     * Only a successful task has a ReviewInfo. Task.getResult throws on a failed task, so that
     * branch only logs.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // Completion and failure of the launched flow go to ReviewFlowListener kinds 0 and 1.
            flow.addOnCompleteListener(ReviewFlowListener(0))
            flow.addOnFailureListener(ReviewFlowListener(1))
        } else {
            Log.i("MyRatingTag", "showInAppRating: error")
        }
    }
}
