/*
 * Drives the launcher's start screens and follows its starting nav graph. A fresh install goes
 * from the splash to the language screen. When sessionOpenLanguage's first value is 0, a new user
 * goes straight to onboarding, whose last next starts HomeActivity. Each test goes online first so
 * the splash fetches its settings. Afterwards reset restores the static remote-config fields, the
 * onboarding flag, the home databases and the language-change flag, all of which would leak into
 * later tests. idle moves virtual time on for posted delays, and waitForMain covers work from
 * other threads.
 */
package com.example.pedometer.ui.activities

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.height.OnboardingRegistry
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import app.config.RemoteConfigHolder
import app.prefs.AppPreferences
import com.example.pedometer.models.LanguageModel
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import kotlin.jvm.internal.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testutil.AppTestRunner
import com.example.pedometer.ui.fragments.goOnline

/** The start as the manifest joins it: the launcher's splash, the language screen on a fresh install, then onboarding, then the home shell. */
@RunWith(AppTestRunner::class)
class StartFlowTest {
    @Before
    fun online() {
        goOnline()
    }

    @After
    fun reset() {
        // Restores the values the other tests in the process start from.
        RemoteConfigHolder.sessionOpenLanguage = Pair(1, null)
        RemoteConfigHolder.showFullscreenNativeAd = Pair(false, null)
        OnboardingFragment.showExtraPage = false
        closeHomeDatabases()
        // The language screen marks the restarted activity as a language change.
        DateUtils.isLanguageChanged = false
    }

    /**
     * One second of virtual time per call, so delayed posts on the main looper run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Null while the starting nav host has no graph set yet.
     */
    private fun StartingActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.startingNavHost) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun freshInstallReachesTheLanguageScreenAndGoesOnToTheOnboarding() {
        // setup brings the launcher to resumed, which starts the splash.
        val controller = Robolectric.buildActivity(StartingActivity::class.java).setup()
        idle()
        // The splash goes on when the SDK's show answers, from its own threads.
        waitForMain { controller.get().destination() == R.id.languageFragment }
        assertEquals(R.id.languageFragment, controller.get().destination())
        // The "all languages" header, then the 25 languages the app offers.
        val list = controller.get().requireViewById<RecyclerView>(R.id.languageRecyclerView)
        assertEquals(26, list.adapter!!.itemCount)

        // Child 2 sits at adapter position 2, just after the header at 0. It is the list's item 1,
        // which is why the stored code is compared with languageModelList[1].
        list.getChildAt(2).performClick()
        idle()
        // Next saves the choice and, per the assertion below, restarts the activity in that
        // language.
        controller.get().requireViewById<View>(R.id.next_tv_language).performClick()
        idle()
        // The activity is recreated in the chosen language and shows the onboarding.
        assertEquals(R.id.onboardingFragment, controller.get().destination())
        // The chosen code is persisted under languageCode.
        assertEquals(LanguageModel.languageModelList[1].languageCode, AppPreferences(controller.get()).sharedPreferences().getString("languageCode", null))
    }

    @Test
    fun finishingOnboardingOpensHomeWithTheHomeTab() {
        // The remote setting that leads a new user straight from the splash to the onboarding.
        RemoteConfigHolder.sessionOpenLanguage = Pair(0, null)
        // The SDK's answers come from other threads, so the destination is polled rather than read
        // once.
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        idle()
        waitForMain { start.destination() == R.id.onboardingFragment }
        assertEquals(R.id.onboardingFragment, start.destination())

        // Gender, weight and height pages: next on the last one saves the profile.
        val next = start.requireViewById<View>(R.id.next_btn_height)
        // Three taps: gender to weight, weight to height, and height's next, which saves the
        // profile.
        repeat(3) {
            next.performClick()
            idle()
        }
        // The home intent is captured rather than launched, so it is built by hand below.
        val home = shadowOf(start).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(start.isFinishing)
        val preferences = AppPreferences(start).sharedPreferences()
        assertTrue(preferences.getBoolean("isProfileSet", false))
        // No value was changed on the pages, so 75 and 175 are the pages' starting values.
        assertEquals(75, preferences.getInt("userWeight", 0))
        assertEquals(175, preferences.getInt("userHeight", 0))

        // Built from the captured intent so home gets whatever extras onboarding put in it.
        val shell = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        idle()
        // The bottom bar's selection and the graph's destination must agree on home.
        assertEquals(R.id.home_menu, shell.binding.bottomNavigation.selectedItemId)
        assertEquals(R.id.home_menu, shell.navController.currentDestination?.id)
    }

    @Test
    fun onboardingWithTheFullScreenAdPageGoesOnWhenTheSdkShowsNoAd() {
        RemoteConfigHolder.sessionOpenLanguage = Pair(0, null)
        RemoteConfigHolder.showFullscreenNativeAd = Pair(true, null)
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        idle()
        waitForMain { start.destination() == R.id.onboardingFragment }
        val pager = start.requireViewById<ViewPager2>(R.id.onboarding_viewPager)
        // Three question pages plus the full-screen ad page.
        assertEquals(4, pager.adapter!!.itemCount)

        // Gender, weight, then the ad page: the questions and the next button are hidden there.
        val next = start.requireViewById<View>(R.id.next_btn_height)
        // Two taps stop on page 2, the ad page.
        repeat(2) {
            next.performClick()
            idle()
        }
        assertEquals(2, pager.currentItem)
        assertEquals(View.GONE, next.visibility)
        // ViewPager2's fragment adapter tags each page as f plus its item id, so f2 is the ad
        // page.
        val page = start.supportFragmentManager.findFragmentByTag("f2") as OnboardingRegistry
        // The ad widget inside the page, whose own layout carries a next button.
        val container = page.requireView().requireViewById<IkmWidgetAdView>(R.id.containerAds)
        // The SDK has no widget config for the page's key: its failure reaches the page's listener.
        waitForMain { ShadowLog.getLogsForTag("full_native_ad_log").any { "onAdShowFail" in it.msg } }

        // The ad layout's own next button goes on to the height page.
        container.getMAdLayout()!!.requireViewById<View>(R.id.nextAdBtnLayoutDefault).performClick()
        idle()
        // The ad page's button moves on to the last page, the height questions.
        assertEquals(3, pager.currentItem)
        next.performClick()
        idle()
        // Next on the last page opens home, as without the ad page.
        assertEquals(HomeActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun bottomNavigationSwitchesTabsAndBackAtHomeAsksToExit() {
        // Home opened with no intent extras, as the launcher's exit leaves it.
        val shell = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val host = shell.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        // Setting the selected item fires the bar's listener just as a tap would.
        shell.binding.bottomNavigation.selectedItemId = R.id.profile_menu
        idle()
        assertEquals(R.id.profile_menu, shell.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ProfileFragment)

        // Back from another tab returns home; back at home opens the exit sheet.
        shell.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.home_menu, shell.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        shell.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shell.exitDialog!!.isShowing)
        shell.exitDialog!!.requireViewById<View>(R.id.exit_text).performClick()
        // The exit sheet's exit text finishes the activity.
        assertTrue(shell.isFinishing)
    }
}
