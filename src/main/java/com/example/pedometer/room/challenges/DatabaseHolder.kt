/*
 * Room data-access interface for per-challenge day rows in challenge_days_table and the junction
 * rows linking days to entries in challenges_data_table. Day rows are found by uniqueId, narrowed
 * by currentDate or day number. Relation queries load each challenge-data row together with its
 * linked days. Every method except updateDayProgress suspends, so callers run them from
 * coroutines.
 */
package com.example.pedometer.room.challenges

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.example.pedometer.models.ChallengeDataWithDays
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel

@Dao
interface DaysChallengeDao {

    /**
     * With the default conflict strategy, inserting a row whose primary key already exists throws
     * instead of replacing it.
     */
    @Insert
    suspend fun insertChallengeDays(task: ChallengeDaysModel)

    /**
     * Matches the stored row by primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun updateChallengeDays(task : ChallengeDaysModel)


    @Query("SELECT * FROM challenge_days_table")
    suspend fun getAllChallengeDays(): List<ChallengeDaysModel>

    /**
     * Returns a list holding at most one row rather than a nullable single model.
     */
    @Query("SELECT * FROM challenge_days_table WHERE uniqueId = :id ORDER BY uniqueId DESC LIMIT 1")
    suspend fun getChallengeDaysWithUniqueId(id: String?): List<ChallengeDaysModel>

    @Query("SELECT * FROM challenge_days_table WHERE uniqueId = :id")
    suspend fun getAllChallengeDaysByUniqueId(id: String?): List<ChallengeDaysModel?>?

    @Query("SELECT * FROM challenge_days_table WHERE uniqueId = :id AND currentDate = :date")
    suspend fun getChallengeDayWithId(id: String?, date: String?): ChallengeDaysModel

    /**
     * Among rows for that date, returns only the one with the largest uniqueId, as a list of zero
     * or one row.
     */
    @Query("SELECT * FROM challenge_days_table WHERE currentDate = :day ORDER BY uniqueId DESC LIMIT 1")
    suspend fun getChallengeDaysByDay(day: String?): List<ChallengeDaysModel?>?

    @Query("DELETE FROM challenge_days_table WHERE uniqueId = :id AND day = :day")
    suspend fun deleteChallengeDaysWithId(id: String?, day: Int)

    @Query("SELECT * FROM challenge_days_table WHERE currentDate = :endDate AND uniqueId = :uniqueId")
    suspend fun getChallengeDaysByDate(uniqueId: String, endDate: String): ChallengeDaysModel

    /**
     * The positional parameter binds to uniqueId even though it is named dayId.
     */
    @Query("SELECT * FROM challenge_days_table WHERE uniqueId =?")
    suspend fun getChallengeDaysList(dayId: String): List<ChallengeDaysModel>

    @Query("SELECT currentDate FROM challenge_days_table WHERE uniqueId =?")
    suspend fun getChallengeDaysListDates(dayId: String): List<String>

    @Query("SELECT daySteps FROM challenge_days_table WHERE uniqueId =? AND currentDate =?")
    suspend fun getChallengeDaysListSteps(dayId: String, date: String): Int

    /**
     * Not suspending, so it must be called off the main thread; the three arguments bind to the
     * placeholders in order.
     */
    @Query("UPDATE challenge_days_table SET isCompletedByUser =? WHERE uniqueId= ? AND currentDate =?")
    fun updateDayProgress(
        completedByUserStatus: Int,
        uniqueId: String?,
        currentDate: String?
    )

    @Query("SELECT * FROM challenge_days_table WHERE uniqueId =? AND day =?")
    suspend fun getChallengeDaysWithUniqueIdAndDay(uniqueId: String?, day: Int): ChallengeDaysModel


    /**
     * Returns the number of rows deleted, zero when none match.
     */
    @Query("DELETE FROM challenge_days_table WHERE uniqueId= ?")
    suspend fun deleteChallengeDays(uniqueId: String): Int

    /**
     * Removes only the link row, leaving the day rows themselves in place.
     */
    @Query("DELETE FROM challenge_days_junction_table WHERE challengeDaysId = :totalChallengeDays AND challengeDataId = :challengeDataId")
    suspend fun deleteChallengeDaysJunction(
        totalChallengeDays: Int,
        challengeDataId: Int
    )

    /**
     * The transaction keeps each parent row and its related days consistent across Room's separate
     * relation queries.
     */
    @Transaction
    @Query("SELECT * FROM challenges_data_table")
    suspend fun getChallengesDataWithDays(): List<ChallengeDataWithDays>

    @Transaction
    @Query("select * from challenges_data_table where uniqueId = ?")
    suspend fun getDataFromChallengeDataTable(id: String?): ChallengeDataWithDays


    @Insert
    suspend fun insert(crossRef: ChallengeDaysJunction)

}
