/*
 * A single onboarding page whose text click is handled by OnboardingTwoClickListener. When its
 * view is created it sets up AppPreferences, registers an activity-owned back-press callback and
 * logs a screen view inside StartingActivity. That callback is disabled and removed when the view
 * is destroyed.
 */
package com.example.pedometer.ui.fragments.onboarding

import adapters.OnboardingTwoClickListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.x_2
import androidx.fragment.app.Fragment
import com.example.pedometer.ui.activities.StartingActivity
import databinding.OnboardingTwoBinding
import app.prefs.AppPreferences

class OnboardingTwoFragment : Fragment() {
    lateinit var onBackPressedCallback: x_2
    /**
     * The binding is inflated on first access and reused for the fragment's whole life.
     */
    private val binding: OnboardingTwoBinding by lazy { OnboardingTwoBinding.inflate(layoutInflater) }
    private var preferenceHelper: AppPreferences? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback exists only if an activity was attached during onViewCreated, hence the
        // guard.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.let {
                it.isEnabled = false
                onBackPressedCallback.remove()
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Without an attached activity none of the setup below runs, so the page gets no click
        // listener and no back handling.
        activity?.let {
            preferenceHelper = AppPreferences(it)

            Log.i("FAILED_TAGGG", " start challenge ")

            // Owned by the activity rather than the view, so only onDestroyView's removal ends it.
            onBackPressedCallback = x_2(this, 12)
            activity?.let { activity -> activity.onBackPressedDispatcher.addCallback(activity, onBackPressedCallback) }

            activity?.let { binding.textView.setOnClickListener(OnboardingTwoClickListener(6, this, it)) }


            activity?.let { activity ->
                if (activity is StartingActivity) {
                    activity.logScreen("OnboardingTwoFragment")
                }
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
