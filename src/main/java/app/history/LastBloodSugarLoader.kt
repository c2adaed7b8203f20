/*
 * Reads the last stored blood sugar value and passes it to SugarValueUpdater on the main
 * dispatcher.
 */
package app.history

import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastBloodSugarLoader(private val fragment: HealthFragment) {
    suspend fun load() {
        // Fails while the lateinit health manager is not yet set
        fragment.dataHelper
        val bloodSugar = HealthDB.getDatabase(fragment.requireContext()).bloodSugarDao().getLastBloodSugarValue()

        // The context comes from a freshly built scope, so the block runs on the main dispatcher
        // under that scope's own Job.
        withContext(CoroutineScope(Dispatchers.Main).coroutineContext) {
            SugarValueUpdater(fragment, bloodSugar).update()
        }
    }
}
