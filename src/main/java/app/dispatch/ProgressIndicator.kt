package app.dispatch

import android.view.View
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.home.HistoryFragment

/**
 * Toggles the loading image on the history screen.
 */
class ProgressIndicator(
    val historyFragment: HistoryFragment
) {
    /** Called with the adapter's live selection: the delete button shows while anything is selected. */
    fun reactTo(selectedItems: List<StepCountModel>) = setLoadingVisible(selectedItems.isNotEmpty())

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            historyFragment.binding.loadingImage.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the image takes no layout space while hidden.
            historyFragment.binding.loadingImage.visibility = View.GONE
        }
    }
}
