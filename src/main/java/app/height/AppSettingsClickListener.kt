/*
 * Opens the system's app-details settings screen for this app's own package, launching it through
 * the onboarding fragment, and then dismisses the dialog that held the clicked button.
 */
package app.height

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment

class AppSettingsClickListener(
    val activity: FragmentActivity,
    val fragment: OnboardingFragment,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        // Builds a "package:" URI with no fragment part; the app-details settings action reads it
        // to know which app's screen to show.
        val uri = Uri.fromParts("package", activity.packageName, null as String?)
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = uri
        fragment.startActivity(intent)
        dialog.dismiss()
    }
}
