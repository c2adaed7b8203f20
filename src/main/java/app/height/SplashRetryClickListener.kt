/*
 * Handles the two buttons of the no-internet dialog. Each closes the dialog and, if the device is
 * online, fetches the remote config again, which restarts the splash flow through
 * RemoteConfigCallback. When the device is offline, action 0 moves on to the next screen and any
 * other code opens the Wi-Fi settings.
 */
package app.height

import android.content.Intent
import android.provider.Settings
import android.view.View
import analytics.AdAnalytics
import network.NetworkUtils
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SplashRetryClickListener(
    private val fragment: SplashFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                fragment.noInternetDialog?.dismiss()
                // The bar is filled before branching, so it appears complete whichever path
                // follows.
                fragment.binding.progressBar.setProgress(100, true)
                val activity = fragment.activity
                if (activity != null && NetworkUtils.isOnline(activity)) {
                    AdAnalytics.fetchNewRemoteConfigData(RemoteConfigCallback(fragment))
                } else {
                    // Offline with action 0, the app skips the config and continues without it.
                    fragment.navigateToNextScreen("fromNoInternetDialog")
                }
            }

            else -> {
                (fragment.noInternetDialog as BottomSheetDialog?)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                // The cast on the line above requires the dialog to be a BottomSheetDialog or
                // null, or it throws before this dismiss is reached.
                fragment.noInternetDialog?.dismiss()
                val activity = fragment.activity
                if (activity != null && NetworkUtils.isOnline(activity)) {
                    AdAnalytics.fetchNewRemoteConfigData(RemoteConfigCallback(fragment))
                } else {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    // The settings screen is opened through the fragment's result launcher, so the
                    // fragment receives control again when the user comes back.
                    fragment.activityResultLauncher.launch(intent)
                }
            }
        }
    }
}
