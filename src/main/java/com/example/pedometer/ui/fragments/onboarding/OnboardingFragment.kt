/*
 * Runs the profile part of onboarding as a ViewPager2 that cannot be swiped, so pages move only
 * through code and the buttons. The answers (gender, height, weight and units) live in companion
 * fields, so they outlast any single fragment instance. Pages reach this fragment through
 * OnboardingPageRegistry.pageListener, set in onViewCreated, and call showNextPage to advance.
 * saveProfile writes the answers to AppPreferences and opens HomeActivity. A back-press callback
 * is registered against the activity in onViewCreated and is disabled and removed in
 * onDestroyView.
 */
package com.example.pedometer.ui.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.x_2
import androidx.fragment.app.Fragment
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import app.binding.OnboardingBinding
import listeners.OnboardingPageListener
import app.config.RemoteConfigHolder
import app.height.OnboardingNavigationListener
import app.height.OnboardingViewFactory
import onboarding.OnboardingPageDispatcher
import onboarding.OnboardingPageRegistry
import app.challenges2.OnboardingPagerAdapter
import app.prefs.AppPreferences
import app.prefs.PreferenceStore

class OnboardingFragment : Fragment(), OnboardingPageListener {

    /**
     * Created by OnboardingViewFactory on first access, which is onCreateView, and then kept for
     * the life of this fragment instance.
     */
    val binding: OnboardingBinding by lazy { OnboardingViewFactory(this, 0).invoke() as OnboardingBinding }
    lateinit var onBackPressedCallback: x_2
    val preferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    val unitsHelper: PreferenceStore by lazy { PreferenceStore(requireContext()) }


    companion object {
        /**
         * These defaults stand until a page changes them. heightCm is saved as it stands in cm
         * mode; in feet mode saveProfile recomputes it from heightFeet and heightInches.
         */
        var heightCm = 175
        var isHeightEnabled = true
        var isWeightEnabled = false
        var isHeightInCm = true
        var heightFeet = 5
        var heightInches = 8
        var gender: String = "male"
        var weight: Int = 75

        /**
         * Whether the full-screen native ad page stands between gender and weight (four pages
         * instead of three): the remote setting, read when the pager is built.
         */
        @JvmField
        var showExtraPage = false
    }


    /**
     * Registered in a field initializer, because result launchers must be registered before the
     * fragment is created. On RESULT_OK it opens HomeActivity and finishes the host; any other
     * result leaves the user on this screen.
     */
    private val goToSignal =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val activity = activity
                activity?.let {
                    activity.startActivity(Intent(it, HomeActivity::class.java))
                    activity.finish()
                }
            }
        }



    fun saveProfile() {
        val activity = getActivity() ?: return
        if (!isHeightInCm) {
            val heightFeetStr = heightFeet.toString() + ""
            val heightInchesStr = heightInches.toString() + ""
            if (heightFeetStr.isEmpty() || heightInchesStr.isEmpty()) {
                Toast.makeText(
                    getContext(), "Please enter height", Toast.LENGTH_SHORT
                )
                    .show()
                return
            }

            // Accepts only 1 ft 5 in through 8 ft 0 in, with inches from 0 to 11. For example, 8
            // ft 1 in and 1 ft 4 in are both rejected, and nothing is saved.
            if ((heightFeet == 8 && heightInches > 0) || heightFeet > 8 || heightInches > 11 || heightFeet < 1 || heightInches < 0 || (heightFeet == 1 && heightInches < 5)) {
                Toast.makeText(getContext(), "Invalid Height", Toast.LENGTH_SHORT).show()

                return
            }

            // For 5 ft 8 in, 152.4 + 20.32 = 172.72, which toInt truncates to 172.
            heightCm = ((heightFeet * 30.48 + heightInches * 2.54).toInt())

        }


        preferences.setUserGender(gender)
        preferences.setUserHeight(heightCm)
        preferences.setUserWeight(weight)
        // The unit is stored as the literal "cm" or "ft".
        preferences.setUserHeightUnits(if (isHeightInCm) "cm" else "ft")

        // The profile flag is written only after every value above.
        preferences.setUserProfileSet(true)

        val intent = Intent(activity, HomeActivity::class.java)
        startActivity(intent)

        // Finishing the host means back from HomeActivity does not return to onboarding.
        activity.finish()
    }


    override fun showNextPage() {
        Log.d("native_ad_log", "currentItem: +1")
        // ViewPager2 clamps the index to its last page, so calling this on the final page does not
        // move past it.
        binding.onboardingViewPager.setCurrentItem(binding.onboardingViewPager.currentItem + 1)

    }


    /** Back on the first page leaves the onboarding, as its back button does there. */
    fun exitOnboarding() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root


    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("FAILED_TAG", "onPause: end ")
        // The guard is needed because the callback is created only in onViewCreated.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.let {
                it.isEnabled = false
                onBackPressedCallback.remove()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.i("LIFE_TAG", "onStart: ")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The registry keeps a static reference to this instance, so pages can call back into it.
        OnboardingPageRegistry.pageListener = this

        Log.i("FAILED_TAGGG", " start challenge ")

        onBackPressedCallback = x_2(this, 11)
        // The owner is the activity, not viewLifecycleOwner, so the removal in onDestroyView is
        // what keeps this callback from outliving the view.
        activity?.let { it.onBackPressedDispatcher.addCallback(it, onBackPressedCallback) }


        activity?.run {
            showExtraPage = RemoteConfigHolder.showFullscreenNativeAd.first
            val adapter = OnboardingPagerAdapter(this, 2)
            binding.onboardingViewPager.isUserInputEnabled = false  // Prevent user input to disable swiping
            // This keeps one page on each side of the current one alive.
            binding.onboardingViewPager.offscreenPageLimit = 1
            // With saving off, the pager does not restore its position after recreation and starts
            // again at the first page.
            binding.onboardingViewPager.isSaveEnabled = false

            binding.onboardingViewPager.adapter = adapter

            binding.dotsIndicator.attachTo(binding.onboardingViewPager)
        }


        binding.onboardingViewPager.registerOnPageChangeCallback(OnboardingPageDispatcher(this, 2))
        binding.nextBtnHeight.setOnClickListener(OnboardingNavigationListener(this, 0))
        binding.backBtnHeight.setOnClickListener(OnboardingNavigationListener(this, 1))
        binding.skipTxt.setOnClickListener(OnboardingNavigationListener(this, 2))

        activity?.let { activity ->
            if (activity is StartingActivity) {
                // The event is logged only when the host is StartingActivity.
                activity.logEvent("onboarding_screen_created")
            }
        }


        Log.i("LIFE_TAG", "onViewCreated: ")

    }
}
