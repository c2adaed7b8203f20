package app.challenges2

import app.challenges.ui.SwitchClickListener
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import app.binding.DialogBinding
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.smaato.sdk.core.ui.ProgressView
import android.graphics.drawable.ColorDrawable
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.HistoryRefreshCallback
import app.history.WeightFragment
import app.height.OnboardingRegistry

/**
 * Types 2 to 4 and the default of the merged HistoryClickListener: the onboarding ad page's next
 * buttons. They stand here, excluded with that page, so that the history types compile; when that
 * page compiles they go back into HistoryClickListener.
 *
 * Each click type gets its own behaviour. 0 opens the delete dialog for the selected challenges
 * tab, 1 acts on the selected health history page, 2 to 4 all advance onboarding, and any other
 * value goes to ProgressView.a.
 */
internal class HistoryClickKinds(val clickType: Int) :
    View.OnClickListener {
    /**
     * Every branch reads shared static state: the current tab, the registered listener and the
     * static adapters. When the listener is null or its mode does not match the branch, the click
     * does nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {
            // Types 2, 3 and 4 all do the same thing. With no registered onboarding fragment,
            // nothing happens.
            2 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            3 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            4 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            else -> ProgressView.a(
                view
            )
        }
    }
}
