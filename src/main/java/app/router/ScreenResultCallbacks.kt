/*
 * Handles two activity results for the onboarding and splash screens, choosing by mode and casting
 * target to the screen that asked. For mode 19, output maps each permission name to its grant
 * result. If the needed permissions are granted, the values gathered during onboarding are saved
 * to two preference stores and HomeActivity replaces the host. Otherwise denial events are logged
 * and, when the system will not ask again, a dialog offers app settings. Any other mode treats
 * output as the splash screen's ActivityResult and either shows a no-internet dialog or fetches
 * remote config.
 */
package app.router

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import analytics.AdAnalytics
import app.challenges2.DialogDismissListener
import app.height.AppSettingsClickListener
import app.height.RemoteConfigCallback
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding.PermissionDialogBinding
import network.NetworkUtils

/**
 * The onboarding permission (kind 19) and splash connection results of the merged callback
 * RulerValueListener ([mode] selects, [target] is the screen), standing apart from it.
 */
class ScreenResultCallbacks(val target: Any, val mode: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(output: Any?) {
        when (mode) {
            19 -> {
                val o = target as OnboardingFragment
                // The cast is unchecked. A permission missing from the map reads as null, which
                // the == true checks treat as not granted and the == false checks below treat as
                // not denied.
                val p: Map<String, Boolean> = output as Map<String, Boolean>
                Log.i("OnboardingActivity", "is granted: $p")
                val activity = o.activity
                // With no host activity, nothing is saved, logged or started for this result.
                if (activity != null) {
                    // Success needs activity recognition granted. Notifications must also be
                    // granted on API 33 and above; below 33 that permission is not part of the
                    // result and is not required.
                    if (p[Manifest.permission.ACTIVITY_RECOGNITION] == true && (Build.VERSION.SDK_INT < 33 || p[Manifest.permission.POST_NOTIFICATIONS] == true)) {
                        // The profile values come from OnboardingFragment's static fields, so they
                        // must be filled in before this result arrives.
                        o.preferences.editor.putBoolean("isProfileSet", true).apply()
                        o.preferences.editor.putString("userGender", OnboardingFragment.gender).apply()
                        o.preferences.editor.putInt("userHeight", OnboardingFragment.heightCm).apply()
                        o.preferences.editor.putInt("userWeight", OnboardingFragment.weight).apply()
                        o.preferences.editor.putString("userHeightUnits", if (OnboardingFragment.isHeightInCm) "cm" else "ft").apply()
                        // The same weight also goes to the units store as userDummyWeight,
                        // whichever unit is picked next.
                        o.unitsHelper.editor.putInt("userDummyWeight", OnboardingFragment.weight).apply()
                        // isHeightEnabled picks the weight units: true stores kg and false stores
                        // lbs, each set through setDummyWeightUnits and as userWeightUnits.
                        if (OnboardingFragment.isHeightEnabled) {
                            o.unitsHelper.setDummyWeightUnits("kg")
                            o.unitsHelper.editor.putString("userWeightUnits", "kg").apply()
                        } else {
                            o.unitsHelper.setDummyWeightUnits("lbs")
                            o.unitsHelper.editor.putString("userWeightUnits", "lbs").apply()
                        }
                        // For cm, a height of 170 is stored as userDummyHeight 170 with units cm.
                        // For feet, the cm value is not written to the units store.
                        if (OnboardingFragment.isHeightInCm) {
                            o.unitsHelper.editor.putInt("userDummyHeight", OnboardingFragment.heightCm).apply()
                            o.unitsHelper.setDummyHeightUnits("cm")
                        } else {
                            // In feet mode, feet and inches are stored as two separate ints
                            // instead of a cm value.
                            o.unitsHelper.editor.putInt("userDummyHeightFt", OnboardingFragment.heightFeet).putInt("userDummyHeightInch", OnboardingFragment.heightInches).apply()
                            o.unitsHelper.setDummyHeightUnits("ft")
                        }

                        Log.i("onborading_tag", "get weight from shared prefs: ${o.preferences.getWeight()}")
                        Log.i("onborading_tag", "handleFinishButton: ${OnboardingFragment.gender} ${OnboardingFragment.heightCm} ${OnboardingFragment.weight} ${OnboardingFragment.isHeightInCm} ${OnboardingFragment.isHeightEnabled}")
                        // The defaults 170 and 75 only affect this log line.
                        Log.i("onborading_tag", "shared prefs values: ${o.unitsHelper.prefs.getInt("userDummyHeight", 170)} ${o.unitsHelper.getDummyHeight()} ${o.unitsHelper.prefs.getInt("userDummyWeight", 75)}")

                        val currentActivity = o.activity
                        // as? gives null when the host is not a StartingActivity, and then only
                        // the analytics event is skipped.
                        val startingActivity = if(currentActivity != null) currentActivity as? StartingActivity else null
                        if (startingActivity != null) {
                            if (p[Manifest.permission.ACTIVITY_RECOGNITION] == true) {
                                startingActivity.logEvent("activity_recognition_permission_allowed")
                            } else if (p[Manifest.permission.POST_NOTIFICATIONS] == true) {
                                startingActivity.logEvent("post_notification_permission_allowed")
                            }
                        }
                        // HomeActivity is started before the host finishes, so Back does not
                        // return to onboarding.
                        o.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    } else {
                        val currentActivity = o.activity
                        val startingActivity = if(currentActivity != null) currentActivity as? StartingActivity else null
                        if (startingActivity != null) {
                            // Only an explicit false logs a denial. The notification denial is
                            // logged only when activity recognition was not reported as denied.
                            if (p[Manifest.permission.ACTIVITY_RECOGNITION] == false) {
                                startingActivity.logEvent("activity_recognition_permission_denied")
                            } else if (p[Manifest.permission.POST_NOTIFICATIONS] == false) {
                                startingActivity.logEvent("post_notification_permission_denied")
                            }
                        }
                        // After a denial, a false rationale flag means the system will no longer
                        // show the prompt. The user can then only grant the permission from app
                        // settings.
                        val neverAskActivityPermission = !o.shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)

                        // Below API 33 the notification permission does not exist, so it counts as
                        // blocked and activity recognition alone decides.
                        val neverAskNotificationPermission = if (Build.VERSION.SDK_INT >= 33) {
                            !o.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            true
                        }
                        // The settings dialog appears only when neither permission can be
                        // requested again.
                        if (neverAskActivityPermission && neverAskNotificationPermission) {
                            // The activity is read again here; if it is null by now, no dialog is
                            // shown and the result is dropped.
                            val context = o.activity
                            if (context != null) {
                                val layoutInflater = o.layoutInflater
                                val binding: PermissionDialogBinding = PermissionDialogBinding.inflate(layoutInflater, null, false)
                                val dialog = AlertDialog.Builder(context).setView(binding.root).create()
                                // The dialog is not cancelable, so only its two buttons close it.
                                dialog.setCancelable(false)
                                // The second message concerns notifications, so it is shown only
                                // where that permission exists.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    binding.resetHistoryDialogMessage2.setVisibility(View.VISIBLE)
                                } else {
                                    binding.resetHistoryDialogMessage2.setVisibility(View.GONE)
                                }
                                val window = dialog.window
                                if (window != null) {
                                    // ColorDrawable(0) is a fully transparent colour, so the
                                    // default window background does not show around the inflated
                                    // layout.
                                    window.setBackgroundDrawable(ColorDrawable(0))
                                }
                                binding.cancelButtonPermission.setOnClickListener(
                                    DialogDismissListener(
                                        dialog,
                                        9
                                    )
                                )
                                // The allow button's listener is given the activity, the fragment
                                // and the dialog together.
                                binding.allowButtonPermission.setOnClickListener(
                                    AppSettingsClickListener(
                                        context,
                                        o,
                                        dialog
                                    )
                                )
                                dialog.show()
                            }
                        } else {
                            // When either permission can still be requested, no dialog appears and
                            // the host activity is not finished, so onboarding stays open.
                            o.activity?.let {
                                if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(
                                        it,
                                        Manifest.permission.ACTIVITY_RECOGNITION
                                    ) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 33
                                ) {
                                    ContextCompat.checkSelfPermission(
                                        it,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                }

                            }

                        }
                    }
                }
                return
            }

            else -> {
                // Every mode other than 19 comes here, always as the splash fragment receiving an
                // ActivityResult.
                val v = target as SplashFragment
                val result = output as ActivityResult
                // A non-OK result only blocks startup when there is no connection. A missing
                // activity counts as no connection.
                if (result.resultCode != Activity.RESULT_OK) {
                    val activity = v.activity
                    var hasInternet = false
                    if (activity != null) {
                        hasInternet = NetworkUtils.isOnline(activity)
                    }
                    // For example, RESULT_CANCELED while online falls through to the fetch below,
                    // just as RESULT_OK does.
                    if (!hasInternet) {
                        v.showNoInternetDialog()
                        // Returning here skips the remote config fetch, which runs only after an
                        // OK result or while online.
                        return
                    }
                }
                // A no-internet dialog from an earlier attempt is dismissed before remote config
                // is fetched.
                if (v.noInternetDialog != null) {
                    v.noInternetDialog!!.dismiss()
                }
                // The fetch result goes to a RemoteConfigCallback built around this splash
                // fragment.
                AdAnalytics.fetchNewRemoteConfigData(RemoteConfigCallback(v))
                return
            }
        }
    }
}
