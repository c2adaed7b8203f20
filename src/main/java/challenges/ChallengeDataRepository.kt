/*
 * Each public getter fixes one beginner challenge's name, id and string resources, then delegates
 * to startedBeginnerChallenge. That method resolves the strings through the given context and
 * fills the model with the "beginners" type and the "Started" status.
 */
package challenges

import android.content.Context
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The beginner challenges that the home start sheet offers (kind 0 "b1", 1 "b3", 2 "b6"), as the
 * challenges screen builds them for its started cards (ChallengeClickAction): name, the card's
 * title and days, type and status. The caller passes the user's current steps as position; the
 * catalogue entry does not depend on it.
 */
object ChallengeDataRepository {
    fun getChallengeOne(position: Int, context: Context) =
        startedBeginnerChallenge(context, "Five_Thousand_Steps_5days_Challenge_B", "b1", R.string.challenges_b1_title, R.string.challenges_b1_info)

    fun getChallengeTwo(position: Int, context: Context) =
        startedBeginnerChallenge(context, "Ten_Thousand_Steps_7days_Challenge_B", "b3", R.string.challenges_b3_title, R.string.challenges_b3_info)

    fun getChallengeThree(position: Int, context: Context) =
        startedBeginnerChallenge(context, "Fifteen_Thousand_Steps_10days_Challenge_B", "b6", R.string.challenges_b6_title, R.string.challenges_b6_info)

    /**
     * title and days are string resource ids. context.getString resolves them in the current
     * locale, so the model holds display text rather than ids. Model fields that are not passed
     * keep their defaults.
     */
    private fun startedBeginnerChallenge(context: Context, name: String, uniqueId: String, title: Int, days: Int) =
        ChallengesDataModel(name, context.getString(title), context.getString(days), "beginners", "Started", uniqueId = uniqueId)
}
