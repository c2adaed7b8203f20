package app.dispatch

import android.view.View
import com.example.pedometer.ui.fragments.home.HistoryFragment

/**
 * Toggles the loading image on the history screen.
 */
class ProgressIndicator(
    private val historyFragment: HistoryFragment
) {
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            historyFragment.binding.loadingImage.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the image takes no layout space while hidden.
            historyFragment.binding.loadingImage.visibility = View.GONE
        }
    }
}
