/*
 * Creates the Room challenges database lazily and stores it in ChallengesDB.instance, so later
 * calls return that same instance. It is built from the application context rather than the
 * caller's.
 */
package challengedb

import android.content.Context
import androidx.room.Room
import com.example.pedometer.room.challenges.ChallengesDB

class ChallengesDatabaseProvider {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    @Synchronized
    fun getDatabase(context: Context): ChallengesDB {
        if (ChallengesDB.instance == null) {
            ChallengesDB.instance =
                Room
                    .databaseBuilder(context.applicationContext, ChallengesDB::class.java, "challenges_database")
                    .build()
        }
        return ChallengesDB.instance!!
    }
}
