/*
 * Shows and saves extra profile settings: step length in feet and inches, whether step length is
 * enabled, the weight unit and the first day of the week. onCreateView inflates the binding and
 * registers a system back callback. onViewCreated loads stored values into the controls and
 * attaches click and toggle listeners. The switch, the weight buttons and the day buttons act as
 * soon as they are tapped. The feet and inch fields are checked and written only in
 * handleBackPress, which runs from both the system back button and the toolbar back icon, and
 * which leaves the screen only when both values pass.
 */
package com.example.pedometer.ui.fragments.profile

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.SettingsBinding
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import navigation.NavigationHelper
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import app.profile.settings.DayUnitClickListener

/**
 * Fragment that binds the settings layout to two preference holders, AppPreferences and
 * PreferenceStore; all reads and writes for this screen go through them.
 */
class AdditionalSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every handler that touches it must run after the view is
     * created.
     */
    lateinit var binding: SettingsBinding
    lateinit var backPressedCallBack: OnBackPressedCallback
    /**
     * Both stores are built lazily from requireContext(), so the first access must happen while
     * the fragment is attached, or requireContext() throws.
     */
    val prefsManager: AppPreferences by lazy { AppPreferences(requireContext()) }
    val userDataStore: PreferenceStore by lazy { PreferenceStore(requireContext()) }

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun handleBackPress() {
        val feetVal = binding.ftValEditTxt.text.toString()
        val inchVal = binding.inValEditTxt.text.toString()
        var ft = 0
        var inch = 0
        // Both fields must hold text. If either one is blank, both get the error and nothing is
        // saved.
        if (feetVal.isNotEmpty() && inchVal.isNotEmpty()) {
            ft = feetVal.toInt()
            inch = inchVal.toInt()
        } else {
            binding.ftValEditTxt.error = "Enter value"
            binding.inValEditTxt.error = "Enter value"
            return
        }

        // 0 ft 0 in is rejected on both fields. The order of checks matters: this one must run
        // before the zero-feet check below, so that the all-zero case marks both fields and not
        // just one.
        if (ft == 0 && inch == 0) {
            binding.ftValEditTxt.error = "Value must be greater than zero"
            binding.inValEditTxt.error = "Value must be greater than zero"
            return
        }

        // This caps the total at exactly 8 ft. Any inches on top of 8 feet are rejected, even
        // though inches up to 11 are allowed for smaller foot values.
        if (ft == 8 && inch > 0) {
            binding.ftValEditTxt.error = "Value must be less than or equal to 8"
            return
        }

        // Feet must be at least 1. For example, 0 ft 6 in is refused here, with the error placed
        // on the feet field only.
        if (ft == 0 && inch > 0) {
            binding.ftValEditTxt.error = "Value must be greater than zero"
            return
        }

        if (ft > 8) {
            binding.ftValEditTxt.error = "Value must be less than or equal to 8"
            return
        }

        if (inch > 11) {
            binding.inValEditTxt.error = "Value must be less than or equal to 11"
            return
        }

        // Feet and inches are written in two separate edit-and-apply steps. Both writes happen
        // only after every check has passed, so an invalid entry leaves the stored values
        // unchanged.
        prefsManager.editor.also {
            it.putInt("userStepFeet", ft)
            it.apply()
        }

        prefsManager.editor.also {
            it.putInt("userStepInches", inch)
            it.apply()
        }

        // Go back to the profile screen once the values are saved
        try {
            // The pop runs only while this fragment is still the current destination.
            // popBackStack(R.id.profile_menu, false) removes every entry above profile_menu and
            // keeps profile_menu on top. The two caught exception types end the back press
            // quietly, and the user stays on this screen.
            if (NavigationHelper.findNavController(this).currentDestination?.id == R.id.additionalSettingsFragment) {
                NavigationHelper.findNavController(this).popBackStack(R.id.profile_menu, false)
            }
        } catch (e: IllegalArgumentException) {
            println()
        } catch (e: IllegalStateException) {
            println()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without the container. The root is
        // handed back to the framework to attach.
        binding = SettingsBinding.inflate(layoutInflater)

        // Handle the system back button like the toolbar back icon.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            // System back runs the same validation as the toolbar icon. While input is invalid,
            // back therefore stays on this screen and shows the field errors instead of leaving.
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        // The callback is tied to the activity as lifecycle owner, so it would outlive this
        // fragment's view. That is why onDestroyView disables and removes it explicitly.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(it, backPressedCallBack)
        }
        return binding.root
    }

    /**
     * This method is overriding of onResume fun of LifeCycle.
     * */
    override fun onResume() {
        // Passes the host activity and this screen's name to DateUtils on every resume. This is
        // skipped when the fragment has no activity.
        super.onResume()
        activity?.let { DateUtils.trackHomeResume(it, "AdditionalSettingsFragment") }
    }
    /**
     * This method is overriding of onPause fun of LifeCycle.
     * */
    override fun onPause() {
        super.onPause()
        // Counterpart of the resume call, made with the same screen name on every pause.
        activity?.let { DateUtils.trackHomePause(it, "AdditionalSettingsFragment") }
    }

    /**
     * This method is overriding of onDestroyView fun of LifeCycle.
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check lets onDestroyView run even if onCreateView never assigned the
        // callback, without throwing.
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            // Removing the callback hands system back to the activity again. Otherwise it would
            // still call handleBackPress against a binding whose view is gone.
            backPressedCallBack.remove()
        }
    }



    /**
     * Fills the controls from stored values first and attaches listeners afterwards. Because of
     * that order, setting the switch and the buttons here does not trigger a save through their
     * own listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing startingDay key reads as "Monday". Each branch checks one day button and gives
        // it inverse_color, then unchecks the other six and gives them textColor. Any unrecognised
        // stored string falls to the else branch, which produces the same state as "Monday".
        when(userDataStore.sharedPreferences.getString("startingDay", "Monday")!!) {
            "Monday" -> {
                binding.monBtn.isChecked = true
                binding.monBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))
            }
            "Tuesday" -> {
                binding.tueBtn.isChecked = true
                binding.tueBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))

            }
            "Wednesday" -> {
                binding.wedBtn.isChecked = true
                binding.wedBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.tueBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))

            }
            "Thursday" -> {


                binding.thuBtn.isChecked = true
                binding.thuBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))}
            "Friday" -> {

                binding.friBtn.isChecked = true
                binding.friBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))}
            "Saturday" -> {
                binding.satBtn.isChecked = true
                binding.satBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))

            }
            "Sunday" -> {

                binding.sunBtn.setChecked(true)
                binding.sunBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.monBtn.isChecked = false
                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false

                binding.monBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))}
            else -> {
                binding.monBtn.setChecked(true)
                binding.monBtn.setTextColor(resources.getColor(R.color.inverse_color))

                binding.tueBtn.isChecked = false
                binding.wedBtn.isChecked = false
                binding.thuBtn.isChecked = false
                binding.friBtn.isChecked = false
                binding.satBtn.isChecked = false
                binding.sunBtn.isChecked = false

                binding.tueBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.wedBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.thuBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.friBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.satBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.sunBtn.setTextColor(resources.getColor(R.color.textColor))
            }
        }

        // The description line depends on the height unit. "cm" shows the step length followed by
        // the unit text. Any other unit reads a "feet:inches" string and shows it as, for example,
        // "2 ft 6 in" for "2:6".
        val unit = prefsManager.preferences().getString("userHeightUnits", "cm")!!

        if(unit == "cm"){
            // The unit suffix is read again from the same key with the same default. Inside this
            // branch it is therefore always "cm".
            binding.descTxt.text=(getString(R.string.step_length_desc_profile) + " " + prefsManager.stepLength() + " " + prefsManager.preferences().getString("userHeightUnits", "cm")!!)
        }else{
            val stepLength = userDataStore.stepLengthFeetInches()
            // Splitting on ":" expects at least two numeric parts. The first part becomes feet and
            // the second becomes inches.
            val ft = stepLength.split(":")[0].toInt()
            val inch = stepLength.split(":")[1].toInt()

            binding.descTxt.text=(getString(R.string.step_length_desc_profile) + " $ft ft $inch in")
        }


        // The switch shows the stored flag. Its change listener is attached near the end of this
        // method, so this assignment does not write anything back.
        val isEnabled = prefsManager.isStepLengthEnabled()
        binding.stepLengthSwitch.isChecked = isEnabled


        val ft = prefsManager.userStepFeet()
        val inch = prefsManager.userStepInches()

        Log.i("stepLength", "ft and in value $ft $inch")
        // The fields start filled with the stored feet and inches. Pressing back without edits
        // therefore passes validation as long as the stored pair is valid, and saves the same
        // values again.
        binding.ftValEditTxt.setText(ft.toString())
        binding.inValEditTxt.setText(inch.toString())


        // A missing metricUnits key reads as "kg", but any other unrecognised value selects lbs.
        // The two defaults differ, so a corrupt value shows lbs while an absent value shows kg.
        when(userDataStore.sharedPreferences.getString("metricUnits", "kg")){
            "lbs" -> {
                binding.lbsBtn.isChecked = true
                binding.kgBtn.isChecked = false

                binding.lbsBtn.setTextColor(resources.getColor(R.color.inverse_color))
                binding.kgBtn.setTextColor(resources.getColor(R.color.textColor))
            }
            "kg" -> {
                binding.kgBtn.isChecked = true
                binding.lbsBtn.isChecked = false

                binding.lbsBtn.setTextColor(resources.getColor(R.color.textColor))
                binding.kgBtn.setTextColor(resources.getColor(R.color.inverse_color))
            }
            else -> {
                binding.lbsBtn.isChecked = true
                binding.kgBtn.isChecked = false

                binding.lbsBtn.setTextColor(resources.getColor(R.color.inverse_color))
                binding.kgBtn.setTextColor(resources.getColor(R.color.textColor))
            }
        }

        // Weight unit selection
        binding.lbsBtn.setOnClickListener {
            // Saves the weight unit as soon as the button is tapped, then sets the checked state
            // and colours of both buttons so that exactly one is highlighted.
            userDataStore.sharedPreferences.edit().putString("metricUnits", "lbs").apply()
            binding.lbsBtn.isChecked = true
            binding.kgBtn.isChecked = false

            binding.lbsBtn.setTextColor(resources.getColor(R.color.inverse_color))
            binding.kgBtn.setTextColor(resources.getColor(R.color.textColor))
        }

        binding.kgBtn.setOnClickListener {
            // Mirror of the lbs handler. It stores "kg" and swaps which of the two buttons is
            // checked and highlighted.
            userDataStore.sharedPreferences.edit().putString("metricUnits", "kg").apply()

            binding.lbsBtn.isChecked = false
            binding.kgBtn.isChecked = true

            binding.lbsBtn.setTextColor(resources.getColor(R.color.textColor))
            binding.kgBtn.setTextColor(resources.getColor(R.color.inverse_color))
        }


        // Starting day of the week selection
        binding.monBtn.setOnClickListener(DayUnitClickListener(this, 1))

        // Each day button gets its own listener built with this fragment and an index from 1 for
        // Monday to 7 for Sunday, following the same order as the branches above.
        binding.tueBtn.setOnClickListener(DayUnitClickListener(this, 2))

        binding.wedBtn.setOnClickListener(DayUnitClickListener(this, 3))

        binding.thuBtn.setOnClickListener(DayUnitClickListener(this, 4))

        binding.friBtn.setOnClickListener(DayUnitClickListener(this, 5))

        binding.satBtn.setOnClickListener(DayUnitClickListener(this, 6))

        binding.sunBtn.setOnClickListener(DayUnitClickListener(this, 7))


        //Toolbar click events.
        binding.backIcon.setOnClickListener {
            // The toolbar back icon goes through the same validation and save path as the system
            // back callback, so both exits behave the same way.
            handleBackPress()
        }

        binding.stepLengthSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefsManager.editor.also {
                // The enabled flag is saved on every toggle. Unlike feet and inches, it does not
                // wait for back to be pressed and is not validated.
                it.putBoolean("isStepLengthEnabled", isChecked)
                it.apply()
            }
        }

        (activity as? HomeActivity)?.setCurrentFragment("AdditionalSettingsFragment")
    }
}
