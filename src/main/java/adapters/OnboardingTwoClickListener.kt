/*
 * On click, it sets the isOnboarding2Shown preference with an asynchronous apply and starts
 * HomeActivity. It then finishes the hosting activity.
 */
package adapters

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPreferences
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingTwoFragment

/**
 * The second onboarding screen's next text (kind 6): it records that the screen was shown (the
 * splash reads isOnboarding2Shown) and opens the home screen in place of the starting one.
 */
class OnboardingTwoClickListener(
    val kind: Int,
    val fragment: OnboardingTwoFragment,
    val activity: FragmentActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppPreferences(activity).editor.putBoolean("isOnboarding2Shown", true).apply()
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // Finishing after startActivity takes the onboarding activity off the back stack, so
        // pressing back on the home screen cannot reopen it.
        activity.finish()
    }
}
