/*
 * Receives the result of a multiple-permission request made by PermissionFragment and acts on it
 * by branch. PermissionFragment registers branch 0 for activityPermissionLauncher and branch 1 for
 * notificationPermissionLauncher. A granted activity-recognition permission can start the step
 * counter service and switch the home screen to its running look. A denial with no rationale to
 * show opens a dialog whose OK button leads to the app's settings page. Notification results are
 * only logged.
 */
package app.stepcounter.ui

import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.example.pedometer.services.StepCounterService
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class PermissionResultCallback internal constructor(
    private val fragment: PermissionFragment,
    private val branch: Int,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // Branch 0 handles activity recognition; every other branch value falls to the
        // notification case.
        when (branch) {
            0 -> {
                val map: Map<*, *> = result
                // A key that is missing from the result gives null, and "== true" counts that the
                // same as false, so it is treated as a denial.
                val granted = map["android.permission.ACTIVITY_RECOGNITION"] == true
                if (granted) {
                    Log.d(fragment.logTag, "Permission granted")
                    // With no listener registered, a grant is only logged.
                    PermissionFragment.permissionListener?.let { listener ->
                        Log.i("TAG_PERMISSION", "onPermissionGranted: ")
                        // Runs only while no service instance exists, so an already running
                        // counter is not started a second time and the screen is not reset.
                        if (StepCounterService.instance == null) {
                            val home = listener.fragment
                            home.startStepCounterService()
                            home.getBinding().badgeImage.setImageResource(R.drawable.pause)
                            home.getBinding().row1Layout.setBackgroundTintList(
                                home.resources.getColorStateList(R.color.secondaryColor)
                            )
                            home.getBinding().hintText.setText(home.resources.getString(R.string.pause))
                            home.getBinding().hintText.setTextColor(home.resources.getColor(R.color.textColor))
                            home.getBinding().row2Layout.setVisibility(View.GONE)
                            home.getBinding().targetSteps.setVisibility(View.VISIBLE)
                            home.getBinding().lottieView.playAnimation()
                        }
                    }
                } else {
                    Log.d(fragment.logTag, "Permission denied")
                    // Below Android 10 this is forced to true, so no settings dialog can appear
                    // there; on newer versions false sends the user to the settings dialog.
                    val shouldShowRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fragment.shouldShowRequestPermissionRationale("android.permission.ACTIVITY_RECOGNITION")
                    } else true

                    if (!shouldShowRationale) {
                        Log.d(fragment.logTag, "Permission denied and rationale not shown")
                        val context = fragment.requireContext()
                        // The OK listener gets the context first and the fragment second, the
                        // order ClickAction kind 0 casts them in; a swapped pair would throw on
                        // click.
                        AlertDialog.Builder(context)
                            .setTitle("Permission Required")
                            .setMessage("This app needs permission to access physical activity data \n Go to permissions  -> physical activity -> Allow")
                            .setPositiveButton("OK", ClickAction(0, context, fragment))
                            .setNegativeButton("Cancel", GetListContinuation())
                            .show()
                    } else {
                        Log.d(fragment.logTag, "Permission denied and rationale shown")
                    }
                }
            }
            else -> {
                val map: Map<*, *> = result
                // Same missing-key rule as branch 0, but here both outcomes only write to the log.
                val granted = map["android.permission.POST_NOTIFICATIONS"] == true
                if (granted) {
                    Log.d(fragment.logTag, "Permission granted")
                } else {
                    Log.d(fragment.logTag, "Permission denied")
                }
            }
        }
    }
}
