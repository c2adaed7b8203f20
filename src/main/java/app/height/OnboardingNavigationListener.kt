/*
 * Drives the onboarding pager's buttons: action 1 steps back, and action 0 or any other value
 * steps forward. Going forward logs a screen event when the host is a StartingActivity, then
 * either advances one page or, on the last page, calls saveProfile. The last page index is 3 when
 * OnboardingFragment.showExtraPage is true and 2 otherwise. Worked example with the extra page:
 * from page 0 it logs the gender event and moves to 1; from 1 it moves to 2 without an event; from
 * 2 it logs the weight event and moves to 3; on page 3 it logs the height-finish event and saves.
 */
package app.height

import android.view.View
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment

class OnboardingNavigationListener(
    val fragment: OnboardingFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (OnboardingFragment.showExtraPage) {
                    // Page 3 is the last page only when the extra page is shown; saving happens
                    // here instead of advancing.
                    if (fragment.binding.onboardingViewPager.currentItem == 3) {
                        val activity = fragment.activity
                        // Logging needs a StartingActivity; a different host, or a null activity
                        // after detaching, skips the event, but the profile is still saved.
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_height_screen_finish")
                        }
                        // Returns without changing the page; whatever follows the save is left to
                        // saveProfile.
                        fragment.saveProfile()
                        return
                    }
                    if (fragment.binding.onboardingViewPager.currentItem == 0) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_gender_screen_next")
                        }
                    } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_weight_screen_next")
                        }
                    }
                    val onboardingViewPager = fragment.binding.onboardingViewPager
                    // Advances exactly one page; pages not matched above, such as page 1, move on
                    // without logging an event.
                    onboardingViewPager.setCurrentItem(onboardingViewPager.currentItem + 1)
                    return
                } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                    val activity = fragment.activity
                    if (activity != null && (activity is StartingActivity)) {
                        activity.logEvent("onboarding_height_screen_finish")
                    }
                    fragment.saveProfile()
                    return
                } else {
                    if (fragment.binding.onboardingViewPager.currentItem == 0) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_gender_screen_next")
                        }
                    } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_weight_screen_next")
                        }
                    }
                    val onboardingViewPager = fragment.binding.onboardingViewPager
                    // Without the extra page, going from 0 to 1 logs the gender event, and going
                    // from 1 to 2 logs nothing.
                    onboardingViewPager.setCurrentItem(onboardingViewPager.currentItem + 1)
                    return
                }
            }

            1 -> {
                // Back moves one page earlier, for example from page 2 to page 1; on page 0 it
                // closes the hosting activity instead.
                if (fragment.binding.onboardingViewPager.currentItem != 0) {
                    val onboardingViewPager = fragment.binding.onboardingViewPager
                    onboardingViewPager.setCurrentItem(onboardingViewPager.currentItem - 1)
                } else {
                    val activity = fragment.activity
                    // When the fragment is detached, activity is null and pressing back on the
                    // first page does nothing.
                    if (activity != null) {
                        activity.finish()
                    }
                }
                return
            }

            else -> {
                // This branch runs the same forward logic as action 0, so any action value other
                // than 1 behaves as next.
                if (OnboardingFragment.showExtraPage) {
                    if (fragment.binding.onboardingViewPager.currentItem == 3) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_height_screen_finish")
                        }
                        fragment.saveProfile()
                        return
                    }
                    if (fragment.binding.onboardingViewPager.currentItem == 0) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_gender_screen_next")
                        }
                    } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_weight_screen_next")
                        }
                    }
                    val onboardingViewPager = fragment.binding.onboardingViewPager
                    onboardingViewPager.setCurrentItem(onboardingViewPager.currentItem + 1)
                    return
                } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                    val activity = fragment.activity
                    if (activity != null && (activity is StartingActivity)) {
                        activity.logEvent("onboarding_height_screen_finish")
                    }
                    fragment.saveProfile()
                    return
                } else {
                    if (fragment.binding.onboardingViewPager.currentItem == 0) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_gender_screen_next")
                        }
                    } else if (fragment.binding.onboardingViewPager.currentItem == 2) {
                        val activity = fragment.activity
                        if (activity != null && (activity is StartingActivity)) {
                            activity.logEvent("onboarding_weight_screen_next")
                        }
                    }
                    val onboardingViewPager = fragment.binding.onboardingViewPager
                    onboardingViewPager.setCurrentItem(onboardingViewPager.currentItem + 1)
                    return
                }
            }
        }
    }
}
