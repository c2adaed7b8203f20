/*
 * Creates one record per challenge day and links each to the challenge: it lists dates from
 * startTime to endTime as text, then for each of the first totalDays dates inserts a day record,
 * reads it back by challenge name and date to learn its id, and stores a junction with
 * challengeId.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChallengeDaysInserter2 (private val totalDays: Int, private val challengeId: Int, private val startTime: Long, private val endTime: Long, private val challengeName: String, private val history: ChallengesHistory) {
    suspend fun insert() {
        val dates = ArrayList<String>()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        val simpleDateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        // Adds one calendar day at a time from startTime's time of day, so a start of Jan 1 09:00
        // and an end of Jan 3 08:00 give two dates.
        while (calendar.timeInMillis <= endTime) {
            dates.add(simpleDateFormat.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        Log.i("dates", dates.toString())
        Log.i("single_challenge_fragment", "total days: $totalDays")
        // Needs at least totalDays dates, or dates[i] throws; a null id from the read-back skips
        // the link for that day.
        for ( i in 0  until  totalDays){
            Log.i("single_challenge_fragment", "dates ongoing: ${dates[i]}")
            val chDays = ChallengeDaysModel(i+1, 0, challengeName, dates[i], totalDays)
            history.viewModel.insertChallengeDays2(history.requireContext(), chDays)
            val sec = history.viewModel.getChallengeDayWithId2(history.requireContext(), challengeName, dates[i])
            val id = sec.challengeDaysId
            Log.i("single_challenge_fragment", "challengeDaysId: $id")
            if (id != null){
                val juction = ChallengeDaysJunction(challengeId, id)
                try {
                    history.viewModel.insertChallengeDaysJunction(history.requireContext(), juction)
                }catch (ex: Exception){
                    Log.i("single_challenge_fragment", "Insertion exception: ${ex.message}")
                }

            }
        }
    }
}
