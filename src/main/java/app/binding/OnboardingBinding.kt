/*
 * Stores the onboarding views exactly as the caller passes them and does no lookups of its own, so
 * their types and order are the caller's responsibility.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * View binding of fragment_onboarding, built by OnboardingViewFactory (kind 0) from the views it
 * looks up. The page callback and the back press read the pager as viewPager and the guideline as
 * guideline: they are the same views.
 */
class OnboardingBinding(
    val root: ConstraintLayout,
    val adsView: IkmWidgetAdView,
    val adsViewNative: IkmWidgetAdView,
    val backBtnHeight: ConstraintLayout,
    val dotsIndicator: DotsIndicator,
    val frameLayout: FrameLayout,
    val guideline1: Guideline,
    val nextBtnHeight: MaterialButton,
    val onboardingViewPager: ViewPager2,
    val skipTxt: TextView,
    val whatsHeightTxt: TextView,
    val whatsHeightTxtDesc: TextView,
) {
    /**
     * Copied once at construction. Since the constructor parameter is a val, both names point to
     * the one ViewPager2 for the binding's life.
     */
    val viewPager: ViewPager2 = onboardingViewPager
    /**
     * The same holds for the guideline.
     */
    val guideline: Guideline = guideline1
}
