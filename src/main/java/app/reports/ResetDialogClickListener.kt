/*
 * Handles the buttons of a reset dialog shown from ReportsFragment, choosing the action by
 * actionType. Code 0 only dismisses the dialog. Any other code zeroes the stored steps, distance,
 * calories and move minutes. It also clears the step service's starting counts and pushes zeros to
 * the step display callback. Finally it starts deleting today's stored steps on an IO coroutine
 * and dismisses the dialog.
 */
package app.reports

import android.app.AlertDialog
import android.util.Log
import android.view.View
import app.repository.ContextDialogView
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.reports.ReportsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetDialogClickListener(private val fragment: ReportsFragment, private val dialog: AlertDialog, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                CoroutineScope(
                    Dispatchers.Main
                ).launch {
                    dialog.dismiss()
                }
            }
            else -> {
                val viewModel = fragment.preferences
                viewModel.setSteps(0)
                viewModel.saveDistance(0f)
                viewModel.saveCalories(0f)
                viewModel.saveMoveMinutes(0)
                // Each service step is skipped when StepCounterService.instance is null.
                StepCounterService.instance?.initialSteps = null
                StepCounterService.instance?.savedInitialSteps = 0
                Log.d("reset_steps", "onReceive: initial steps: ${StepCounterService.instance?.initialSteps} and previous total steps: ${StepCounterService.instance?.savedInitialSteps}")
                StepCounterService.stepsCallback?.updateStepsDisplay(0,0, 0f,0f)
                // The midnight reset runs only when HomeFragment recorded that a step sensor is
                // available.
                if (HomeFragment.stepSensorAvailable) StepCounterService.instance?.resetStepCountAtMidnight()
                val todayDate = kotlin.jvm.internal.WeekUtils.todayKey()
                Log.i("TAG_TODAY_DATE", "resetAllStepsCounterData: "+todayDate)

                CoroutineScope(
                    Dispatchers.IO
                ).launch {
                    // Deletes by the todayKey date off the main thread; the dialog is dismissed at
                    // once without waiting for it.
                    ContextDialogView.deleteStepsByDate2(fragment.requireContext(), todayDate)
                }
                dialog.dismiss()
            }
        }
    }
}
