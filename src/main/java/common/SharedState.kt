package common

import com.example.pedometer.services.StepCounterService

/**
 * The running step service, shared with the challenge checks while the service lives.
 */
class SharedState(val tracker: StepCounterService)
