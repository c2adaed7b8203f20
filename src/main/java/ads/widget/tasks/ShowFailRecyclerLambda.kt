package ads.widget.tasks

import androidx.recyclerview.widget.DiffState
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards a show failure straight to the recycler callback, nothing else.
 */
internal fun showFailRecyclerLambda(callback: DiffState, error: IKAdError) {
    callback.onAdShowFail(error)
}
