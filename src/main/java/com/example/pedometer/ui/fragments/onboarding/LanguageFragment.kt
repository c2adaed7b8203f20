/*
 * Shows the language list at the start of onboarding and lets the user pick one. onCreate puts the
 * list into the ViewModel's languagesState, and a coroutine refreshes the adapter each time that
 * state emits. onCreateView inflates the layout, checks that six views exist and wraps them in
 * FragmentLanguageBinding. onViewCreated passes the state's list to LanguageListLoader, clears the
 * adapter's selection, hides the next controls, wires their clicks and the back press, then
 * requests the bottom native ad.
 */
package com.example.pedometer.ui.fragments.onboarding

import app.challenges.ui.LanguageAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.pedometer.MyApplication
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.models.LanguageModel
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.binding.FragmentLanguageBinding
import app.height.LanguageListLoader
import app.height.LanguageNextClickListener
import app.height.LanguagesViewModel
import app.prefs.AppPreferences

class LanguageFragment : Fragment() {
    lateinit var binding: FragmentLanguageBinding
    val viewModel: LanguagesViewModel by viewModels()
    var adapter: LanguageAdapter? = null
    val preferenceHelper: AppPreferences by lazy { AppPreferences(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All of this runs only when an activity is attached; otherwise languagesState keeps
        // whatever the ViewModel started with.
        activity?.let { context ->

// Determine the language code to preselect, falling back to English
            val preselectedCode = LanguageModel.languageModelList.find { languageModel ->
                (languageModel.languageCode.equals(MyApplication.language, ignoreCase = false)).also { matches ->
                    if (matches) Log.d("LANGS_TAG", "isDeviceLocaleInList: ${languageModel.languageCode} ${languageModel.languageName}")
                }
            }?.languageCode ?: LanguageModel("English", R.drawable.uk_flag, "en").languageCode


// Update ViewModel state with the language list
            viewModel.languagesState.update {
                // The first row is an entry built from the all_languages string alone, followed by
                // languageModelList in its stored order, so real languages start at position 1.
                listOf(
                    LanguageModel(context.getString(R.string.all_languages))
                ) + LanguageModel.languageModelList
            }
        }

// Use lifecycleScope to collect the state change in a coroutine
        lifecycleScope.launch {
            // languagesState is a state flow, so collect first receives the current value. That
            // happens before onViewCreated, while adapter is still null, and the safe call skips
            // it. The collector is bound to the fragment's lifecycle, not the view's.
            viewModel.languagesState.collect {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container and the inflater parameter are ignored, and nothing is attached to a
        // parent here; the fragment manager adds the returned root.
        val view = layoutInflater.inflate(R.layout.fragment_language, null, false)

        // Look up the binding views by ID
        val binding = mapOf(
            R.id.adsView to view.findViewById<View>(R.id.adsView),
            R.id.frameLayout to view.findViewById<View>(R.id.frameLayout),
            R.id.languageRecyclerView to view.findViewById<View>(R.id.languageRecyclerView),
            R.id.languageText to view.findViewById<View>(R.id.languageText),
            R.id.next_arrow_language to view.findViewById<View>(R.id.next_arrow_language),
            R.id.next_tv_language to view.findViewById<View>(R.id.next_tv_language)
        )

        // Fail on the first view that is missing from the layout
        binding.entries.firstOrNull { it.value == null }?.let {
            // The message uses the full resource name of the first missing id, so the casts below
            // can only fail on a view of the wrong type.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(it.key)))
        }

        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The arguments must follow the order of the FragmentLanguageBinding constructor, which
        // takes the views themselves and not the map.
        this.binding = FragmentLanguageBinding(
            root,
            binding[R.id.adsView] as IkmWidgetAdView,
            binding[R.id.frameLayout] as FrameLayout,
            binding[R.id.languageRecyclerView] as RecyclerView,
            binding[R.id.languageText] as TextView,
            binding[R.id.next_arrow_language] as ImageView,
            binding[R.id.next_tv_language] as TextView,
            2
        )

        return root
    }


    /**
     * The pause and the resume are each reported under the same tag, and only while an activity is
     * attached.
     */
    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackStartingPause(it, "LanguagesFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            DateUtils.trackStartingResume(it, "LanguagesFragment")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built and filled with the list that onCreate put in the ViewModel.
        LanguageListLoader(this, viewModel.languagesState.value.orEmpty()).load()

// Initialize selectedLanguage as empty string
        adapter?.setSelectedLanguageCode("")

        Log.d("LANGS_TAG", "init: selectedLanguage: ${adapter?.selectedLanguageCode}")

// Set the adapter for languageRecyclerView
        binding.languageRecyclerView.adapter = adapter

// Hide the text and arrow views
        binding.nextTvLanguage.visibility = View.GONE
        // Both next controls start hidden while the selection is empty.
        binding.nextArrowLanguage.visibility = View.GONE

        binding.nextTvLanguage.setOnClickListener(LanguageNextClickListener(this, 0))

        // The text and the arrow get separate listener instances, told apart only by the second
        // argument.
        binding.nextArrowLanguage.setOnClickListener(LanguageNextClickListener(this, 1))


        // Add back press callback
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view. Back on
            // this screen closes the activity instead of popping the back stack.
            activity?.finish() // Explicitly close the activity
        }

        // The ad request follows the view's lifecycle and is given both the ad view and the frame,
        // with a placement key and the layout used to render the native ad.
        IkemeAdsManager.nativeGetReadyAdAndShow(
            viewLifecycleOwner.lifecycle,
            requireActivity(),
            binding.adsView,
            binding.frameLayout,
            "languagescr_bottom",
            R.layout.layout_custom_ikem_admob_10
        )

    }


    companion object {
        const val initialValue = 0
    }
}
