/*
 * Preference keys and small helpers for the water settings: typed text is stored as an Int when it
 * parses, and the water unit label becomes a level.
 */
package com.example.pedometer.bottomsheets

import android.content.Context
import android.content.SharedPreferences
import android.view.View

/** Unit level in the "metricLevelPref" preferences: 1 is ml (or grams), 2 is fl oz. */
const val METRIC_STEP_LEVEL_PREF_KEY = "metricStepLevel"

/**
 * Daily water goal in cups, and the goal and cup size as typed, in the chosen unit; the goal as
 * typed is the "waterGoal" that the water card shows.
 */
const val PREF_KEY_USER_GOAL = "userWaterGoalCups"
const val PREF_KEY_USER_GOAL_UNITS = "waterGoal"
const val PREF_KEY_CUP_SIZE_UNITS = "cupSizeUnits"

/**
 * Stores a value typed as text: a whole number as an Int (so getInt reads it back, as for
 * "cupSize"), anything else as a String.
 */
fun SharedPreferences.saveProperty(key: String, value: String) {
    // toIntOrNull takes an optional sign but no spaces or decimals: "250" is stored as Int 250,
    // while "8.5" or " 250" is stored as a String.
    val number = value.toIntOrNull()
    val editor = edit()
    // A key can switch type between saves; a later getInt on a String value, or getString on an
    // Int, throws ClassCastException.
    if (number != null) editor.putInt(key, number) else editor.putString(key, value)
    editor.apply()
}

/** Enables or disables a control and dims it while disabled. */
fun View.setEnableState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.4f
}

/**
 * Records the water units saved in the sheet (its unit label, "ml" or "fl oz") as the unit level
 * of these "metricLevelPref" preferences, where the sheet's save reads it: 2 for "fl oz", else 1.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SharedPreferences.WaterInsertion(context: Context, units: String) {
    // Only the exact text "fl oz" gives 2; "FL OZ" or "floz" give 1.
    edit().putInt(METRIC_STEP_LEVEL_PREF_KEY, if (units == "fl oz") 2 else 1).apply()
}
