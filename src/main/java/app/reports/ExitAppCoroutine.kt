/*
 * Shuts the app down from the reports screen. It stops the step counter service if a step sensor
 * was found, saves the counter as disabled, dismisses the dialog and ends the process.
 */
package app.reports

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.reports.ReportsFragment
import kotlin.system.exitProcess

internal fun ReportsFragment.exitApp(dialog: AlertDialog) {


    Log.i("TAG", "is step counter available: " + HomeFragment.stepSensorAvailable)

    if (HomeFragment.stepSensorAvailable) {
        Log.i("TAG", "step counter : ")
        val intent = Intent(context, StepCounterService::class.java)
        context?.stopService(intent)
    }

    val isWalking = false
    preferences.setStepCounterEnabled(isWalking)
    dialog.dismiss() // Dismiss the dialog


    // Kills the process with status 0, so no code after this call runs.
    exitProcess(0)
}
