/*
 * Handles a click in a health-screen dialog. Mode 0 clears the stored step totals and the running
 * step service's baseline, shows zeros, deletes today's record in the background and closes the
 * dialog. Any other mode asks the fragment to exit the app using the dialog.
 */
package app.history

import android.app.AlertDialog
import android.util.Log
import android.view.View
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.example.pedometer.ui.fragments.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetStepsClickListener(val fragment: HealthFragment, val dialog: AlertDialog, val mode: Int) : View.OnClickListener {

    override public fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.getPreferences.setSteps(0)
                fragment.getPreferences.saveCalories(0.0f)
                fragment.getPreferences.saveDistance(0.0f)
                fragment.getPreferences.saveMoveMinutes(0)

                // The instance is null when the service is not running. The safe calls then leave
                // the service's counters untouched, while the stored totals are still zeroed.
                val service = StepCounterService.instance
                service?.initialSteps = null
                service?.savedInitialSteps = 0

                // Logged after the reset, so a running service shows null and 0 here, and without
                // a service both values read null.
                Log.d(
                    "reset_steps",
                    "onReceive: initial steps: " + StepCounterService.instance?.initialSteps +
                        " and previous total steps: " + StepCounterService.instance?.savedInitialSteps
                )

                // Sends zeros to the registered display callback; nothing is sent when no callback
                // is set.
                StepCounterService.stepsCallback?.updateStepsDisplay(0, 0, 0.0f, 0.0f)
                if (HomeFragment.stepSensorAvailable) {
                    StepCounterService.instance?.resetStepCountAtMidnight()
                }

                val today = kotlin.jvm.internal.WeekUtils.todayKey()
                Log.i("TAG_TODAY_DATE", "resetAllStepsCounterData: $today")
                // The deletion runs in a new IO scope that is not tied to the fragment. The dialog
                // is therefore dismissed at once, and the delete goes on even if the screen goes
                // away.
                CoroutineScope(Dispatchers.IO).launch { healthDeleteCoroutine(fragment, today) }
                dialog.dismiss()
            }
            else -> {
                CoroutineScope(Dispatchers.Main).launch { fragment.exitApp(dialog) }
            }
        }
    }
}
