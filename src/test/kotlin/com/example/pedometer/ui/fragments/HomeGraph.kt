package com.example.pedometer.ui.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.room.water.WaterDB
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.robolectric.Shadows.shadowOf

/** Hosts the app's home navigation graph in this activity, entered at [destination]. */
fun AppCompatActivity.openHomeGraphAt(destination: Int): NavHostFragment {
    val host = NavHostFragment()
    supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.xml.home_nav_graph)
    graph.setStartDestination(destination)
    host.navController.graph = graph
    shadowOf(Looper.getMainLooper()).idle()
    return host
}

/** HomeActivity's home tab opens the step and water databases (app-wide singletons): tests that
 *  start it close them afterwards, so the next test starts on fresh ones. */
fun closeHomeDatabases() {
    StepsDB.instance?.close()
    StepsDB.instance = null
    WaterDB.instance?.close()
    WaterDB.instance = null
}
