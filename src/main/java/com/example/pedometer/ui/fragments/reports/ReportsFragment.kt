/*
 * Hosts the reports screen: a ViewPager2 driven by a TabLayout with four localized titles, a
 * toolbar overflow popup whose three items each run a ReportsTask, and an interstitial ad request
 * when the host is HomeActivity. The view binding is inflated once per fragment instance, so
 * onCreateView hands back the same root every time. onViewCreated wires the adapter, mediator, tab
 * margins and listeners onto that root. onDestroyView undoes the mediator and tab listener so the
 * next onViewCreated can wire fresh ones onto the same views.
 */
package com.example.pedometer.ui.fragments.reports

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ViewPagerTabsBinding
import app.challenges2.ChallengeLambdas
import app.challenges2.OnboardingPagerAdapter
import app.challenges2.TabTitleConfigurator
import app.prefs.AppPreferences
import app.repository.ContextDialogView
import app.reports.ReportsTabListener
import app.reports.ReportsTask
import app.repository.PopupButtonListener
import android.widget.PopupWindow
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.fcmByDortalor.FCMHandlerByDortalor
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ReportsFragment : Fragment() {

    /**
     * Inflated on the first read of binding, using the fragment's layoutInflater; the lazy lives
     * as long as the fragment, not its view, so every later onCreateView reuses this one view
     * tree.
     */
    private val bindingLazy = lazy {
        ViewPagerTabsBinding.inflate(layoutInflater) }
    val binding: ViewPagerTabsBinding by bindingLazy
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: ReportsTabListener? = null

    /**
     * Built on the first read of preferences; requireContext throws IllegalStateException if that
     * read happens while the fragment is not attached.
     */
    private val viewModelLazy = lazy {
        AppPreferences(requireContext())
    }
    val preferences by viewModelLazy
    /** Logs the tab's events (analyticsEvent). */
    internal val contextDialog by lazy { ContextDialogView(requireContext()) }

    private val tabStateLazy = lazy {
        ReportsTabState()
    }
    private val tabState by tabStateLazy

    /**
     * Maps each popup item id to an action that builds a ReportsTask for this fragment with code
     * 1, 2 or 3 and invokes it; the lambdas run only when an item is clicked, not when the map is
     * built.
     */
    private val cardPopupActions: Map<Int, () -> Unit> = mapOf(
        R.id.history_card_popup to { ReportsTask(this, 1).invoke() },
        R.id.reset_card_popup to { ReportsTask(this, 2).invoke() },
        R.id.off_card_popup to { ReportsTask(this, 3).invoke() }
    )

    companion object{
        val initialValue = 0;
    }

    /** The more icon's menu (pop_up_layout, as home's): each item runs its cardPopupActions entry and closes the menu. */
    private fun showCardPopup(anchor: View) {
        // Inflated with no parent, so the popup layout root's layout_ attributes are not applied
        // and the window size below decides instead.
        val popupView = layoutInflater.inflate(R.layout.pop_up_layout, null)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; focusable true lets
        // the window take focus and close on a touch outside it.
        val popupWindow = PopupWindow(popupView, -2, -2, true)
        for ((id, action) in cardPopupActions) {
            // requireViewById throws if pop_up_layout lacks any id in the map, and the popup is
            // then never shown.
            popupView.requireViewById<View>(id).setOnClickListener(PopupButtonListener(action, popupWindow, 2))
        }
        popupWindow.showAsDropDown(anchor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching removes the mediator's listeners from the tab layout and pager; because
        // binding outlives the view, skipping this would leave the old mediator wired to the same
        // views when onViewCreated attaches a new one.
        tabMediator?.detach()
        tabMediator = null
        // Same reason for the tab listener: it is removed from the retained tabLayout so a
        // recreated view does not end up with two.
        tabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown during setup is printed and swallowed, so every step after the
        // failing one is simply not done.
        try {
            if (activity is HomeActivity) {
                // A pending feature value of "reports" skips the interstitial once; clearing it
                // means the next onViewCreated takes the ad branch.
                if (FCMHandlerByDortalor.notifyFeature == "reports") {
                    FCMHandlerByDortalor.notifyFeature = ""
                    Log.d("fcmExtraTag", "onViewCreated: interChecking " + FCMHandlerByDortalor.notifyFeature)
                } else {
                    // canGoBack passes its argument to ChallengeLambdas(21), and the dismiss
                    // callback does nothing.
                    IkemeAdsManager.showIkemInterAd(
                        activity = activity as HomeActivity,
                        screenName = "Reports Fragment",
                        canGoBack = { ChallengeLambdas(21).invoke(it) },
                        adDissmissed = {
                        },
                        ikemScreenKey = RemoteConfigByIkemeForNativeAds.reportScreenKey
                    )
                    Log.d("fcmExtraTag", "onViewCreated: else fcmExtra2 " + FCMHandlerByDortalor.notifyFeature)
                }
            }


            // With saving disabled, the pager's own instance state is neither saved nor restored
            // across recreation.
            binding.viewPager.isSaveEnabled = false
            // isAdded guards requireActivity, which throws when the fragment has no host.
            if (isAdded){
                val pageAdapter = OnboardingPagerAdapter(requireActivity(), 3)
                binding.viewPager.adapter = pageAdapter
            }


            // Array order fixes each tab position's title: 0 weekly, 1 monthly, 2 daily, 3 range,
            // as handed to TabTitleConfigurator.
            val tabTitles = arrayOf(
                resources.getString(R.string.weekly),
                resources.getString(R.string.monthly),
                resources.getString(R.string.daily),
                resources.getString(R.string.range)
            )

            // Swiping is disabled, so pages change only through tab selection, which the mediator
            // forwards to the pager.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.offscreenPageLimit = 2

            // attach() creates one tab per adapter item, so it must run before the margin loop
            // below, which reads tabCount.
            tabMediator = TabLayoutMediator(
                binding.tabLayout, binding.viewPager,
                TabTitleConfigurator(2,tabTitles)
            ).also { it.attach() }

            // The TabLayout's first child is its internal strip of tab views; each tab gets pixel
            // margins of 0 left, 18 top, 20 right and 10 bottom, and requestLayout applies them.
            for (i in 0..<binding.tabLayout.tabCount) {
                val tab =
                    (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                val p = tab.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(0, 18, 20, 10)
                tab.requestLayout()
            }

            // Kept in a field so onDestroyView can remove exactly this listener instance.
            tabListener = ReportsTabListener(this).also { binding.tabLayout.addOnTabSelectedListener(it) }
            binding.root.requireViewById<View>(R.id.more_icon_toolbar_reports).setOnClickListener { showCardPopup(it) }
            // Both analytics events fire on every view creation, but only when the host is
            // HomeActivity.
            if(activity is HomeActivity){
                (activity as HomeActivity).logEvent("reports_tab_appeared")
                (activity as HomeActivity).logEvent("reports_tab_screen")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
