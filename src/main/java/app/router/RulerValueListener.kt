package app.router

import adlog.AdEventLogger
import adview.InterstitialAdView
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.t1_2
import androidx.media3.common.C
import androidx.media3.common.Metadata
import captions.CaptionGroup
import codec.CodecDetails
import codec.CodecFinder
import codec.CodecScorer
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.tl
import com.elvovia.ad.AdLoader
import com.elvovia.ad.FiveAdErrorCode
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.example.pedometer.rulerview.RuleView
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.example.pedometer.ui.fragments.profile.FeedbackFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding.PermissionDialogBinding
import compat.PermissionHelper
import config.RemoteConfigManager
import app.challenges2.DialogDismissListener
import engine.PlayerStateHolder
import mapping.ValueMapper
import mediautil.ListenerCallback
import mediautil.MediaLog
import mediautil.NumberUtils
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import network.ConnectivityHelper
import player.DeviceDetails
import player.MediaDetails
import player.PlayerEventListener
import player.TrackSelectionSettings
import player.VideoDimensions
import result.ResultCallback
import ruler.RulerValueCallback
import app.height.AppSettingsClickListener
import app.height.HeightFragment
import app.height.RemoteConfigCallback
import screens.WeightFragment
import seek.StreamInfo
import seek.TimestampConverter
import signal.CancelCallback
import ui.WindowStyler
import video.FrameTimingHelper

// Shared callback object: [mode] selects which listener behaviour applies to [target].
class RulerValueListener(val target: Any, val mode: Int) : CancelCallback,
    ListenerCallback, CodecScorer, TimestampConverter, NavigationBarView.OnItemSelectedListener, DTBMRAIDCloseButtonListener,
    ValueMapper, com.applovin.impl.sdk.c_2.b_2, RulerValueCallback, ResultCallback, ChipGroup.OnCheckedChangeListener,
    com.elvovia.ad.h_2, com.elvovia.ad.internal.view.a_2, SynchronizationGuard.CriticalSection<Any?> {

    override fun a(event: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun onRulerValueChanged(v: Float) {
        when (mode) {
            18 -> {
                val f = (target as HeightFragment)

                // Only the cm mode is handled here. The stored height comes from the ruler's
                // currentValue, not from v, and is truncated to whole centimetres.
                if ((f.binding.cmCheckBox as CheckBox).isChecked) {
                    (f.binding.heightValueText as TextView).text = f.formatHeightText(
                        (f.binding.heightRuler as RuleView).currentValue.toInt().toString() + " cm"
                    )
                    OnboardingFragment.heightCm = (f.binding.heightRuler as RuleView).currentValue.toInt()
                }

            }

            else -> {
                val f = target as WeightFragment

                if ((f.binding.f as CheckBox).isChecked) {
                    // toInt truncates, so a ruler value of 72.9 stores 72 while the label shows
                    // "72.9 kg". If neither unit box is checked, nothing is updated.
                    OnboardingFragment.weight = v.toInt()
                    (f.binding.d as TextView).text = f.formatWeightText("$v kg")
                    // isHeightEnabled records the weight unit, not height: true means kg and false
                    // means lbs. The onboarding permission result reads it to store "kg" or "lbs".
                    OnboardingFragment.isHeightEnabled = true
                } else if ((f.binding.g as CheckBox).isChecked) {
                    OnboardingFragment.weight = v.toInt()
                    (f.binding.d as TextView).text = f.formatWeightText("$v lbs")
                    OnboardingFragment.isHeightEnabled = false
                }
            }

        }
    }

    override fun useCustomButtonUpdated() {
        val activity = target as ApsInterstitialActivity
        // The posted runnable runs later on the main thread. The OMSDK obstruction below is
        // registered right away on the calling thread.
        Handler(Looper.getMainLooper()).post(
            androidx.activity.b_2(
                activity,
                26
            )
        )
        try {
            // The close indicator is registered only when c() is false and each step of the chain
            // from the weak reference to the session manager is non-null.
            if (!activity.c()) {
                val adViewWeakReference = activity.c
                if (adViewWeakReference != null) {
                    val adView: DTBAdView? = adViewWeakReference.get() as InterstitialAdView?
                    if (adView != null) {
                        val factory = adView.controller
                        if (factory != null) {
                            val sessionManager = factory.dtbOmSdkSessionManager
                            if (sessionManager != null) {
                                val closeIcon: View = activity.findViewById<View>(R.id.mraid_close_indicator)
                                sessionManager.addFriendlyObstruction(
                                    closeIcon,
                                    FriendlyObstructionPurpose.CLOSE_AD
                                )
                            }
                        }
                    }
                }
            }
            return
        } catch (e: RuntimeException) {
            // A RuntimeException from the OMSDK session is logged and swallowed, so the activity
            // keeps running without the obstruction.
            AdEventLogger.log(1, 1, " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e)
        }
    }

    override fun updateRefreshRate(defaultDisplay: Display?) {
        val t = target as FrameTimingHelper
        if (defaultDisplay != null) {
            // The vsync offset is 80% of the vsync duration.
            t.vsyncDurationNs = (1000000000.0 / defaultDisplay.refreshRate).toLong()
            // At 60 Hz the vsync duration is 1e9 / 60 = 16,666,666 ns, so the offset is 16,666,666
            // * 80 / 100 = 13,333,332 ns. Integer division truncates the fraction.
            t.vsyncOffsetNs = t.vsyncDurationNs * 80 / 100
        } else {
            MediaLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both values become TIME_UNSET rather than a guessed rate, so
            // readers can tell the timing is unknown.
            t.vsyncDurationNs = C.TIME_UNSET
            t.vsyncOffsetNs = C.TIME_UNSET
        }
    }

    override fun apply(input: Any?): Any {
        val m = target as ValueMapper
        val m1 = input as tl
        return com.applovin.impl.sdk.ad.b_2.C(m, m1)
    }

    override fun getScore(candidate: Any?): Int {
        val t = target as androidx.media3.common.b_2?
        val v = candidate as CodecDetails?
        val trackSupport = t!!.n
        // A codec passes only if its MIME type matches the track's own or the alternative MIME
        // type, and it also accepts the format. Score 0 rejects the codec and 1 accepts it; no
        // other values are returned.
        if ((!(v!!.mimeType == trackSupport) && !v.mimeType.equals(CodecFinder.alternativeMimeType(t)))
            || !v.supportsFormat(t, false)
        ) {
            return 0
        }
        return 1
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as StreamInfo
        // Multiplying before dividing keeps sub-second precision. At 44100 Hz, 2,000,000 us gives
        // 88,200 samples. The result is clamped to the last sample index, totalSamples - 1. The
        // product leaves the Long range once timeUs passes about 2.09e14 at 44100 Hz.
        return NumberUtils.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun a(width: Float, height: Float) {
        val v = target as com.elvovia.ad.internal.layouter.e_2
        v.b(width, height)
    }

    override fun onCancel() {
        val v = target as t1_2
        v.a()
    }

    /**
     * mode picks which PlayerEventListener callback receives target: 2 media metadata, 3 track
     * selection, 4 player metadata, 5 metadata, 6 cues, 7 device info, any other value video size.
     */
    override fun invoke(receiver: Any?) {
        when (mode) {
            2 -> {
                val v = target as MediaDetails
                val listener = receiver as PlayerEventListener
                listener.onMediaMetadataChanged(v)
            }

            3 -> {
                val v = target as TrackSelectionSettings
                val listener = receiver as PlayerEventListener
                listener.onTrackSelectionParametersChanged(v)
            }

            4 -> {
                // Metadata is read from the player at the moment each listener is invoked, not
                // captured earlier.
                val v = target as PlayerStateHolder
                val listener = receiver as PlayerEventListener
                listener.onMediaMetadataChanged(
                    v.player.mediaMetadata
                )
            }

            5 -> {
                val v = target as Metadata
                val listener = receiver as PlayerEventListener
                listener.onMetadata(v)
            }

            6 -> {
                val v = target as CaptionGroup
                val listener = receiver as PlayerEventListener
                listener.onCues(v)
            }

            7 -> {
                val o = target as DeviceDetails
                val r = receiver as PlayerEventListener
                r.onDeviceInfoChanged(o)
            }

            else -> {
                val v = target as VideoDimensions
                val listener = receiver as PlayerEventListener
                listener.onVideoSizeChanged(v)
            }
        }
    }

    /**
     * This body runs inside the SynchronizationGuard critical section. Mode 28 loads client
     * metrics, and any other mode cleans up the event store.
     */
    override fun execute(): Any? {
        when (mode) {
            28 -> {
                val c =
                    target as ClientHealthMetricsStore
                return c.loadClientMetrics()
            }

            else -> {
                val c =
                    target as EventStore
                return c.cleanUp()
            }

        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val v = target as NavController
        val r = NavOptions.Builder()
        r.setLaunchSingleTop(true)
        r.setRestoreState(true)
        val g0 = v.currentDestination
        // This throws if there is no current destination or it has no parent graph.
        val p = g0!!.parent!!

        val k = item.getItemId()
        // Activity destinations take view animations from anim resources, while other destinations
        // take animator resources. Mixing the two resource types would fail to load.
        if (p.findNode(k) is ActivityNavigator.Destination) {
            r.setEnterAnim(R.anim.nav_default_enter_anim)
            r.setExitAnim(R.anim.nav_default_exit_anim)
            r.setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            r.setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            r.setEnterAnim(R.animator.nav_default_enter_anim)
            r.setExitAnim(R.animator.nav_default_exit_anim)
            r.setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
            r.setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }
        // Items outside the secondary menu category reset the back stack to the start destination.
        // That destination is kept (non-inclusive), and popped state is saved so restoreState can
        // bring it back later.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Pop up to the start destination of the navigation graph.
            val graph = v.graph
            // generateSequence keeps applying the function until it returns null. The last element
            // reached from the graph is taken as the start destination to pop up to.
            val startDestination = generateSequence(graph as NavDestination) {
                (it as? NavGraph)?.findNode(it.startDestinationId)
            }.last()
            r.setPopUpTo(startDestination.id, false, true)
        }
        val options = r.build()
        try {
            v.navigate(item.getItemId(), null, options)
            val g01 = v.currentDestination
            val matches =
                g01 != null &&
                        g01.hierarchy.any { it.id == item.getItemId() }
            // The item is reported as selected only if navigation actually landed on a destination
            // matching it.
            return matches
        } catch (e: IllegalArgumentException) {
            val name = NavDestination.getDisplayName(v.context, item.itemId)
            Log.i(
                "NavigationUI", "Ignoring onNavDestinationSelected for MenuItem $name" +
                        " as it cannot be found from the current destination ${v.currentDestination}", e
            )
            return false
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as FeedbackFragment
        // findViewById returns null when no child has checkedId, and then nothing changes.
        val mChip = group.findViewById<View>(checkedId) as Chip?
        if (mChip != null) {
            Log.d("CHIP_TAG", "chip ${mChip.text} is selected: ${mChip.isSelected}")
            // isSelected, not the group's checked state, drives the toggle. Each tap flips it,
            // changes the background colour, and adds or removes the chip text in pendingUris.
            val selected = mChip.isSelected
            val pendingUris = fragment.pendingUris
            if (selected) {
                mChip.isSelected = false
                mChip.setChipBackgroundColorResource(R.color.emptyColor)
                pendingUris.remove(mChip.text.toString())
            } else {
                mChip.isSelected = true
                mChip.setChipBackgroundColorResource(R.color.primaryColor)
                pendingUris.add(mChip.text.toString())
            }
        }
    }

    /**
     * mode chooses the ad callback: 23 native, 24 interstitial, 25 banner, anything else reward.
     */
    override fun onError(errorCode: FiveAdErrorCode) {
        when (mode) {
            23 -> {
                val t =
                    target as AdLoader.LoadNativeAdCallback
                t.onError(errorCode)
            }

            24 -> {
                val t =
                    target as AdLoader.LoadInterstitialAdCallback
                t.onError(errorCode)
            }

            25 -> {
                val t =
                    target as AdLoader.LoadBannerAdCallback
                t.onError(errorCode)
            }

            else -> {
                val t = target as AdLoader.LoadRewardAdCallback
                t.onError(errorCode)
            }

        }
    }

    override fun onActivityResult(output: Any?) {
        when (mode) {
            19 -> {
                val o = target as OnboardingFragment
                val p: Map<String, Boolean> = output as Map<String, Boolean>
                Log.i("OnboardingActivity", "is granted: $p")
                val activity = o.activity
                if (activity != null) {
                    // Success needs activity recognition granted. Notifications must also be
                    // granted on API 33 and above; below 33 that permission is not part of the
                    // result and is not required.
                    if (p[Manifest.permission.ACTIVITY_RECOGNITION] == true && (Build.VERSION.SDK_INT < 33 || p[Manifest.permission.POST_NOTIFICATIONS] == true)) {
                        o.getPreferences().editor.putBoolean("isProfileSet", true).apply()
                        o.getPreferences().editor.putString("userGender", OnboardingFragment.gender).apply()
                        o.getPreferences().editor.putInt("userHeight", OnboardingFragment.heightCm).apply()
                        o.getPreferences().editor.putInt("userWeight", OnboardingFragment.weight).apply()
                        o.getPreferences().editor.putString("userHeightUnits", if (OnboardingFragment.isHeightInCm) "cm" else "ft").apply()
                        o.getUnitsHelper().editor.putInt("userDummyWeight", OnboardingFragment.weight).apply()
                        if (OnboardingFragment.isHeightEnabled) {
                            o.getUnitsHelper().setDummyWeightUnits("kg")
                            o.getUnitsHelper().editor.putString("userWeightUnits", "kg").apply()
                        } else {
                            o.getUnitsHelper().setDummyWeightUnits("lbs")
                            o.getUnitsHelper().editor.putString("userWeightUnits", "lbs").apply()
                        }
                        if (OnboardingFragment.isHeightInCm) {
                            o.getUnitsHelper().editor.putInt("userDummyHeight", OnboardingFragment.heightCm).apply()
                            o.getUnitsHelper().setDummyHeightUnits("cm")
                        } else {
                            // In feet mode, feet and inches are stored as two separate ints
                            // instead of a cm value.
                            o.getUnitsHelper().editor.putInt("userDummyHeightFt", OnboardingFragment.heightFeet).putInt("userDummyHeightInch", OnboardingFragment.heightInches).apply()
                            o.getUnitsHelper().setDummyHeightUnits("ft")
                        }

                        Log.i("onborading_tag", "get weight from shared prefs: ${o.getPreferences().getUserWeight()}")
                        Log.i("onborading_tag", "handleFinishButton: ${OnboardingFragment.gender} ${OnboardingFragment.heightCm} ${OnboardingFragment.weight} ${OnboardingFragment.isHeightInCm} ${OnboardingFragment.isHeightEnabled}")
                        // The defaults 170 and 75 only affect this log line.
                        Log.i("onborading_tag", "shared prefs values: ${o.getUnitsHelper().prefs.getInt("userDummyHeight", 170)} ${o.getUnitsHelper().getDummyHeight()} ${o.getUnitsHelper().prefs.getInt("userDummyWeight", 75)}")

                        val currentActivity = o.activity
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
                                    WindowStyler.setBackgroundColor(0, window)
                                }
                                binding.cancelButtonPermission.setOnClickListener(
                                    DialogDismissListener(
                                        dialog,
                                        9
                                    )
                                )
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
                            o.activity?.let {
                                if (Build.VERSION.SDK_INT >= 29 && PermissionHelper.checkSelfPermission(
                                        it,
                                        Manifest.permission.ACTIVITY_RECOGNITION
                                    ) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 33
                                ) {
                                    PermissionHelper.checkSelfPermission(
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
                val v = target as SplashFragment
                val result = output as ActivityResult
                // A non-OK result only blocks startup when there is no connection. A missing
                // activity counts as no connection.
                if (result.resultCode != Activity.RESULT_OK) {
                    val activity = v.activity
                    var hasInternet = false
                    if (activity != null) {
                        hasInternet = ConnectivityHelper.isConnected(activity)
                    }
                    if (!hasInternet) {
                        v.showNoInternetDialog()
                        return
                    }
                }
                // A no-internet dialog from an earlier attempt is dismissed before remote config
                // is fetched.
                if (v.noInternetDialog != null) {
                    v.noInternetDialog!!.dismiss()
                }
                val remoteConfig = RemoteConfigManager.instance
                remoteConfig.fetchNewRemoteConfigData(RemoteConfigCallback(v))
                return
            }
        }
    }


}
