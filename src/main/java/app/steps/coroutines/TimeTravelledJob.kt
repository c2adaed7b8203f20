/*
 * Example: 8046.7 steps gives 8046.7 / 2000 / 4.02335 = 1 hour, stored as 3600 after truncation.
 */
package app.steps.coroutines

import com.example.pedometer.services.StepCounterService

fun StepCounterService.timeTravelledJob() {
    val hoursTravelled = ((dailySteps.toDouble() / 2000) / 4.02335)
    // Hours travelled, stored as seconds
    moveMinutes = (hoursTravelled * 60.0 * 60.0).toLong().toInt()
}
