/*
 * Builds the profile settings screen. It inflates the layout and checks, one id after another,
 * that every required child view exists; the first absent one aborts with a NullPointerException
 * naming it. Only the root, the achievements container and the back icon go into IconRowBinding,
 * and every other lookup serves only as a presence and type check. Once the binding is built, it
 * registers a back-pressed handler tied to the view lifecycle and sets click listeners on
 * binding.imageView and binding.innerLayout.
 */
package com.example.pedometer.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.binding.IconRowBinding
import callbacks.BackPressCallback
import app.profile.settings.ProfileSettingsClickListener
import app.views.ViewLookup
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ProfileSettingsFragment : Fragment() {


    /**
     * Assigned in onCreateView only after every lookup succeeds.
     */
    lateinit var binding: IconRowBinding
    companion object {
        const val NO_ARG = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container argument is not used; the view is inflated without a parent and returned
        // unattached.
        val view = layoutInflater.inflate(R.layout.fragment_profile_settings, null, false)

        // Every required child view must be present; otherwise the missing id is reported
        var missingId = R.id.achievements_cl
        // missingId is updated just before each lookup, so the throw names the first view that is
        // missing. For example, if profile_image is absent, every earlier lookup succeeds,
        // missingId is set to profile_image, its lookup returns null, and the message names
        // profile_image.
        run lookup@{
            val achievementsCl = (ViewLookup.findChildViewById(R.id.achievements_cl, view) as ConstraintLayout?)
                ?: return@lookup
            missingId = R.id.back_icon_toolbar_reminder
            val backIcon = (ViewLookup.findChildViewById(R.id.back_icon_toolbar_reminder, view) as ImageView?)
                ?: return@lookup
            // The result is discarded: this lookup and the ones below only confirm that the id
            // exists with the expected class. A view of another class throws ClassCastException
            // instead of exiting the block.
            missingId = R.id.calories_icon
            (ViewLookup.findChildViewById(R.id.calories_icon, view) as ImageView?) ?: return@lookup
            missingId = R.id.calories_unit
            (ViewLookup.findChildViewById(R.id.calories_unit, view) as TextView?) ?: return@lookup
            missingId = R.id.calories_val
            (ViewLookup.findChildViewById(R.id.calories_val, view) as TextView?) ?: return@lookup
            missingId = R.id.distance_icon
            (ViewLookup.findChildViewById(R.id.distance_icon, view) as ImageView?) ?: return@lookup
            missingId = R.id.distance_unit
            (ViewLookup.findChildViewById(R.id.distance_unit, view) as TextView?) ?: return@lookup
            missingId = R.id.distance_val
            (ViewLookup.findChildViewById(R.id.distance_val, view) as TextView?) ?: return@lookup
            missingId = R.id.end_guideline_prof_settings
            (ViewLookup.findChildViewById(R.id.end_guideline_prof_settings, view) as Guideline?) ?: return@lookup
            missingId = R.id.green_ellipse
            (ViewLookup.findChildViewById(R.id.green_ellipse, view) as ImageView?) ?: return@lookup
            missingId = R.id.orange_ellipse
            (ViewLookup.findChildViewById(R.id.orange_ellipse, view) as ImageView?) ?: return@lookup
            missingId = R.id.profile_cl_settings_profile
            (ViewLookup.findChildViewById(R.id.profile_cl_settings_profile, view) as ConstraintLayout?)
                ?: return@lookup
            missingId = R.id.profile_image
            (ViewLookup.findChildViewById(R.id.profile_image, view) as ImageFilterView?) ?: return@lookup
            missingId = R.id.profile_name
            (ViewLookup.findChildViewById(R.id.profile_name, view) as TextView?) ?: return@lookup
            missingId = R.id.profile_settings_tool_bar
            (ViewLookup.findChildViewById(R.id.profile_settings_tool_bar, view) as Toolbar?) ?: return@lookup
            missingId = R.id.purple_ellipse
            (ViewLookup.findChildViewById(R.id.purple_ellipse, view) as ImageView?) ?: return@lookup
            missingId = R.id.star_iv
            (ViewLookup.findChildViewById(R.id.star_iv, view) as ImageView?) ?: return@lookup
            missingId = R.id.start_guideline_prof_settings
            (ViewLookup.findChildViewById(R.id.start_guideline_prof_settings, view) as Guideline?) ?: return@lookup
            missingId = R.id.steps_icon
            (ViewLookup.findChildViewById(R.id.steps_icon, view) as ImageView?) ?: return@lookup
            missingId = R.id.steps_unit
            (ViewLookup.findChildViewById(R.id.steps_unit, view) as TextView?) ?: return@lookup
            missingId = R.id.steps_val
            (ViewLookup.findChildViewById(R.id.steps_val, view) as TextView?) ?: return@lookup
            missingId = R.id.textView19
            (ViewLookup.findChildViewById(R.id.textView19, view) as TextView?) ?: return@lookup

            // Only three views are passed in, and the root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            binding = IconRowBinding(
                view as ConstraintLayout,
                achievementsCl,
                backIcon,
            )

            // back pressed handler
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressCallback(fragment = this, branch = 6)
            )

            // The two listeners share a class and differ only in the type value, 0 here and 1
            // below.
            binding.imageView.setOnClickListener(
                ProfileSettingsClickListener(
                    fragment = this,
                    type = 0,
                )
            )
            binding.innerLayout.setOnClickListener(
                ProfileSettingsClickListener(
                    fragment = this,
                    type = 1,
                ),
            )


            // Returns from onCreateView with the bound root; the throw below is reached only
            // through return@lookup.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
