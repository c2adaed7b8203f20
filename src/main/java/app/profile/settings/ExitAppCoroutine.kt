/*
 * Shuts the app down from the profile screen: stops the step counter service if the home screen
 * flags a step sensor, switches the stored step-counter setting off, closes the logout dialog and
 * ends the process.
 */
package app.profile.settings

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import kotlin.system.exitProcess

suspend fun exitAppCoroutine(fragment: ProfileFragment, logoutAlertDialog: AlertDialog) {
    Log.i("TAG", "is step counter available: ${HomeFragment.stepSensorAvailable}")
    if (HomeFragment.stepSensorAvailable) {
        Log.i("TAG", "step counter : ")
        // Stop the StepCounterService
        val serviceIntent = Intent(fragment.context, StepCounterService::class.java)
        fragment.context?.stopService(serviceIntent)
    }
    with (fragment){
        prefsManager.setStepCounterEnabled(false)
    }
    logoutAlertDialog.dismiss()
    // exitProcess never returns, so every cleanup step must come before it.
    exitProcess(0)
}
