/*
 * Handles clicks on home screen views, and action decides what a click does. Action 0 opens a
 * dropdown menu whose buttons come from the fragment's cardActions map. Action 1 toggles the
 * pedometer between running and paused. Any other value marks the challenge flow as started and
 * closes the challenge dialog. The toggle treats a non-null StepCounterService.instance as
 * running. It stops or starts the service, then rewrites the same set of binding views so the
 * badge, hint text, tint, row2Layout, targetSteps and animation match the new state. Actions 0 and
 * 1 do nothing unless the fragment's activity is a HomeActivity.
 */
package app.dispatch

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.repository.PopupButtonListener
import app.stepcounter.ui.PermissionFragment
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import config.AdsConfig

/** Click handler for HomeFragment actions: more menu, pedometer start/pause, closing the challenge start dialog. */
class HomeActionClickListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                println("More icon clicked")
                val context = fragment.activity
                if (context is HomeActivity) {
                    context.logEvent("menu_clicked")
                    val buttonCallbacks = fragment.cardActions
                    // The inflater is fetched by its service name, the value of
                    // Context.LAYOUT_INFLATER_SERVICE. The layout is inflated with a null parent,
                    // so it is not attached to any view group.
                    val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                    val popupView = inflater.inflate(R.layout.pop_up_layout, null)
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the
                    // popup sizes to its content, and true makes the window focusable.
                    val popupWindow = PopupWindow(popupView, -2, -2, true)
                    // Each cardActions entry maps a view id inside pop_up_layout to its callback.
                    // requireViewById throws IllegalArgumentException for an id missing from the
                    // layout, so the map and the layout must agree. Each button's listener also
                    // receives popupWindow.
                    for ((id, callback) in buttonCallbacks) {
                        popupView.requireViewById<View>(id).setOnClickListener(PopupButtonListener(callback, popupWindow, 2))
                    }
                    popupWindow.elevation = 20f
                    popupWindow.enterTransition
                    // The popup is anchored just below the clicked view v.
                    popupWindow.showAsDropDown(v)
                }
            }
            1 -> {
                // Returns from onClick when the fragment is no longer attached to an activity.
                val context = fragment.activity ?: return
                if (context is HomeActivity) {
                    // A live service instance counts as running, so this click pauses tracking.
                    if (StepCounterService.instance != null) {
                        fragment.activity?.let {
                            val intent = Intent(it, StepCounterService::class.java)
                            // The stop is sent as an intent with action STOP_SERVICE through
                            // startService, so the running service handles its own shutdown.
                            intent.action = "STOP_SERVICE"
                            it.startService(intent)
                        }
                        fragment.getBinding().badgeImage.setImageResource(R.drawable.play_arrow)
                        fragment.getBinding().hintText.setText(fragment.resources.getString(R.string.start))
                        fragment.getBinding().row1Layout.setBackgroundTintList(fragment.resources.getColorStateList(R.color.primaryColor))
                        fragment.getBinding().hintText.setTextColor(fragment.resources.getColor(R.color.black))
                        // Paused shows row2Layout and hides targetSteps,
                        // and the start branch reverses both.
                        fragment.getBinding().row2Layout.setVisibility(View.VISIBLE)
                        fragment.getBinding().targetSteps.setVisibility(View.GONE)
                        fragment.getBinding().lottieView.pauseAnimation()
                        context.logEvent("home_pedometer_pause")
                    } else {
                        // Without activity-recognition permission, the click only requests it and
                        // leaves the UI unchanged. On SDK levels below 29 it does nothing at all.
                        if (!PermissionFragment.hasActivityRecognitionPermission(context)) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                fragment.activityPermissionLauncher.launch(
                                    arrayOf("android.permission.ACTIVITY_RECOGNITION").toList().toTypedArray()
                                )
                            }
                        } else {
                            if (AdsConfig.adsEnabled) {
                                fragment.activity?.let { activity ->
                                    if (activity is HomeActivity) {
                                        Log.i("AD_TAG", "onViewCreated: interstitial going to be loaded on home fragment")
                                        // The screen key is read, but no interstitial is requested here.
                                        RemoteConfigByIkemeForNativeAds.healthScreenKey
                                        Log.i("AD_TAG", "onViewCreated: interstitial shown on home fragment")
                                    }
                                }
                            }
                            // Starting mirrors the pause branch: service start, pause icon,
                            // secondaryColor tint, pause label, textColor, row2Layout hidden,
                            // targetSteps shown and the animation playing.
                            fragment.startStepCounterService()
                            fragment.getBinding().badgeImage.setImageResource(R.drawable.pause)
                            fragment.getBinding().row1Layout.setBackgroundTintList(fragment.resources.getColorStateList(R.color.secondaryColor))
                            fragment.getBinding().hintText.setText(fragment.resources.getString(R.string.pause))
                            fragment.getBinding().hintText.setTextColor(fragment.resources.getColor(R.color.textColor))
                            fragment.getBinding().row2Layout.setVisibility(View.GONE)
                            fragment.getBinding().targetSteps.setVisibility(View.VISIBLE)
                            fragment.getBinding().lottieView.playAnimation()
                            context.logEvent("home_pedometer_start")
                        }
                    }
                }
            }
            else -> {
                // challengeFlowStarted is set before the dialog is dismissed.
                HomeFragment.challengeFlowStarted = true
                fragment.challengeStartDialog.dismiss()
            }
        }
    }
}
