/*
 * One class serves several behaviours chosen by kind. Each override switches on kind and casts
 * target to the type that kind needs, so a target of the wrong type throws ClassCastException on
 * the first event. A kind with no branch ignores the event.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2

/**
 * The library half of the merged OnboardingPageDispatcher: kind 0 calls b(false) on its target on
 * a scroll-state change and on a page selection; kind 3 forwards each scroll. Nothing in the app
 * builds these kinds.
 */
class LibraryPageCallback(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // Kind 0 ignores the scroll state and only calls b(false) on its target, the same call
            // it makes on page selection.
            0 -> (target as w0.a_2).b(false)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        when (kind) {
            // Kind 3 passes the offset first and the position second, the reverse of the order
            // ViewPager2 supplies them.
            3 -> (target as vf.f_2).a(positionOffset, position)
        }
    }

    /**
     * One swipe brings several scroll-state changes as well as this selection, so kind 0 makes its
     * call more than once per swipe.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (target as w0.a_2).b(false)
        }
    }
}
