/*
 * Shows the onboarding gender screen, starts with state preselected, and hands four tappable views
 * to GenderClickListener instances that update this fragment's binding.
 */
package app.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.binding.FragmentGenderBinding
import com.example.pedometer.ui.activities.StartingActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils

class GenderFragment : Fragment(){

    companion object{
        const val defaultGender = 0
    }
    /**
     * Assigned in onCreateView; the listeners read it, so it must exist before any click.
     */
    lateinit var binding: FragmentGenderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_gender, container, false)
        binding = FragmentGenderBinding.bind(view)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Resume and pause are reported under the same screen name.
            DateUtils.trackStartingResume(it, "GenderFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackStartingPause(it, "GenderFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches what a mode 0 tap produces, but OnboardingFragment.gender is not written here,
        // so the field keeps its earlier value until a tap.
        binding.state.isChecked = true
        binding.state.setTextColor(resources.getColor(R.color.primaryColor))
        binding.pending.isChecked = false
        binding.pending.setTextColor(resources.getColor(R.color.textColor))

        // state and handler both lead to the male branch (modes 0 and 1); pending and factories
        // lead to the female branch (2 and 3).
        binding.state.setOnClickListener(GenderClickListener(this, 0))
        binding.handler.setOnClickListener(GenderClickListener(this, 1))
        binding.pending.setOnClickListener(GenderClickListener(this, 2))
        binding.factories.setOnClickListener(GenderClickListener(this, 3))

        // Runs on each view creation, so the screen event is logged again when the view is
        // recreated.
        activity?.let {
            if (it is StartingActivity)
                it.logEvent("onboarding_gender_screen")
        }
    }
}
