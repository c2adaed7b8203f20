/*
 * Runs the splash screen. It resets a progress bar, preloads ads, fetches remote configuration,
 * and then sends the user to onboarding, the language screen or HomeActivity. The companion's
 * startSplashFlow sets up the progress bar, the ads and a splash coroutine kept in splashJob.
 * navigateToNextScreen cancels that job and picks a destination from FCM data, intent extras, the
 * languageConfig value and the saved isProfileSet flag. Lifecycle callbacks link these steps:
 * onViewCreated starts a remote config fetch or shows a retry dialog and schedules a repeating
 * alarm once, while onResume navigates if the bar already reached 100 and isNavigated is false.
 */
package com.example.pedometer.ui.fragments.onboarding

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.height.RemoteConfigCallback as SplashFragmentConfig
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.fcmByDortalor.FCMHandlerByDortalor
import com.example.pedometer.receivers.ThreeHourReceiver
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

import androidx.activity.result.contract.ActivityResultContracts
import ga.LanguageManager

import java.util.Calendar

import kotlin.jvm.internal.DateUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ya.BaseFragment
import app.prefs.AppPreferences
import app.binding.SplashBinding
import com.google.ik_sdk.util.AdsUtils
import network.NetworkUtils
import analytics.AdAnalytics
import app.height.AppOpenAdCallback
import app.height.animateProgressAndSync
import app.height.fetchRemoteConfigAndShowAdHelper
import app.height.startSplashProgressSequence
import app.ads2.AdLoadLogListener as NativeAdCallback

class SplashFragment : BaseFragment() {
    /**
     * Public, and only read in this class, in the onResume log line.
     */
    var isTimerFinished = false
    /**
     * This class only reads this flag; onResume skips navigation once it is true.
     */
    var isNavigated = false
    /**
     * Set to true in startSplashFlow when no profile is saved or languageConfig is 2. In case 1
     * with a saved profile it keeps its current value, which gates the input_gender preload.
     */
    private var isFirstTimeUser = false
    var isActive=true

    /**
     * Lazy and built from requireContext, so the first access must happen while the fragment is
     * attached. The type is nullable, but the initializer always returns an instance.
     */
    val preferences: AppPreferences? by lazy { AppPreferences(requireContext()) }

    /**
     * Replaced by a new dialog on each showNoInternetDialog call, including the call made from the
     * retry button.
     */
    var noInternetDialog: BottomSheetDialog? = null
    /**
     * Built lazily from the fragment. onCreateView returns its root, startSplashFlow resets its
     * progress bar and loads the banner into adsView, and onDestroy destroys that banner.
     */
    val binding by lazy { SplashBinding(this) }
    /**
     * Holds the coroutine started in startSplashFlow so navigateToNextScreen can cancel it before
     * leaving the screen.
     */
    var splashJob: Job? = null

    companion object{
        /**
         * Starting value for the progress bar, which runs from here up to a max of 100.
         */
        const val INITIAL_VALUE=0

        /**
         * Kept in the companion, so the fragment is passed in explicitly. Nothing runs if the
         * fragment has no activity yet.
         */
        fun startSplashFlow(fragment: SplashFragment) {
            val activity = fragment.activity ?: return

            Log.d("ikemTagAppOpen", "start fragment called loading splash ad")

            // A max of 100 matches the onResume check, which navigates once progress is at least
            // 100.
            fragment.binding.progress.max = 100
            fragment.binding.progress.progress = INITIAL_VALUE

            // Ad preloading runs only when DateUtils.isLanguageChanged is false. The progress reset, splash job and
            // analytics event below run on every call.
            if (!DateUtils.isLanguageChanged) {
                // Load the Interstitial Ad for Ikem
                IkemeAdsManager.loadIkemInterAd(fragment)

                Log.d("isLanguageChangedLog", "startFragment:isLanguageChanged ${DateUtils.isLanguageChanged}")

                // Handle loading native ads based on the language config
                when (LanguageManager.languageConfig.value.toInt()) {
                    // Case 1 depends on whether a profile is saved. With no profile, the language
                    // screen's native ad is preloaded. With a profile, the input_gender ad is
                    // preloaded only if inputGenderConfig is true and isFirstTimeUser is false. A
                    // languageConfig of 0, or any value other than 1 or 2, preloads no native ad
                    // here.
                    1 -> {
                        // getBoolean returns false when the isProfileSet key has never been
                        // written, so a fresh install counts as a first-time user.
                        val isProfileSet = fragment.preferences?.sharedPreferences()?.getBoolean("isProfileSet", false)!!
                        if (!isProfileSet) {
                            fragment.isFirstTimeUser = true
                            AdAnalytics.preloadNativeAd("languagescr_bottom", NativeAdCallback(3))
                        }else{
                            if (LanguageManager.inputGenderConfig.value) {
                                try {
                                    if (!fragment.isFirstTimeUser){
                                        AdAnalytics.preloadNativeAd("input_gender", NativeAdCallback(2))
                                        Log.d("native_ad_log", "checkNativeAdInputGender: ${LanguageManager.languageConfig.value.toInt()}")
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        }

                    }
                    2 -> {
                        // Case 2 always treats the user as first-time, which matches
                        // navigateToNextScreen, where case 2 always opens the language fragment.
                        fragment.isFirstTimeUser=true
                        AdAnalytics.preloadNativeAd("languagescr_bottom", NativeAdCallback(3))
                        Log.d("native_ad_log", "checkNativeAdInputGender: ${LanguageManager.languageConfig.value.toInt()}")
                    }
                }

                Log.d("native_ad_log", "sessionOpenlanguage: ${LanguageManager.languageConfig.value.toInt()}")
                // The splash ad callback is given this fragment, so its results can reach the
                // fragment's members.
                AdAnalytics.loadSplashScreenAd(activity, AppOpenAdCallback(fragment))

                // Load the Banner AD
                IkemeAdsManager.loadBanner(
                    fragment,  activity,
                    fragment.binding.adsView
                ) {
                }

                // Launched on a fresh CoroutineScope rather than lifecycleScope, so the fragment's
                // lifecycle does not cancel it and splashJob does not track it.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.fetchRemoteConfigAndShowAdHelper(activity, fragment)
                }
            }

            // Start the splash job
            fragment.splashJob = CoroutineScope(Dispatchers.Main).launch {
                // Passes the launched coroutine's own scope to the sequence. The job is stored so
                // navigateToNextScreen can cancel it; like the coroutine above, it is not tied to
                // lifecycleScope.
                fragment.startSplashProgressSequence(this, fragment)
            }


            // Only an explicit true counts as a returning user. A null result, for example from
            // missing preferences, logs first_time_user_splash.
            val checkProfile=fragment.preferences?.sharedPreferences()?.getBoolean("isProfileSet",false)

            // The event is logged only when the host activity is a StartingActivity; otherwise the
            // safe cast gives null and nothing is logged.
            if (checkProfile==true){
              val  myActi=activity as? StartingActivity
                myActi?.logEvent( "normal_user_splash")
            }else{
              val  myActi=activity as? StartingActivity
                myActi?.logEvent("first_time_user_splash")
            }
        }

    }



     /**
      * Builds a new bottom sheet on each call. Cancel dismisses it and finishes the activity.
      * Retry dismisses it and checks connectivity again: if online it starts the same remote
      * config fetch as onViewCreated, otherwise it calls this method again for a fresh dialog.
      */
     fun showNoInternetDialog() {
            // Logs whether a no-internet dialog was already there ("filled") before this one is made.
            Log.d("EX_TAG", "no_internet_dialog:  called ${AdsUtils.fillStatus(noInternetDialog != null)}")
            noInternetDialog = activity?.let { BottomSheetDialog(it) }
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            noInternetDialog?.setContentView(R.layout.no_internet_dialog)

            noInternetDialog?.findViewById<TextView>(R.id.cancelBtn)?.setOnClickListener {
                noInternetDialog?.dismiss()
                activity?.finish()
            }

            noInternetDialog?.findViewById<TextView>(R.id.retryBtn)?.setOnClickListener {
                noInternetDialog?.dismiss()
                if (activity?.let { NetworkUtils.isOnline(it) } == true) {
                    AdAnalytics.fetchNewRemoteConfigData(SplashFragmentConfig(this@SplashFragment))
                } else {
                    showNoInternetDialog()
                }
            }

            // Back presses and outside touches cannot close the dialog, so only its two buttons
            // can.
            noInternetDialog?.setCancelable(false)
            noInternetDialog?.setCanceledOnTouchOutside(false)
            noInternetDialog?.setOnDismissListener {
            }

            // The dialog is shown only if it is not already on screen and the activity is not
            // finishing.
            if (!noInternetDialog!!.isShowing) {
                if (!activity?.isFinishing!!) {
                    noInternetDialog?.show()
                }
            }
        }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed. The
     * Activity Result API requires registration before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }


    /**
     * Preloads the full-screen onboarding native ad only for users without a saved profile. A null
     * preferences result is treated like an unset profile.
     */
    fun loadFullScreenNativeAd() {
        val isProfileSet = preferences?.sharedPreferences()?.getBoolean("isProfileSet", false)
        if (isProfileSet == true) return

        Log.i("full_native_ad_log", "loadFullScreenNative: Loading Full Screen Native Ad")
        AdAnalytics.preloadNativeAdFullScreen("onboardingscr_full_native", NativeAdCallback(1))
    }

    // Function to navigate to the next screen based on user status and intent extras
     fun navigateToNextScreen(s: String) {
        // Cancelled before any destination is chosen, so the splash coroutine stops even on the
        // early-return paths.
        splashJob?.cancel() // Cancel the running splash job

        activity?.let { safeActivity ->
            // Retrieve user status
            val shouldDirectToSlider = preferences?.sharedPreferences()?.getBoolean("isOnboarding2Shown", false)

            // Function to navigate to HomeActivity
            fun navigateToMainActivity() {
                safeActivity.finish()
                startActivity(Intent(safeActivity, HomeActivity::class.java))
            }

            // Function to navigate to the onboarding screen
            fun navigateWithGenderInput() {
                try {
                    // navigate throws IllegalArgumentException if the action is not reachable from
                    // the current destination, for example after an earlier navigation. The catch
                    // only prints the trace, and the user stays on the splash screen.
                    findNavController().navigate(R.id.action_splashFragment_to_onboardingFragment, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Function to navigate without gender input
            fun navigateWithoutGenderInput() {
                navigateToMainActivity()
            }

            // Check for FCM extra data
            if (FCMHandlerByDortalor.notifyFeature == "home" || FCMHandlerByDortalor.notifyFeature == "reports" || FCMHandlerByDortalor.notifyFeature == "today_activity") {
                // Any of the three features opens HomeActivity with that feature in fcmExtraKey.
                // For example, notifyFeature "reports" sends fcmExtraKey = "reports", and the
                // intent extras and languageConfig are never checked.
                safeActivity.finish()
                startActivity(Intent(safeActivity, HomeActivity::class.java).putExtra("fcmExtraKey", FCMHandlerByDortalor.notifyFeature))
                Log.d("fcmExtraTag", "navigateToNextScreen: splash ${FCMHandlerByDortalor.notifyFeature}")
                return // Exit the function early if FCM data is present
            }

            // Only two open_fragment values are handled, and both open HomeActivity with
            // open_feedback_fragment set. The feedback path leaves the starting activity open; the
            // uninstall path finishes it. Any other value falls through to the languageConfig
            // routing.
            activity?.intent?.getStringExtra("open_fragment")?.let { fragmentToOpen ->
                when (fragmentToOpen) {
                    "feedback_fragment_open" -> {
                        val intent = Intent(safeActivity, HomeActivity::class.java)
                        intent.putExtra("open_feedback_fragment", "feedback_fragment_open")
                        startActivity(intent)
                        // Removing the extra makes a later call, such as the one from onResume,
                        // skip this branch and use the normal routing.
                        safeActivity.intent?.removeExtra("open_fragment")
                        return
                    }
                    "uninstall_fragment_open" -> {
                        safeActivity.finish()
                        val intent = Intent(safeActivity, HomeActivity::class.java)
                        intent.putExtra("open_feedback_fragment", "uninstall_fragment_open")
                        startActivity(intent)
                        safeActivity.intent?.removeExtra("open_fragment")
                        return
                    }
                }
            }
            Log.d("remoteLog", "navigateToNextScreen: When no internet: ${LanguageManager.languageConfig.value.toInt()}")

            // Navigate based on remote configuration
            when (LanguageManager.languageConfig.value.toInt()) {
                // Case 0 ignores the profile flag: it opens onboarding when inputGenderConfig is
                // true and HomeActivity otherwise.
                0 -> if (LanguageManager.inputGenderConfig.value) {
                    navigateWithGenderInput()
                } else {
                    navigateWithoutGenderInput()
                }
                // Case 1 depends on the profile. With a saved profile it opens onboarding when
                // inputGenderConfig is true and HomeActivity otherwise. Without one, for example
                // on a first launch, it opens the language fragment.
                1 -> {
                    Log.d("fromLog", "firstTimeToLandOnLangScr: $s")
                    // Check if the user has set a profile
                    val checkProfile = preferences?.sharedPreferences()?.getBoolean("isProfileSet", false)

                    Log.i("langNextClickLog", "navigateToNextScreen: isProfileSet $checkProfile")

                    if (checkProfile!!) {
                        Log.i("langNextClickLog", "navigateToNextScreen: go to onBoard scr ")
                        try {
                            if (LanguageManager.inputGenderConfig.value) {
                                try {
                                    // Navigate to onboarding if profile already set
                                    findNavController().navigate(R.id.action_splashFragment_to_onboardingFragment, null, null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                navigateToMainActivity()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        Log.i("langNextClickLog", "navigateToNextScreen: firstTime Lang scr ")
                        // Navigate to language fragment if profile is not set
                        try {
                            findNavController().navigate(R.id.action_splashFragment_to_languageFragment, null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Case 2 always opens the language fragment, whatever the profile state. Any
                // languageConfig value other than 0, 1 or 2 makes no navigation at all.
                2 -> {
                    try {
                        findNavController().navigate(R.id.action_splashFragment_to_languageFragment, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    /**
     * Lifecycle method called when the fragment is being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the Remote Config fetch interval and defaults, then calls fetchAndActivate. Its
        // success and failure listeners are empty, so nothing here waits for the result.
        super.onCreate(savedInstanceState)
        Log.d("HOME_", "onCreate: called")
        // Initialize Firebase Remote Config
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3)  // Fetch interval set to 3 seconds
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set default remote config values
        remoteConfig.setDefaultsAsync(R.xml.remote_config)

        // Fetch and activate the remote config data
        val result = remoteConfig.fetchAndActivate()
        result.addOnSuccessListener {
        }.addOnFailureListener {
        }

        // Start the splash job
        lifecycleScope.launch {
            // Runs in lifecycleScope, so unlike the CoroutineScope launches in startSplashFlow it
            // is cancelled when the fragment is destroyed.
            animateProgressAndSync(this@SplashFragment)
        }

    }
    /**
     * Method called to create the view hierarchy associated with the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning the lazy binding's root also creates the binding here, if it was not created
        // earlier.
        return binding.root
    }
     override fun onDestroy() {
        // The banner that startSplashFlow loaded into adsView is destroyed here.
        super.onDestroy()
        // Destroy the banner ad when the fragment is destroyed
        binding.adsView.destroyAd()
    }
    /**
     * Called when the fragment is no longer in the foreground.
     */
    override fun onPause() {
        // Paired with trackStartingResume in onResume; both pass the tag "SplashFragment".
        super.onPause()

        activity?.let { safeActivity ->
            DateUtils.trackStartingPause(safeActivity, "SplashFragment")
        }
    }
    /**
     * Called when the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()

        Log.d("TM_TAG", "onResume: is timer finished $isTimerFinished")

        // Check if the timer has finished and navigation hasn't occurred yet
        if (binding.progress.progress >= 100 && !isNavigated) {
            // Handles the case where progress reached 100 while the fragment was paused. For
            // example, with progress at 100 and isNavigated false, resuming calls
            // navigateToNextScreen with "fromResume".
            navigateToNextScreen("fromResume")
        }
        activity?.let { safeActivity ->
            DateUtils.trackStartingResume(safeActivity, "SplashFragment")
        }
    }
    /**
     * Lifecycle method called immediately after the view is created.
     * Checks connectivity and schedules the three-hour reminder alarm.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs three steps in order: the connectivity check and remote config fetch, the one-time
        // alarm setup, and the screen-tracking analytics.
        super.onViewCreated(view, savedInstanceState)
        Log.d("HOME_", "onViewCreated: called")
        Log.d(
            "isNetworkAvailable",
            "onViewCreated: isNetworkAvailable  ${activity?.let { NetworkUtils.isOnline(it) }}"
        )
        // When online, the fetch gets a callback that wraps this fragment. When offline, the
        // dialog's retry button starts the same fetch once a connection is available.
        if (activity?.let { NetworkUtils.isOnline(it) } == true) {
            AdAnalytics.fetchNewRemoteConfigData(SplashFragmentConfig(this))
        } else {
            showNoInternetDialog()
        }

        activity?.let { safeActivity ->
            val isAlarmSet = preferences?.sharedPreferences()?.getBoolean("isAlarmSetOnce", false)!!
            if (!isAlarmSet) {
                val alarmManager = safeActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val requestCode = 999 // Constant request code so the same alarm is reused

                val alarmIntent = Intent(safeActivity, ThreeHourReceiver::class.java).apply {
                    putExtra("three_hour_alarm", requestCode)
                }

                // Check if an alarm is already set using FLAG_NO_CREATE
                val existingPendingIntent = PendingIntent.getBroadcast(
                    safeActivity, requestCode, alarmIntent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                )

                // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent
                // exists. Matching uses the request code and Intent.filterEquals, which ignores
                // extras, so the three_hour_alarm extra does not affect the match.
                if (existingPendingIntent == null) { // If alarm doesn't exist, create it

                    val pendingIntent = PendingIntent.getBroadcast(
                        safeActivity, requestCode, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // The first trigger is three hours after now. For example, if the fragment
                    // opens at 14:00 the alarm first fires at 17:00, then at 20:00, 23:00 and so
                    // on.
                    val calendar = Calendar.getInstance().apply {
                        add(Calendar.HOUR_OF_DAY, 3)
                    }

                    if (calendar.timeInMillis < System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1) // Move to next day if in the past
                    }

                    // Repeat every three hours
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_HOUR * 3,
                        pendingIntent
                    )
                }

                // Remember that the alarm has been scheduled
                preferences?.editor?.apply {
                    // Written even when an existing alarm was found, so later launches skip the
                    // check entirely.
                    putBoolean("isAlarmSetOnce", true)
                    apply()
                }
            }
        }

        (activity as? StartingActivity)?.let {
            // The screen name and the splash_on_create event are recorded only when the host
            // activity is a StartingActivity.
            it.setCurrentScreen("SplashFragment")
            val myActi=activity as? StartingActivity
            myActi?.logEvent( "splash_on_create")
        }

    }
}
