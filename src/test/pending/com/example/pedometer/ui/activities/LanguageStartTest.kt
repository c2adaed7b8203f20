package com.example.pedometer.ui.activities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.example.pedometer.models.LanguageModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import kotlin.jvm.internal.b_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testutil.AppTestRunner

/** A fresh install: the splash opens the language screen, whose next leads on to the onboarding. */
@RunWith(AppTestRunner::class)
class LanguageStartTest {
    @Before
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun reset() {
        // The language screen marks the restarted activity as a language change.
        b_2.c = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun StartingActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.startingNavHost) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun freshInstallReachesTheLanguageScreenAndGoesOnToTheOnboarding() {
        val controller = Robolectric.buildActivity(StartingActivity::class.java).setup()
        idle()
        assertEquals(R.id.languageFragment, controller.get().destination())
        // The "all languages" header, then every language the app offers.
        val list = controller.get().requireViewById<RecyclerView>(R.id.languageRecyclerView)
        assertEquals(LanguageModel.languageModelList.size + 1, list.adapter!!.itemCount)

        list.getChildAt(2).performClick()
        idle()
        controller.get().requireViewById<View>(R.id.next_tv_language).performClick()
        idle()
        // The activity is recreated in the chosen language and shows the onboarding.
        assertEquals(R.id.onboardingFragment, controller.get().destination())
        assertEquals(LanguageModel.languageModelList[1].languageCode, AppPreferences(controller.get()).sharedPreferences().getString("languageCode", null))
    }
}
