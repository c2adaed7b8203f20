/*
 * A broadcast receiver whose behaviour is fixed by rcvrType. Type 0 reads a challenge id from the
 * intent and stores it on the service. For ids containing "b" or "p" it also calls
 * calculateUniqueIdSteps, and it then loads the id's previous steps on an IO coroutine. Any other
 * type copies the user's edited steps and move time from the intent into the service.
 */
package app.steps.coroutines

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StepsBroadcastReceiver(private val service: StepCounterService, private val rcvrType : Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (rcvrType) {
            0 -> {
                service.currentUniqueId = intent?.getStringExtra("uniqueIdChallenge")
                println("uniqueId received: ${service.currentUniqueId}")
                val uniqueId = service.currentUniqueId
                if (uniqueId != null) {
                    if (uniqueId.contains("b") || uniqueId.contains("p")) {
                        service.calculateUniqueIdSteps(uniqueId)
                    }
                    // This step runs for every non-null id, not only for those containing "b" or
                    // "p".
                    CoroutineScope(Dispatchers.IO).launch {
                        loadPreviousSteps(service, uniqueId)
                    }
                }
            }
            else -> {
                 service.savedInitialSteps = intent?.getIntExtra("u_steps",0)!!
                 service.previousMoveMinutes = intent.getStringExtra("u_time")!!.toInt()
                Log.i("edit_sheet", "onReceive: updated steps else: "+service.savedInitialSteps)
                Log.i("edit_sheet", "onReceive: updated time: "+service.previousMoveMinutes)

            }
        }

    }
}
