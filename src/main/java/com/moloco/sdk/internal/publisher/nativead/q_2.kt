/*
 * Maps a challenge's stored name to its title string resource through one exact when match. It
 * also holds two coroutine-state helpers: a marker object h, built once when the object
 * initialises, and M, which returns the state it is given unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The challenge screens' title lookup: a challenge's stored name to its
 * shown title. NativeAdHelpers.getChallengeTitle, among that class's merged helpers, is this one.
 */
object q_2 {
    @JvmStatic
    fun getChallengeTitle(context: Context, challengeName: String): String {
        // Unknown challenge names map to an empty string rather than throwing.
        return when (challengeName) {
            "The_No_Soda_Challenge" -> context.getString(R.string.no_soda_challenge)
            "Four_day_of_12k_steps_Challenge_P" -> context.getString(R.string._4_day_challenge_of_16k_steps_each_day)
            "The_Herbal_Tea_Challenge" -> context.getString(R.string.the_herbal_tea_exploration_challenge)
            "Three_Thousand_Steps_Daily_Challenge_B" -> context.getString(R.string.walk_3_000_steps_daily_for_a_week)
            "Six_Thousand_Steps_Daily_Challenge_P" -> context.getString(R.string.walk_6_000_steps_daily_for_a_week)
            "Five_Thousand_Steps_5days_Challenge_B" -> context.getString(R.string.take_5000_steps_in_5_days)
            "Ten_Thousand_Steps_7days_Challenge_B" -> context.getString(R.string.achieve_10_000_steps_in_7_days)
            "Twentyfive_Hundred_Steps_6days_Challenge_B" -> context.getString(R.string.walk_2_500_steps_for_6_consecutive_days)
            "The_Daily_Water_Challenge" -> context.getString(R.string.daily_water_challenge)
            "Fifteen_Thousand_Steps_10days_Challenge_B" -> context.getString(R.string.cover_15_000_steps_in_10_days)
            "Thirty_Thousand_Steps_10days_Challenge_P" -> context.getString(R.string.cover_30_000_steps_in_10_days)
            "Five_Thousand_Steps_6days_Challenge_P" -> context.getString(R.string.walk_5_000_steps_for_6_consecutive_days)
            "Ten_Thousand_Steps_5days_Challenge_P" -> context.getString(R.string.take_10_000_steps_in_5_days)
            "The_One_Glass_Before_Meals_Challenge" -> context.getString(R.string.glass_before_meal_challenge)
            "Twenty_Thousand_Steps_7days_Challenge_P" -> context.getString(R.string.achieve_20_000_steps_in_7_days)
            "Four_day_of_8k_steps_Challenge_B" -> context.getString(R.string._4_day_challenge_of_8k_steps_each_day)
            else -> ""
        }
    }

    // The state a scope reports while it still waits for its children
    // (MergedLibraryHelpers.runUndispatched checks for it).
    @JvmField
    val h: Any = k3.v_2("COMPLETING_WAITING_CHILDREN", 2)

    // A completed scope's state as its result value: the states here are not boxed, so it comes
    // back as it is.
    @JvmStatic
    fun M(state: Any?): Any? = state
}
