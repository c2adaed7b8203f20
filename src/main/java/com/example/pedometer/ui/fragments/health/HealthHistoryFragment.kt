/*
 * Shows a tabbed history screen for BMI, weight, blood pressure and blood sugar, with a ViewPager2
 * and TabLayout, a toolbar with back and delete icons, and a bottom banner ad. onCreateView looks
 * up each view by id, builds the binding and registers a back-press callback; onViewCreated then
 * needs that binding to wire the pager adapter, click and tab listeners, tab titles and tab
 * margins. Each back press goes to clearCurrentTabHistory, which reads the companion's historyType
 * to pick the active tab's static adapter on its child fragment class. If that adapter is in
 * selection mode, the selection is dropped; otherwise the screen navigates back to health_menu.
 */
package com.example.pedometer.ui.fragments.health

import app.challenges.ui.HealthHistoryAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import bindings.FragmentHealthHistoryBinding
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.HistoryTabListener
import app.history.HistoryTabListener2
import app.history.SugarHistoryFragment
import app.history.SelectionCallback
import app.history.WeightFragment
import app.listeners.ClickHandler
import navigation.NavigationHelper
import app.challenges2.HistoryClickListener
import app.challenges2.OnboardingPagerAdapter
import app.challenges2.TabTitleConfigurator
import selection.HealthSelection
import app.views.ViewFinder

class HealthHistoryFragment : Fragment() {
    /**
     * Assigned in onCreateView only after every view lookup succeeds, so onDestroyView checks
     * isInitialized before using it.
     */
    lateinit var backPressedCallBack: OnBackPressedCallback

    /**
     * Set only when all seven views are found; otherwise onCreateView throws, so code running
     * after onCreateView can read it.
     */
    lateinit var binding: FragmentHealthHistoryBinding

    companion object {

        /**
         * Kept 1-based and shared through the companion; clearCurrentTabHistory subtracts 1 to
         * match its 0 to 3 branches, and a value outside 1 to 4 matches no branch, so a back press
         * then does nothing.
         */
        var historyType =1 //1→BMI 2→Weight 3→Blood pressure levels 4→Blood sugar levels
        var sharedState: HealthSelection? = null


        /**
         * The lint warning is suppressed because each branch rebinds the whole list with
         * notifyDataSetChanged after leaving selection mode.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun clearCurrentTabHistory(fragment: HealthHistoryFragment) {

            // Example: historyType 3 gives 2, which runs the blood pressure branch.
            when(historyType - 1){
                // BMI
                0 -> {
                    // Comparing with true means a null adapter counts as not in selection mode, so
                    // the back press falls through to navigation.
                    if(BmiHistoryFragment.historyAdapter?.bmiSelectionMode == true){
                        if (BmiHistoryFragment.historyAdapter?.selectedBmi?.size!! > 0) {
                            BmiHistoryFragment.historyAdapter?.selectedBmi?.clear()
                        }

                        // Turning selection mode off means the next back press takes the else
                        // branch and leaves the screen.
                        BmiHistoryFragment.historyAdapter?.bmiSelectionMode = false


                       // Nothing is selected any more, so the delete icon is hidden.
                       fragment.binding.deleteButton.apply {
                           if (visibility == View.VISIBLE)
                               visibility = View.GONE
                       }

                        BmiHistoryFragment.historyAdapter?.notifyDataSetChanged()
                    }else{

                        try {
                            // Pops only while this fragment is the current destination, so a back
                            // press that arrives after navigation has already moved on does not
                            // pop another screen. Passing false keeps health_menu and removes
                            // everything above it.
                            if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.healthHistoryFragment){
                                NavigationHelper.findNavController(fragment).popBackStack(R.id.health_menu, false)
                            }
                        } catch (e: IllegalStateException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }catch (e: IllegalArgumentException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }

                    }
                }

                // Weight
                1 -> {

                    // Same flow as the BMI branch, using the weight adapter's selection set and
                    // flag.
                    if(WeightFragment.weightAdapter?.weightSelectionMode == true){
                        if (WeightFragment.weightAdapter?.selectedWeight?.size!! > 0) {
                            WeightFragment.weightAdapter?.selectedWeight?.clear()
                        }

                        WeightFragment.weightAdapter?.weightSelectionMode = false


                        fragment.binding.deleteButton.apply {
                            if (visibility == View.VISIBLE)
                                visibility = View.GONE
                        }

                        WeightFragment.weightAdapter?.notifyDataSetChanged()
                    }else{

                        try {
                            if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.healthHistoryFragment){
                                NavigationHelper.findNavController(fragment).popBackStack(R.id.health_menu, false)
                            }
                        } catch (e: IllegalStateException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }catch (e: IllegalArgumentException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }
                    }

                }

                // Blood pressure levels
                2 -> {

                    // Same flow as the BMI branch, using the blood pressure adapter.
                    if(BpHistoryFragment.adapter?.bpSelectionMode == true){
                        if (BpHistoryFragment.adapter?.selectedBp?.size!! > 0) {
                            BpHistoryFragment.adapter?.selectedBp?.clear()
                        }

                        BpHistoryFragment.adapter?.bpSelectionMode = false


                        fragment.binding.deleteButton.apply {
                            if (visibility == View.VISIBLE)
                                visibility = View.GONE
                        }

                        BpHistoryFragment.adapter?.notifyDataSetChanged()
                    }else{

                        try {
                            if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.healthHistoryFragment){
                                NavigationHelper.findNavController(fragment).popBackStack(R.id.health_menu, false)
                            }
                        } catch (e: IllegalStateException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }catch (e: IllegalArgumentException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }
                    }

                }

                // Blood sugar levels
                3 -> {

                    // Same flow as the BMI branch, using the blood sugar adapter.
                    if(SugarHistoryFragment.sugarAdapter?.bloodSugarSelectionMode == true){
                        if (SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.size!! > 0) {
                            SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.clear()
                        }

                        SugarHistoryFragment.sugarAdapter?.bloodSugarSelectionMode = false


                        fragment.binding.deleteButton.apply {
                            if (visibility == View.VISIBLE)
                                visibility = View.GONE
                        }

                        SugarHistoryFragment.sugarAdapter?.notifyDataSetChanged()
                    }else{

                        try {

                            if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.healthHistoryFragment){
                                NavigationHelper.findNavController(fragment).popBackStack(R.id.health_menu, false)
                            }
                        } catch (e: IllegalStateException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }catch (e: IllegalArgumentException) {
                            Log.i("FAILED_TAGGG", " start challenge ");
                        }
                    }

                }
            }
        }

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(R.layout.fragment_health_history, null, false)
        // Holds the id currently being looked up, so the exception below can name the first view
        // that is missing.
        var i = R.id.adsView
        // Leaves the block with i set to the id of the first missing view
        run bind@{
            // Each failed lookup leaves the run block with i still set. Example: if the back
            // button is absent, i stays at back_btn_health_history and the throw reports that
            // resource name.
            val adsView = ViewFinder.findChildViewById(i, view) as IkmWidgetAdView? ?: return@bind
            i = R.id.back_btn_health_history
            val backButton = ViewFinder.findChildViewById(i, view) as ImageView? ?: return@bind
            i = R.id.delete_btn_health_history
            val deleteButton = ViewFinder.findChildViewById(i, view) as ImageView? ?: return@bind
            i = R.id.tabLayout_health_history
            val tabLayout = ViewFinder.findChildViewById(i, view) as TabLayout? ?: return@bind
            i = R.id.toolbar_health_history
            val toolbar = ViewFinder.findChildViewById(i, view) as Toolbar? ?: return@bind
            i = R.id.toolbar_title_history
            val toolbarTitle = ViewFinder.findChildViewById(i, view) as TextView? ?: return@bind
            i = R.id.viewPager_health_history
            val viewPager = ViewFinder.findChildViewById(i, view) as ViewPager2? ?: return@bind
            // The root is cast to ConstraintLayout, so the layout's root must be that type.
            binding = FragmentHealthHistoryBinding(view as ConstraintLayout, adsView, backButton, deleteButton, tabLayout, toolbar, toolbarTitle, viewPager, 3);

            Log.i("FAILED_TAGGG", " start challenge ");

            // backPressed handling
            backPressedCallBack = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    clearCurrentTabHistory(this@HealthHistoryFragment)
                }
            }
            // It is registered with the activity as lifecycle owner, so it would outlive this
            // view; onDestroyView removes it for that reason.
            activity?.let { it.onBackPressedDispatcher.addCallback(it, backPressedCallBack) }

            return binding.root;
        }
        // This line runs only when a lookup returned null, because a successful bind returns
        // earlier.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(i)
            )
        )
    }

    // Fragment removing
    override fun onDestroyView() {
        super.onDestroyView()

        if (this::backPressedCallBack.isInitialized) {
            // The callback is disabled and then removed, so a back press that is already being
            // dispatched no longer reaches this fragment after its view is gone.
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner loads only while the fragment is attached to an activity.
        activity?.let { IkemeAdsManager.loadBannerWithScreenKey(this, it, binding.adsView, "history_bottom") }
        val adapter = OnboardingPagerAdapter(requireActivity(),1)
        binding.viewPager.adapter = adapter

        binding.backButton.setOnClickListener(ClickHandler(this,5))
        binding.deleteButton.setOnClickListener(HistoryClickListener(1))

        binding.tabLayout.addOnTabSelectedListener(HistoryTabListener2(this))

        // The delete icon starts hidden; clearCurrentTabHistory hides it again whenever a
        // selection is dropped.
        binding.deleteButton.visibility = View.GONE;

        // A static hook bound to this fragment instance, replaced each time the view is created.
        HealthHistoryAdapter.sharedHelper = SelectionCallback(this);

        // The order matches historyType's numbering: BMI, weight, blood pressure, blood sugar.
        val titles = arrayOf<String>(resources.getString(R.string.bmi),resources.getString(R.string.weight),resources.getString(R.string.blood_pressure),resources.getString(R.string.blood_sugar) );

        // A second tab listener, added after HistoryTabListener2, so both receive each tab
        // selection in the order they were added.
        binding.tabLayout.addOnTabSelectedListener(HistoryTabListener(this));

        val strategy = TabTitleConfigurator(1,titles)

        // TabLayoutMediator needs the pager adapter set before attach, which is why that step
        // comes first. attach also creates the tabs from the adapter's item count.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, strategy).attach()

        // Margins are applied after attach because the tab views exist only from that point.
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i of
            // it is tab i.
            val tabsContainer = binding.tabLayout.getChildAt(0) as ViewGroup
            val tab = tabsContainer.getChildAt(i)
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams

            // Margins are in pixels. With four tabs, the first gets 20 on both sides and each
            // later tab gets 20 on the right only, so every gap and both outer edges are 20.
            if (i==0) {
                // First tab also gets a left margin
                params.setMargins(20, 12, 20, 12)
            } else {
                params.setMargins(0, 12, 20, 12)
            }
            // Requests a new layout so the changed margins take effect.
            tab.requestLayout()
        }

    }
}
