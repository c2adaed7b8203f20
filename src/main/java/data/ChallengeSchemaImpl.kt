/*
 * Updates the status column of challenges_data_table with a statement compiled directly on the
 * writable database rather than through a DAO, then mirrors the new status into
 * ChallengeStatusStore. The store is written only when at least one row changed, so an unknown id
 * or one no longer Started leaves both untouched.
 */
package data

import android.content.Context
import app.prefs.ChallengeStatusStore
import com.example.pedometer.room.challenges.ChallengesDB

/**
 * Writes the status of the ongoing ("Started") challenge with a given unique id, as the challenge
 * cards decide it (Completed or Left), to its row and, as the midnight check does, to the status
 * store by which the catalogue's cards open their screens.
 */
class ChallengeSchemaImpl(private val context: Context) {

    fun changeChallengeStatusBasedOnChallengeUniqueId(uniqueId: String, challengeStatus: String) {
        val statement = ChallengesDB.getInstance(context).openHelper.writableDatabase.compileStatement(
            "UPDATE challenges_data_table SET challengeStatus = ? WHERE uniqueId = ? AND challengeStatus = ?"
        )
        // Placeholders fill in order: the new status, the id, then the required current status
        // "Started".
        statement.bindString(1, challengeStatus)
        statement.bindString(2, uniqueId)
        statement.bindString(3, "Started")
        // Only a challenge still started changes: an archived one keeps its card free.
        if (statement.executeUpdateDelete() > 0) {
            ChallengeStatusStore(context).putStatus(uniqueId, challengeStatus)
        }
    }
}
