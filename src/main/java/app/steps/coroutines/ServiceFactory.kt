/*
 * A zero-argument function that builds a new helper around the service on each call, chosen by
 * rcvrType: 0 gives ChallengeDataHelper, 1 gives ChallengeStatusStore, and any other value gives
 * ContextDialogView.
 */
package app.steps.coroutines

import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import app.repository.ContextDialogView
import com.example.pedometer.services.StepCounterService

class ServiceFactory(private val service: StepCounterService,private val rcvrType : Int ) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (rcvrType) {
            0->{
                ChallengeDataHelper(service)
            }
            1->{
                ChallengeStatusStore(service)
            }
            else->{
                ContextDialogView(service)
            }
        }

    }
}
