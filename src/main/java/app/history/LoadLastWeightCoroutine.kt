/*
 * Reads the newest stored weight from Room. Only when one exists does it switch to
 * Dispatchers.Main so weightBindingCoroutine can set the view text; a null result leaves the views
 * unchanged.
 */
package app.history

import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLastWeightCoroutine(fragment: HealthFragment){
    // Fails if healthManager has not been initialized yet
    fragment.dataHelper
    val lastWeight=HealthDB.getInstance(fragment.requireContext()).weightDao().getLastWeightValue()
    if (lastWeight!=null)
    {
        withContext(Dispatchers.Main) {
            weightBindingCoroutine(fragment, lastWeight)
        }
    }
}
