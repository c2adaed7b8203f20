package data

import android.content.Context
import com.example.pedometer.room.challenges.ChallengesDB

/**
 * Writes the status of the ongoing ("Started") challenge with a given unique id, as the challenge
 * cards decide it (Completed or Left).
 */
class ChallengeSchemaImpl(private val context: Context) {

    fun changeChallengeStatusBasedOnChallengeUniqueId(uniqueId: String, challengeStatus: String) {
        ChallengesDB.getInstance(context).openHelper.writableDatabase.execSQL(
            "UPDATE challenges_data_table SET challengeStatus = ? WHERE uniqueId = ? AND challengeStatus = ?",
            arrayOf<Any>(challengeStatus, uniqueId, "Started")
        )
    }
}
