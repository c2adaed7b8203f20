package ads.widget.tasks

import androidx.recyclerview.widget.DiffState

/**
 * Relays an ad click to the recycler callback, with no tracking.
 */
internal fun clickRecyclerLambda(callback: DiffState) {
    callback.onAdClick()
}
