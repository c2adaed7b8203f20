/*
 * Drives a ViewPager2 page change callback in one of two modes chosen by kind: it either relays
 * every scroll, state and selection event to a list of callbacks, or it restyles the onboarding
 * screen's header, buttons and ad slots each time a page is selected. In the onboarding mode,
 * OnboardingFragment.showExtraPage decides which question each page index stands for. Each
 * question page rebuilds the root constraints through setUpParentConstraints before it changes any
 * views. The only state kept across calls is savedGuidePercent: the free-swipe page records the
 * guideline's percent before collapsing it to zero, and later question pages restore it. Ads are
 * requested only while the fragment has an activity and AdConfig.instance.isCheckOpenInfo is true.
 */
package onboarding

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import config.AdConfig
import app.binding.OnboardingBinding
import java.util.ConcurrentModificationException

/**
 * Page change callback shared by several owners; [kind] selects how [target] is driven: 1 forwards
 * to a list of callbacks, 2 drives the onboarding screen. The merged class's library kinds (0 and
 * 3) are LibraryPageCallback.
 */
class OnboardingPageDispatcher(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    // Kind 1 forwards every event to a list of registered callbacks.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    // Guideline percent in effect before the free-swipe page collapsed the header.
    private var savedGuidePercent: Float? = null

    /**
     * Only kind 1 reacts here; for kind 2 and any other kind, scroll state changes are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> try {
                // The unchecked cast assumes target holds callbacks when kind is 1. The loop walks
                // the list's iterator, so a list such as the ArrayList from the secondary
                // constructor throws ConcurrentModificationException on the next step if a
                // callback adds or removes entries mid-loop.
                for (cb in target as List<ViewPager2.OnPageChangeCallback>) {
                    cb.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                // Rethrowing as IllegalStateException keeps the original exception as its cause
                // and tells the caller that the list must not change from inside a callback.
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    /**
     * Values are relayed unchanged. For example, halfway from page 1 to page 2, each listed
     * callback receives position 1 and an offset near 0.5.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        when (kind) {
            1 -> try {
                // Callbacks run in list order, so an earlier entry sees each scroll event before a
                // later one.
                for (cb in target as List<ViewPager2.OnPageChangeCallback>) {
                    cb.onPageScrolled(position, positionOffset, positionOffsetPx)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    /**
     * Kind 1 relays the selected index, kind 2 maps it to an onboarding question and restyles the
     * fragment's binding, and any other kind does nothing.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> try {
                for (cb in target as List<ViewPager2.OnPageChangeCallback>) {
                    cb.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
            2 -> {
                // A kind 2 dispatcher built with a target that is not an OnboardingFragment fails
                // here with ClassCastException.
                val fragment = target as OnboardingFragment
                // With the extra page the pager has four slots: 0 gender, 1 weight, 2 free-swipe,
                // 3 height. Without it, gender, weight and height sit at 0 to 2, so the same index
                // means a different question in each branch.
                if (OnboardingFragment.showExtraPage) {
                    // An index not listed in this when leaves the screen as it was.
                    when (position) {
                        0 -> {
                            fragment.binding.apply {
                                // Rebuilding the constraints first puts the guideline back if the
                                // free-swipe page had collapsed it, so the header is in place
                                // before its views are shown.
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = false
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.next)
                                // Within one call the last visibility write wins, so on the first
                                // question the back button ends up hidden because no page comes
                                // before it.
                                backBtnHeight.isVisible = false

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_gender)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_step_length_calories)
                                // With swiping off, the user leaves this page only through a
                                // programmatic page change.
                                viewPager.isUserInputEnabled = false
                                (fragment.activity as? StartingActivity)?.trackScreen("GenderFragment")
                                Log.d("pagerTag", "onPageSelected:  $position")
                                // The ad block runs only while the fragment has an activity, so a
                                // detached fragment changes no ad views.
                                fragment.activity?.let {
                                    // The gender page gets a native ad: the banner view is hidden
                                    // and the native container is shown inside frameLayout.
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:GenderFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        frameLayout.isVisible = true
                                        adsView.isVisible = false
                                        adsViewNative.isVisible = true
                                        // The fragment's view lifecycle, the host activity, both
                                        // containers, the screen key and a layout resource are
                                        // handed to the ad manager, which decides what to load and
                                        // when.
                                        IkemeAdsManager.nativeGetReadyAdAndShow(
                                            fragment.viewLifecycleOwner.lifecycle,
                                            fragment.requireActivity(),
                                            adsViewNative,
                                            frameLayout,
                                            "input_gender",
                                            R.layout.layout_custom_ikem_admob_size7
                                        )

                                    } else {
                                        // With the flag off, the whole ad frame and both ad views
                                        // are hidden.
                                        frameLayout.isVisible = false
                                        adsView.isVisible = false
                                        adsViewNative.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:GenderFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }
                            }
                        }
                        // On the weight question, skip is offered and the back button stays
                        // visible, since a page comes before it.
                        1 -> {
                            fragment.binding.apply {
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = true
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.next)
                                backBtnHeight.isVisible = true

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_weight)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_bmi_calculation)
                                (fragment.activity as? StartingActivity)?.trackScreen("WeightFragment")

                                // The frame is hidden first and shown again below only when the ad
                                // flag is set, so with the flag off or no activity it stays
                                // hidden.
                                frameLayout.isVisible = false
                                fragment.binding.viewPager.isUserInputEnabled = false
                                Log.d("pagerTag", "onPageSelected:  $position")
                                fragment.activity?.let {
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:WeightFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        // Weight uses the banner slot rather than the native one:
                                        // adsView is shown and adsViewNative hidden, then a banner
                                        // is requested with the fragment, its activity and the key
                                        // input_weight.
                                        frameLayout.isVisible = true
                                        adsView.isVisible = true
                                        adsViewNative.isVisible = false
                                        IkemeAdsManager.loadBannerWithScreenKey(
                                            fragment,
                                            it,
                                            adsView,
                                            "input_weight"
                                        )

                                    } else {
                                        // Only the frame is hidden here; adsView and adsViewNative
                                        // keep whatever visibility an earlier page gave them.
                                        frameLayout.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:WeightFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            // Hides the question controls and lets the user swipe freely
                            fragment.binding.apply {
                                skipTxt.isVisible = false
                                nextBtnHeight.isVisible = false
                                backBtnHeight.isVisible = false
                                dotsIndicator.isVisible = false
                                backBtnHeight.isVisible = false
                                whatsHeightTxt.isVisible = false
                                // The percent is captured only the first time this page is
                                // reached. Later visits keep that first value, because by then the
                                // guideline already reads 0.
                                if (savedGuidePercent == null) {
                                    savedGuidePercent =
                                        (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
                                }
                                // For example, with a saved 0.25 the guideline jumps to the top
                                // edge here, and setUpParentConstraints moves it back to 0.25 on
                                // the next question page.
                                guideline.setGuidelinePercent(0f)
                                whatsHeightTxtDesc.isVisible = false
                                // This is the only page in the four-page flow that turns swiping
                                // on, so the user can drag from it to a neighbouring page; each
                                // question page turns it off again.
                                viewPager.isUserInputEnabled = true
                                // No ad is requested and no screen is tracked for this page.
                                frameLayout.isVisible = false
                                Log.d("pagerTag", "onPageSelected:  $position")
                            }
                        }
                        // This is the last question in the four-page flow, so the next button
                        // reads finish instead of next.
                        3 -> {
                            fragment.binding.apply {
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = true
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.finish)
                                backBtnHeight.isVisible = true

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_height)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_step_length_calories)
                                // As on the weight page, the frame starts hidden and is shown
                                // again only when the ad flag is set.
                                frameLayout.isVisible = false
                                viewPager.isUserInputEnabled = false
                                (fragment.activity as? StartingActivity)?.trackScreen("HeightFragment")
                                fragment.activity?.let {
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:HeightFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        frameLayout.isVisible = true
                                        adsView.isVisible = true
                                        adsViewNative.isVisible = false
                                        // The height page requests a banner with the key
                                        // input_height and reuses the same adsView as the weight
                                        // page.
                                        IkemeAdsManager.loadBannerWithScreenKey(
                                            fragment,
                                            it,
                                            adsView,
                                            "input_height"
                                        )
                                    } else {
                                        frameLayout.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:HeightFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // This branch never sets savedGuidePercent and never changes
                    // isUserInputEnabled. Unless the four-page flow set the percent earlier on
                    // this instance, setUpParentConstraints simply re-applies the current
                    // constraints.
                    when (position) {
                        0 -> {
                            fragment.binding.apply {
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = false
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.next)
                                backBtnHeight.isVisible = false

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_gender)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_step_length_calories)
                                (fragment.activity as? StartingActivity)?.trackScreen("GenderFragment")
                                Log.d("pagerTag", "onPageSelected:  $position")
                                fragment.activity?.let {
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:GenderFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        frameLayout.isVisible = true
                                        adsView.isVisible = false
                                        adsViewNative.isVisible = true
                                        // This is the same native ad request, with the same key
                                        // and layout, as the gender page of the four-page flow.
                                        IkemeAdsManager.nativeGetReadyAdAndShow(
                                            fragment.viewLifecycleOwner.lifecycle,
                                            fragment.requireActivity(),
                                            adsViewNative,
                                            frameLayout,
                                            "input_gender",
                                            R.layout.layout_custom_ikem_admob_size7
                                        )

                                    } else {
                                        frameLayout.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:GenderFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }
                            }
                        }
                        // The weight question at index 1 matches the four-page flow, except that
                        // swiping and the frame's starting visibility are left untouched.
                        1 -> {
                            fragment.binding.apply {
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = true
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.next)
                                backBtnHeight.isVisible = true

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_weight)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_bmi_calculation)
                                (fragment.activity as? StartingActivity)?.trackScreen("WeightFragment")
                                Log.d("pagerTag", "onPageSelected:  $position")
                                fragment.activity?.let {
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:WeightFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        frameLayout.isVisible = true
                                        adsView.isVisible = true
                                        adsViewNative.isVisible = false
                                        IkemeAdsManager.loadBannerWithScreenKey(
                                            fragment,
                                            it,
                                            adsView,
                                            "input_weight"
                                        )

                                    } else {
                                        frameLayout.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:WeightFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }

                            }
                        }
                        // Height is the last page here, at index 2, so the index that shows the
                        // free-swipe page in the four-page flow shows the finish page in this one.
                        2 -> {
                            fragment.binding.apply {
                                setUpParentConstraints(fragment.binding)
                                skipTxt.isVisible = true
                                nextBtnHeight.isVisible = true
                                backBtnHeight.isVisible = true
                                dotsIndicator.isVisible = true
                                backBtnHeight.isVisible = true
                                whatsHeightTxt.isVisible = true
                                whatsHeightTxtDesc.isVisible = true
                                nextBtnHeight.text = fragment.getString(R.string.finish)
                                backBtnHeight.isVisible = true

                                whatsHeightTxt.text = fragment.getString(R.string.what_s_your_height)
                                whatsHeightTxtDesc.text =
                                    fragment.getString(R.string.required_for_step_length_calories)
                                (fragment.activity as? StartingActivity)?.trackScreen("HeightFragment")
                                fragment.activity?.let {
                                    if (AdConfig.instance.isCheckOpenInfo) {
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:HeightFragment load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                        frameLayout.isVisible = true
                                        adsView.isVisible = true
                                        adsViewNative.isVisible = false
                                        // The banner key input_height is the same in both flows,
                                        // so the ad manager cannot tell which flow the height page
                                        // came from.
                                        IkemeAdsManager.loadBannerWithScreenKey(
                                            fragment,
                                            it,
                                            adsView,
                                            "input_height"
                                        )
                                    } else {
                                        frameLayout.isVisible = false
                                        Log.d(
                                            "banner_ad_log",
                                            "onPageSelected:HeightFragment don't load onBoard banner isCheckOpenInfo ${AdConfig.instance.isCheckOpenInfo}"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Rebuilds the root layout's constraint set around the guideline
    private fun setUpParentConstraints(binding: OnboardingBinding) {
        // The fresh set copies every child's constraints from the root, so applying it back
        // changes only what is edited between clone and applyTo.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        // This call acts on the guideline's id before the set is applied back to the root: the
        // guideline gets back the percent it had before the free-swipe page moved it.
        savedGuidePercent?.let { constraintSet.setGuidelinePercent(binding.guideline.id, it) }
        // applyTo writes the set back onto the root's children; when savedGuidePercent is null,
        // the layout gets its own constraints back unchanged.
        constraintSet.applyTo(binding.root)
    }
}
