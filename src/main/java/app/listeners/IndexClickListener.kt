/*
 * Handles a click on an item identified by a position index, with the action number deciding how
 * the untyped target is cast. Action 0 applies a track option and closes the popup, actions 1 to 3
 * forward the index to the pager of one of three dots indicator styles, and any other action hands
 * target, index and view to io.bidmachine.media3.ui.m_2.a.
 */
package app.listeners

import android.view.View
import androidx.media3.ui.PlayerControlView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import wf.a_2

class IndexClickListener(
    val target: Any,
    val index : Int,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val trackListHolder = target as TrackListHolder
                val selectedIndices = trackListHolder.selectedIndex
                trackListHolder.controlView.let { trackListener ->
                    if (index != selectedIndices) {
                        // An index outside options throws here, before the dismiss is reached.
                        PlayerControlView.b(trackListener, trackListHolder.options[index])
                    }
                    trackListener.m.dismiss()
                }
            }

            1 -> {
                val dotsIndicator = target as DotsIndicator
                // The index is forwarded only when dots are clickable and it is below the pager's
                // a() value. A null pager yields 0, so a non-negative index never reaches the !!
                // with null.
                if (dotsIndicator.dotsClickable &&
                    index < ((dotsIndicator.pager as a_2?)?.a() ?: 0)
                ) {
                    (dotsIndicator.pager!! as a_2).d(index)
                }
            }

            2 -> {
                // Same guard as action 1, for the spring style.
                val springDotsIndicator = target as SpringDotsIndicator
                if (springDotsIndicator.dotsClickable &&
                    index < ((springDotsIndicator.pager as a_2?)?.a() ?: 0)
                ) {
                    (springDotsIndicator.pager!! as a_2).d(index)
                }
            }

            3 -> {
                // Same guard again, for the worm style.
                val wormDotsIndicator = target as WormDotsIndicator
                if (wormDotsIndicator.dotsClickable &&
                    index < ((wormDotsIndicator.pager as a_2?)?.a() ?: 0)
                ) {
                    (wormDotsIndicator.pager!! as a_2).d(index)
                }
            }

            else -> io.bidmachine.media3.ui.m_2.a(target as io.bidmachine.media3.ui.m_2, index, view)
        }
    }
}
