/*
 * Handles the two buttons of the reset-steps dialog by kind. Kind 0 starts
 * fragment.resetAdCoroutine with the dialog on the main dispatcher and leaves dismissal to it. Any
 * other kind clears today's stored step, distance, calorie and move-minute totals and resets the
 * step service's baselines. It then pushes zeros to the live display, reloads today's data on the
 * IO dispatcher and closes the dialog.
 */
package app.profile.settings

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.DateUtils

class ResetStepsListener(val fragment: ProfileFragment, val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.resetAdCoroutine(dialog)
                }
            }
            else -> {
                // Reset the steps for the user
                fragment.prefsManager.setSteps(0)
                // All four stored metrics are reset together, so the screens never show zero steps
                // with leftover distance or calories.
                fragment.prefsManager.saveDistance(0f)
                fragment.prefsManager.saveCalories(0f)
                fragment.prefsManager.saveMoveMinutes(0)

                // Reset Step Counter Variables
                StepCounterService.instance?.initialSteps = null
                // The service fields are reached through the nullable instance, so when the
                // service is not running these lines do nothing and only the stored totals are
                // reset.
                StepCounterService.instance?.savedInitialSteps = 0

                Log.d("reset_steps","onReceive: initial steps: ${StepCounterService.instance?.initialSteps} and previous total steps: ${StepCounterService.instance?.savedInitialSteps}")

                // Update the UI
                StepCounterService.stepsCallback?.updateStepsDisplay(0, 0, 0f, 0f)
                // The sensor-side reset runs only when the home screen reported a step sensor.
                if (HomeFragment.stepSensorAvailable){
                    StepCounterService.instance?.resetStepCountAtMidnight()
                }

                val todayString = DateUtils.getTodayDate()
                Log.i("TAG_TODAY_DATE", "resetAllStepsCounterData: $todayString")
                // The reload runs on the IO dispatcher, and the dialog is dismissed right away
                // without waiting for it to finish.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.reloadTodayData(todayString)
                }
                // Dismiss the dialog
                dialog.dismiss()
            }
        }
    }
}
