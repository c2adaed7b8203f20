/*
 * Shared helpers for the UI tests in these packages. They give the device a network, host the home
 * navigation graph in any AppCompat activity, reset the app's static database singletons, and
 * drive the main looper. waitForMain is how tests wait for work done off the main thread: it idles
 * the looper, checks the condition, and sleeps real time between tries. Several helpers change
 * process-wide state, the database instances and AppCompat's set of live activities, so tests call
 * them around each test.
 */
package com.example.pedometer.ui.fragments

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.room.water.WaterDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Gives the device an internet connection, so the splash fetches its settings rather than asking for one. */
fun goOnline() {
    // Only the internet capability is set on the shadow capabilities, with no transport.
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The capabilities are attached to the connectivity manager's current active network, which is
    // what the app reads.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Hosts the app's home navigation graph in this activity, entered at [destination]. */
fun AppCompatActivity.openHomeGraphAt(destination: Int): NavHostFragment {
    // A bare NavHostFragment, so any activity can host the graph without its own layout.
    val host = NavHostFragment()
    // commitNow makes the host's navController exist before the graph is inflated.
    supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.xml.home_nav_graph)
    // The start destination is changed before the graph is set, because setting the graph
    // navigates at once to its start.
    graph.setStartDestination(destination)
    host.navController.graph = graph
    // Runs the first screen's posted work so callers see it fully built.
    shadowOf(Looper.getMainLooper()).idle()
    return host
}

/** HomeActivity's home tab opens the step and water databases, its health screens the health one
 *  (app-wide singletons): tests close them afterwards, and AppTestRunner before each test, so each
 *  test starts on fresh ones. */
fun closeHomeDatabases() {
    // An open still under way on a background thread deadlocks Room's close: let it finish first.
    StepsDB.instance?.openHelper?.writableDatabase
    WaterDB.instance?.openHelper?.writableDatabase
    // Each close is followed by nulling the field so the next getDatabase call builds a new
    // database. HealthDB is only closed, since it is not pre-opened here.
    StepsDB.instance?.close()
    StepsDB.instance = null
    WaterDB.instance?.close()
    WaterDB.instance = null
    HealthDB.instance?.close()
    HealthDB.instance = null
}

/** The screen the home graph shows now. */
fun HomeActivity.currentScreen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Chooses the profile tab on the bottom navigation. Rows ignore taps in the first second after
 *  boot (their debounce), as a device clock never is, so the clock moves on 2 s. */
fun HomeActivity.openProfileTab(): ProfileFragment {
    // Setting the selected item runs the bar's listener as a tap would.
    binding.bottomNavigation.selectedItemId = R.id.profile_menu
    // Two seconds of virtual time also carry the clock past the rows' one-second debounce.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return currentScreen() as ProfileFragment
}

/** Taps a view and runs what it posts on the main looper. */
fun clickAndIdle(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets the main looper and the screens' IO coroutines run until [done] holds. */
fun waitForMain(done: () -> Boolean) {
    // At most 1,200 tries with 50 ms of real sleep in between, about a minute of wall time, with
    // the looper idled on each try.
    repeat(1200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The sleep is real time, which lets IO threads make progress between checks.
        Thread.sleep(50)
    }
    // One last check after the final sleep, failing the test with timed out if the condition still
    // does not hold.
    assertTrue("timed out", done())
}

/** AppCompat keeps the process's live activities in a static set and recreates them all when the
 *  night mode changes; those that earlier tests left open sit on loopers that are gone, so a test
 *  that changes the mode forgets them first. */
fun forgetEarlierActivities() {
    // The field is private and static, so it is read by reflection with null as the receiver.
    val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
    delegates.isAccessible = true
    (delegates.get(null) as MutableCollection<*>).clear()
}
