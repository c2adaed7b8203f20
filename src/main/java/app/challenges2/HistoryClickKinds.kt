/*
 * Every click, whatever clickType holds, passes the clicked view to ProgressView.a; clickType is
 * stored but never read here.
 */
package app.challenges2

import android.view.View
import com.smaato.sdk.core.ui.ProgressView

/**
 * The default type of the merged HistoryClickListener (any type other than 0 to 4), which goes to
 * ProgressView.a. No caller
 * builds HistoryClickListener with such a type.
 */
internal class HistoryClickKinds(val clickType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ProgressView.a(
            view
        )
    }
}
