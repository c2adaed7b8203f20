/*
 * Bundles the history screen's views as constructor properties. The getters below only forward to
 * those properties, so every alias returns the very same view instance and holds no state of its
 * own.
 */
package databinding

import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Views of the step history screen (fragment_history), which HistoryFragment looks up itself. Its
 * helpers read the week list, the empty-list text and the delete button under other names too.
 */
class HistoryBinding(
    val root: ConstraintLayout,
    val adsView: IkmWidgetAdView,
    val backBtnHistory: ImageView,
    val deleteBtnHistory: ImageView,
    val deleteBtnHistoryFragment: ImageView,
    val endGuidelineHistory: Guideline,
    val noDataTxtHistory: TextView,
    val rangeConstraintHistory: ConstraintLayout,
    val rangeTxtHistory: TextView,
    val startGuidelineHistory: Guideline,
    val stepsHistoryEl: ExpandableListView,
    val toolbarHistory: Toolbar,
    val toolbarTitleHistory: TextView,
) {
    /**
     * Both list aliases return stepsHistoryEl, so replacing the list view means changing only the
     * constructor argument.
     */
    val likeExpandableListView: ExpandableListView get() = stepsHistoryEl
    val historyListView: ExpandableListView get() = stepsHistoryEl
    /**
     * Both empty-text aliases return noDataTxtHistory, so a change made through either name shows
     * on the same TextView.
     */
    val emptyListTextView: TextView get() = noDataTxtHistory
    val noDataText: TextView get() = noDataTxtHistory

    /** Shown while rows are selected for deletion. */
    val loadingImage: ImageView get() = deleteBtnHistory
}
