package app.steps.coroutines

import com.example.pedometer.services.StepCounterService

suspend fun calculateCalories(service: StepCounterService) {
    val steps = service.dailySteps
    var weight = service.sharedPrefs.getWeight()
    // Default to 75 kg if weight is not available
    if (weight == 0) {
        // A stored weight of 0 means unset, so the calculation uses 75.
        weight = 75
    }
    // Average walking constant (MET value for walking)
    val MET_METER_PER_MIN = 4.8  // MET value for walking
    // Calculate calories burned

    val user_male = service.sharedPrefs.getGender() == "male"

    // Weight times 4.8 times steps over 3600. Example: 75 kg and 1000 steps give 100.0.
    service.calories =
        ((weight * MET_METER_PER_MIN * steps / 3600)).toFloat()
}
