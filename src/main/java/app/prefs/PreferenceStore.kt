/*
 * Reads profile settings from the ProfilePrefs SharedPreferences file, supplying a default when a
 * key is absent, and writes string settings through one shared editor saved with apply. Several
 * members are aliases: preferences, sharedPreferences and localePrefs return prefs, waterEditor is
 * editor, goal() is getGoal() and getAlarmTime() is getTime().
 */
package app.prefs

import android.content.Context

class PreferenceStore(context: Context) {
    val prefs = context.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE)
    val preferences = prefs
    val sharedPreferences = prefs
    /**
     * One editor per instance is reused by every setter; apply writes asynchronously.
     */
    val editor = prefs.edit()
    val waterEditor = editor

    fun localePrefs() = prefs

    fun goal(): Int = getGoal()

    fun getAlarmTime(): String = getTime()

    fun userWeight(): Int = prefs.getInt("userWeight", 75)

    fun stepLengthFeetInches(): String = "${prefs.getInt("userStepFeet", 0)}:${prefs.getInt("userStepInches", 0)}"

    /**
     * Values are not zero-padded: hour 7 and minute 5 with no amPm stored give "7:5:AM".
     */
    fun getTime(): String{
        val hour = prefs.getInt("hour",0)
        val minute = prefs.getInt("minute", 0)
        val amPm = prefs.getString("amPm", "AM")
        return "$hour:$minute:$amPm"
    }

    fun getDummyHeight(): String{
        return "${prefs.getInt("userDummyHeightFt", 5)}:${prefs.getInt("userDummyHeightInch", 7)}"
    }
    fun getGoal(): Int {
        return prefs.getInt("userGoal", 6000)
    }

    fun getSensorSensitivity(): String {
        return prefs.getString("userSensorSensitivity", "medium")!!
    }

    fun setDummyHeightUnits(s: String?){
        editor.putString("userDummyHeightUnits", s)
        editor.apply()
    }

    fun setDummyWeightUnits(dummyWeightUnits: String){
        editor.putString("userDummyWeightUnits", dummyWeightUnits)
        editor.apply()
    }
    fun setStartingDay(s: String?){
        editor.putString("startingDay", s)
        editor.apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = PreferenceStore(context)
    }
}
