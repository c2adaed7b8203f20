/*
 * Carries out the confirm buttons of home screen dialogs, and every kind dismisses its dialog.
 * Kind 0 closes the task's activities, kind 1 wipes today's step progress, and any other kind
 * stops tracking and ends the process. The reset works in order: saved daily totals, then the live
 * StepCounterService fields and display callback, then today's stored rows. Those rows are removed
 * on an IO coroutine that loadWeeklyGraph does not wait for.
 */
package app.dispatch

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.home.HomeFragment
import q1.ReportLambda
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click handler for HomeFragment dialogs: exit, reset step data, or stop tracking and close the app. */
class HomeDialogClickListener(
    val fragment: HomeFragment,
    val dialog: AlertDialog,
    val action: Int
) : View.OnClickListener {

    /**
     * Shorthand for kind 0, taking its arguments in dialog-first order.
     */
    constructor(dialog: AlertDialog, fragment: HomeFragment) : this(fragment, dialog, 0)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
                // finishAffinity finishes this activity and the activities below it in the same
                // task.
                fragment.activity?.finishAffinity()
            }
            1 -> {
                // Today's saved totals are zeroed before the service is touched.
                fragment.getUserPrefs().saveDailySteps(0)
                fragment.getUserPrefs().saveCalories(0f)
                fragment.getUserPrefs().saveDistance(0f)
                fragment.getUserPrefs().saveMoveMinutes(0)
                val service = StepCounterService.instance
                if (service != null) {
                    // The service's stored initial-step values are cleared only while a service
                    // instance exists.
                    service.initialSteps = null
                }
                if (service != null) {
                    service.savedInitialSteps = 0
                }
                Log.d(
                    "reset_steps",
                    "onReceive: initial steps: " + StepCounterService.instance?.initialSteps +
                        " and previous total steps: " + StepCounterService.instance?.savedInitialSteps
                )
                // Pushes zeros for every displayed figure, but only if a steps callback is
                // registered.
                StepCounterService.stepsCallback?.updateStepsDisplay(0, 0, 0f, 0f)
                if (StepCounterService.instance != null) {
                    // The service's counters are reset only while tracking is on.
                    StepCounterService.instance?.resetStepCountAtMidnight()
                }
                val today = kotlin.jvm.internal.WeekUtils.todayKey()
                Log.i("TAG_TODAY_DATE", "resetAllStepsCounterData: $today")
                // Today's stored rows are deleted off the main thread.
                CoroutineScope(Dispatchers.IO.plus(ReportLambda(29))).launch {
                    StepsReloadCoroutine(fragment, today).reload()
                }
                // launch returns at once, so the graph reload does not wait for
                // StepsReloadCoroutine to finish.
                fragment.loadWeeklyGraph()
                dialog.dismiss()
            }
            else -> {
                if (StepCounterService.instance != null) {
                    fragment.activity?.let {
                        val intent = Intent(it, StepCounterService::class.java)
                        intent.action = "STOP_SERVICE"
                        it.startService(intent)
                    }
                    // The disabled flag is saved only when a running service was actually stopped.
                    fragment.getUserPrefs().setStepCounterEnabled(false)
                }
                Log.i("TAG_SERVICE_STATUS", "status: " + StepCounterService.instance)
                dialog.dismiss()
                Log.i("TAG_SERVICE_STATUS", "status: app closed")
                fragment.activity?.finish()
                // exitProcess(0) terminates the process immediately, so it has to remain the last
                // step.
                exitProcess(0)
            }
        }
    }
}
