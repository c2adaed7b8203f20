package androidx.activity

import com.example.pedometer.ui.fragments.profile.AchievementsFragment
import com.example.pedometer.ui.fragments.profile.FeedbackFragment

/**
 * Kinds 13 and 15 of the merged back-press callback x_2 ([b] the kind, [c] the screen): the
 * achievements and feedback screens, which build x_2(this, 13) and x_2(this, 15). They stand here,
 * excluded with those screens, so that x_2 compiles for the start's screens; when the two screens
 * compile, these branches go back into x_2.handleOnBackPressed.
 */
class ProfileBackPressKinds(
    @JvmField val b: Int,
    @JvmField val c: Any,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        when (b) {
            13 -> (c as AchievementsFragment).handleAchievementsBack()
            15 -> (c as FeedbackFragment).handleFeedbackBackPress()
        }
    }
}
