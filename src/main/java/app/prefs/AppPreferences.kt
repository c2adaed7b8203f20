/*
 * Wraps one SharedPreferences file: every preference alias points to the same object, and every
 * setter writes through one editor built at construction and commits with apply. A change is
 * therefore visible in memory at once and is written to disk in the background. Getters read the
 * file on each call and fall back to fixed defaults when a key is missing. Each construction
 * stores itself as the static instance that getInstance returns, so getInstance() without a
 * context needs an earlier construction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's profile, step and water settings. It reads and writes the same "ProfilePrefs" file as
 * PreferenceStore, so a value written through one is seen by the other.
 */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE)
    val prefs: SharedPreferences = sharedPreferences
    val waterPrefs: SharedPreferences = sharedPreferences
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    val edit: SharedPreferences.Editor = editor

    // Keys of the day's running totals. The service starts counting again from the saved steps
    // and move minutes, so those are read under the keys they are saved with.
    val stepsKey = "dailySteps"
    val caloriesKey = "calories"
    val distanceKey = "distance"
    val walkingTimeKey = "moveMinutes"
    /**
     * initialStepsKey and stepsKey are the same key, so saveDailySteps and setSteps overwrite one
     * value.
     */
    val initialStepsKey = stepsKey
    val moveMinutesKey = walkingTimeKey

    init {
        // Every construction replaces the stored instance, even one made directly with the
        // constructor.
        instance = this
    }

    fun sharedPreferences(): SharedPreferences = sharedPreferences

    fun prefs(): SharedPreferences = sharedPreferences

    fun preferences(): SharedPreferences = sharedPreferences

    fun getPreferences(): SharedPreferences = sharedPreferences

    val goal: Int
        get() = sharedPreferences.getInt("userGoal", 6000)

    /**
     * The !! on getString here and below never fails for a missing key, because getString then
     * returns the non-null default.
     */
    val sensorSensitivity: String
        get() = sharedPreferences.getString("currentSensorSensitivity", "Medium")!!

    // The daily water goal and its unit.
    val dailyGoal: Int
        get() = sharedPreferences.getInt("waterGoal", 2000)

    val units: String
        get() = waterUnit()

    /**
     * The goal as text: a stored 2500 gives "2500", and a missing key gives "2000".
     */
    val waterGoal: String
        get() = dailyGoal.toString()

    fun waterGoal(): Int = dailyGoal

    fun waterUnit(): String = sharedPreferences.getString("waterUnit", "ml")!!

    fun getUnit(): String = waterUnit()

    fun getGender(): String = sharedPreferences.getString("userGender", "male")!!

    fun getHeight(): Int = sharedPreferences.getInt("userHeight", 175)

    fun getWeight(): Int = sharedPreferences.getInt("userWeight", 75)

    fun isStepLengthEnabled(): Boolean = sharedPreferences.getBoolean("isStepLengthEnabled", false)

    /**
     * A missing key gives 0 here and for the feet and inches below.
     */
    fun stepLength(): Int = sharedPreferences.getInt("userStepLength", 0)

    fun userStepFeet(): Int = sharedPreferences.getInt("userStepFeet", 0)

    fun userStepInches(): Int = sharedPreferences.getInt("userStepInches", 0)

    // The language picked on the language screen, by its LanguageModel code.
    fun setLanguage(languageCode: String) = editor.putString("languageCode", languageCode).apply()

    fun setUserGender(gender: String) = editor.putString("userGender", gender).apply()

    fun setUserHeight(height: Int) = editor.putInt("userHeight", height).apply()

    fun setUserWeight(weight: Int) = editor.putInt("userWeight", weight).apply()

    fun setUserHeightUnits(units: String) = editor.putString("userHeightUnits", units).apply()

    fun setUserProfileSet(isSet: Boolean) = editor.putBoolean("isProfileSet", isSet).apply()

    fun setStepCounterEnabled(enabled: Boolean) = editor.putBoolean("isStepCounterEnabled", enabled).apply()

    // The day's running totals that the step service keeps.
    fun saveDailySteps(steps: Int) = editor.putInt(stepsKey, steps).apply()

    fun saveDistance(distance: Float) = editor.putFloat(distanceKey, distance).apply()

    fun saveCalories(calories: Float) = editor.putFloat(caloriesKey, calories).apply()

    fun saveMoveMinutes(moveMinutes: Int) = editor.putInt(moveMinutesKey, moveMinutes).apply()

    fun setSteps(steps: Int) = editor.putInt(stepsKey, steps).apply()

    /**
     * Stored as a Float under "height", apart from the Int "userHeight" that setUserHeight writes
     * and getHeight reads. Weight is split the same way.
     */
    fun setHeight(height: Float) = editor.putFloat("height", height).apply()

    fun setWeight(weight: Float) = editor.putFloat("weight", weight).apply()

    fun setWaterIntake(intake: Int) = editor.putInt("currentWaterIntake", intake).apply()

    companion object {
        private var instance: AppPreferences? = null

        // The context is used only when no instance exists yet; otherwise the stored instance is
        // returned unchanged.
        @JvmStatic
        fun getInstance(context: Context): AppPreferences = instance ?: AppPreferences(context)

        /** The last instance built; one must have been built with a context before. */
        @JvmStatic
        fun getInstance(): AppPreferences = instance!!
    }
}
