package com.example.pedometer.ui.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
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
