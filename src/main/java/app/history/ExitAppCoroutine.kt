/*
 * Shuts the app down from the health screen. It stops the step counter service when the
 * step-sensor flag is set, turns step counting off in preferences, dismisses the dialog and ends
 * the process.
 */
package app.history

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.example.pedometer.ui.fragments.home.HomeFragment

fun HealthFragment.exitApp(dialog: AlertDialog) {
    Log.i("TAG", "is step counter available: ${HomeFragment.stepSensorAvailable}")
    if (HomeFragment.stepSensorAvailable) {
        Log.i("TAG", "step counter : ")
        val serviceIntent = Intent(context, StepCounterService::class.java)
        context?.stopService(serviceIntent)
    }
    // The preference is written whether or not a service was stopped.
    getPreferences.setStepCounterEnabled(false)
    dialog.dismiss()
    System.exit(0)
}
