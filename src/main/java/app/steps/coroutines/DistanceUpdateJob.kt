/*
 * Estimates today's travelled distance in kilometres from dailySteps, the stored height and the
 * stored gender, and writes it to distance.
 */
package app.steps.coroutines

import android.util.Log
import com.example.pedometer.services.StepCounterService

fun StepCounterService.distanceUpdateJob() {
    val savedHeight = sharedPrefs.getHeight()
    // A stored height of 0 means unset, so 177 cm is used.
    val personHeight = if (savedHeight != 0) savedHeight else 177
    val strideMultiplierValue = when (sharedPrefs.getGender()) {
        "male" -> 0.415
        "female" -> 0.413
        else -> {
            // Default for other genders
            Log.w("DISTANCE_TAG", "calculateTravelledDistance: Unknown gender, defaulting to 0.415")
            0.415
        }
    }

    var strideLength = (personHeight * strideMultiplierValue) / 100
    if (strideLength == 0.0 || strideLength.isNaN()) {
        strideLength =
            74.93 / 100
        // Fallback value in meters (74.93 cm)
    } // Height in cm converted to meters

    // Example: 177 cm male gives 177 × 0.415 / 100 ≈ 0.7346 m. With 10000 steps, half of them
    // (5000) × 0.7346 / 1000 ≈ 3.67 km.
    val travelledDistance = (dailySteps / 2) * strideLength / 1000 // Convert to kilometers
    Log.i("DISTANCE_TAG", "calculateTravelledDistance: $travelledDistance")
    distance = travelledDistance.toFloat()
}
