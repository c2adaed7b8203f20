/*
 * Loads the latest blood-pressure record from the health database and shows it on the fragment.
 */
package app.history

import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LastBloodPressureLoader(fragment: HealthFragment) {
    // Fails early if the health manager has not been initialized yet
    fragment.dataHelper
    val blood_pressure = HealthDB.getInstance(fragment.requireContext()).bloodPressureDao().getLastBpValue()
    // The binder writes text views, so it runs on Main, while the query stays on the caller's
    // dispatcher.
    withContext(CoroutineScope(Dispatchers.Main).coroutineContext) { BloodPressureBinder(fragment, blood_pressure) }
}
