/*
 * Wraps the DAOs of ChallengesDB for challenge rows, day rows, the links between them, the
 * catalogue and completed challenges. Instance methods fetch a DAO on each call through data or
 * days and forward to it, many under several alias names. Day-row calls are mostly suspend
 * functions, while challenge-row calls run on the caller's thread. The companion repeats many of
 * the same calls statically. Its insertChallenge and insertChallengeData, like
 * updateChallengeDaysState, launch work on a fresh IO scope and return before it finishes. The
 * class holds no state of its own; everything lives in the database.
 */
package app.repository

import android.content.Context
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.ChallengesModel
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.room.challenges.ChallengesDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.DateUtils

/**
 * Entry points over ChallengesDB, as static calls and as the members its callers reach through an
 * instance; each call fetches the database instance from the given Context.
 */
class ChallengeDataHelper (context: Context? = null){

    /**
     * Both resolve the database through ChallengesDB.getInstance on every call and hand back one
     * DAO; no DAO is kept in a field, so any Context may be passed each time.
     */
    private fun data(c: Context) = ChallengesDB.getInstance(c).challengeDataDao()
    private fun days(c: Context) = ChallengesDB.getInstance(c).challengeDataWithDaysDao()

    // Challenge rows (challenges_data_table), read and written on the calling thread.
    fun getChallengesByStatus(c: Context, status: String): MutableList<ChallengesDataModel> = data(c).getChallengeDataByStatus(status).toMutableList()
    /**
     * Overload that filters by uniqueId as well as status and may return several rows;
     * getChallengesByUniqueId and fetchChallengesForStatus forward here unchanged.
     */
    fun getChallengesByStatus(c: Context, uniqueId: String, status: String): List<ChallengesDataModel> =
        data(c).getAllChallengeDataByUniqueIdAndStatus(uniqueId, status)
    /**
     * Same query as the single-status getChallengesByStatus, copied by toMutableList into a new
     * list that callers can edit without touching the DAO's result.
     */
    fun getChallenges(c: Context, status: String): MutableList<ChallengesDataModel> = data(c).getChallengeDataByStatus(status).toMutableList()
    fun getChallengesByUniqueId(c: Context, uniqueId: String, status: String) = getChallengesByStatus(c, uniqueId, status)
    fun fetchChallengesForStatus(c: Context, uniqueId: String, status: String) = getChallengesByStatus(c, uniqueId, status)
    /**
     * Returns all rows of uniqueId, whatever their status; getAllChallengeDataByUniqueId2,
     * fetchChallengeData and getWaterAmount all read through this.
     */
    fun getChallengesByQuery(c: Context, uniqueId: String): List<ChallengesDataModel> = data(c).getAllChallengeDataByUniqueId(uniqueId)
    fun getAllChallengeDataByUniqueId2(c: Context, uniqueId: String) = getChallengesByQuery(c, uniqueId)
    fun fetchChallengeData(context: Context, uniqueId: String) = getChallengesByQuery(context, uniqueId)
    /**
     * Single-row lookup by uniqueId and status; the six names below all forward here with their
     * arguments in the same order.
     */
    fun getChallengeByStatus(c: Context, uniqueId: String, status: String): ChallengesDataModel =
        data(c).getChallengeDataByUniqueIdAndStatus(uniqueId, status)
    fun getChallenge(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    fun fetchChallenge(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    fun getChallengeByUniqueIdAndStatus(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    fun getChallengesDataByUniqueId(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    fun getChallengeDataByUniqueIdAndStatus2(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    fun getChallengeData(c: Context, uniqueId: String, status: String) = getChallengeByStatus(c, uniqueId, status)
    /**
     * Single-row lookup by uniqueId alone, also reached as getChallengeById.
     */
    fun getChallengeDataByUniqueId2(c: Context, uniqueId: String): ChallengesDataModel = data(c).getChallengeDataByUniqueId(uniqueId)
    fun getChallengeById(c: Context, uniqueId: String) = getChallengeDataByUniqueId2(c, uniqueId)
    /** The glass amount stored with the newest row of uniqueId whose id is challengeId, null with none. */
    fun getWaterAmount(c: Context, uniqueId: String, challengeId: String): Float? =
        getChallengesByQuery(c, uniqueId).lastOrNull { it.uniqueId == challengeId }?.waterAmount?.toFloat()
    /** The catalogue row stored last; its timeStamp stamps the challenge rows synced under it. */
    fun fetchChallenge(c: Context): ChallengesModel = ChallengesDB.getInstance(c).challengesDao().getChallengesWithTime()
    /**
     * Instance twin of the companion's getAllCompletedChallenges, running the same query on the
     * calling thread.
     */
    fun getAllCompletedChallenges2(c: Context): List<CompletedChallengeModel> =
        ChallengesDB.getInstance(c).completedChallengeDao().getAllCompletedChallenges()

    /**
     * updateChallenge, updateChallengeData and saveChallenge are one and the same DAO update;
     * saveChallenge updates rather than inserts.
     */
    fun updateChallenge(c: Context, model: ChallengesDataModel) = data(c).update(model)
    fun updateChallengeData(c: Context, model: ChallengesDataModel) = data(c).update(model)
    fun saveChallenge(c: Context, model: ChallengesDataModel) = data(c).update(model)
    /**
     * A null model is skipped without error, while insertChallengeData requires a non-null row.
     */
    fun saveChallengeData(c: Context, model: ChallengesDataModel?) { model?.let { data(c).insert(it) } }
    fun insertChallengeData(c: Context, model: ChallengesDataModel) = data(c).insert(model)
    /** Deletes the challenge rows stamped with this catalogue row's timeStamp. */
    fun deleteChallenge(c: Context, challenge: ChallengesModel) = data(c).deleteChallengesByUniqueTimeStamp(challenge.timeStamp)
    /** Sets the status of the newest row of uniqueId and returns it as stored. */
    fun updateStatus(c: Context, uniqueId: String, status: String): ChallengesDataModel {
        // last() throws NoSuchElementException when uniqueId has no rows, so the challenge must be
        // stored first; when there are several rows, only the final one listed is changed.
        val model = data(c).getAllChallengeDataByUniqueId(uniqueId).last()
        // The fetched object is edited in place and written back, so the returned model is the
        // very instance that was updated.
        model.challengeStatus = status
        data(c).update(model)
        return model
    }
    /**
     * A null status is stored as an empty string; the other arguments reach updateChallengeStatus
     * in the order given.
     */
    fun updateStepsChallenge(c: Context, status: String?, startDate: Long, endDate: Long, progressSteps: Int,
                             userAcknowledged: Boolean, uniqueId: String, challengeDataId: Int, uniqueTimeStamp: Long) =
        data(c).updateChallengeStatus(status ?: "", startDate, endDate, progressSteps, userAcknowledged, uniqueId, challengeDataId, uniqueTimeStamp)
    /**
     * Water variant of the call above: it passes waterProgress after progressSteps to
     * updateWaterChallengeStatus, and a null status again becomes an empty string.
     */
    fun updateWaterChallenge(c: Context, status: String?, startDate: Long, endDate: Long, progressSteps: Int, waterProgress: Int,
                             userAcknowledged: Boolean, uniqueId: String, challengeDataId: Int, uniqueTimeStamp: Long) =
        data(c).updateWaterChallengeStatus(status ?: "", startDate, endDate, progressSteps, waterProgress, userAcknowledged, uniqueId, challengeDataId, uniqueTimeStamp)

    // Day rows (challenge_days_table) and their links to challenge rows.
    suspend fun getChallengeDaysByDate2(c: Context, date: String, uniqueId: String): ChallengeDaysModel =
        days(c).getChallengeDaysByDate(uniqueId, date)
    /**
     * The aliases below take date before uniqueId, except getChallengeDayByDate, which takes
     * uniqueId first and swaps them back; every one ends in the DAO call with uniqueId first.
     */
    suspend fun getChallengeDay(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun getChallengeDays(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun getDayModel(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun fetchChallengeDaysForDate(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun fetchChallengeDay(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun fetchDay(c: Context, date: String, uniqueId: String) = getChallengeDaysByDate2(c, date, uniqueId)
    suspend fun getChallengeDayByDate(c: Context, uniqueId: String, date: String) = getChallengeDaysByDate2(c, date, uniqueId)
    /**
     * The date goes in the second DAO argument, the position the companion's getChallengeDayWithId
     * names dayId.
     */
    suspend fun getChallengeDayWithId2(c: Context, uniqueId: String, date: String): ChallengeDaysModel =
        days(c).getChallengeDayWithId(uniqueId, date)
    /**
     * getChallengeDays and getAllChallengeDaysByUniqueId run the same list query for one
     * challenge.
     */
    suspend fun getChallengeDays(c: Context, uniqueId: String): List<ChallengeDaysModel> = days(c).getChallengeDaysList(uniqueId)
    suspend fun getAllChallengeDaysByUniqueId(c: Context, uniqueId: String): List<ChallengeDaysModel> =
        days(c).getChallengeDaysList(uniqueId)
    /**
     * first() throws NoSuchElementException when the challenge has no day rows;
     * getChallengeDayByUniqueId and insertChallengeDays both depend on this read.
     */
    suspend fun getChallengeDaysWithUniqueId2(c: Context, uniqueId: String): ChallengeDaysModel =
        days(c).getChallengeDaysWithUniqueId(uniqueId).first()
    suspend fun getChallengeDayByUniqueId(c: Context, uniqueId: String) = getChallengeDaysWithUniqueId2(c, uniqueId)
    suspend fun insertChallengeDay(c: Context, day: ChallengeDaysModel) = days(c).insertChallengeDays(day)
    /**
     * Builds a day row with only uniqueId set, so every other field keeps its default value.
     */
    suspend fun insertChallengeDay(c: Context, uniqueId: String) = days(c).insertChallengeDays(ChallengeDaysModel(uniqueId = uniqueId))
    suspend fun saveChallengeDay(c: Context, day: ChallengeDaysModel) = days(c).insertChallengeDays(day)
    suspend fun insertChallengeDays2(c: Context, day: ChallengeDaysModel) = days(c).insertChallengeDays(day)
    /** Inserts an empty day row for the challenge and returns the challenge's day row as stored. */
    suspend fun insertChallengeDays(context: Context, challengeUniqueId: String): ChallengeDaysModel {
        // The read-back takes the first row listed for the id, so when older day rows exist it can
        // return one of those rather than the row just inserted.
        days(context).insertChallengeDays(ChallengeDaysModel(uniqueId = challengeUniqueId))
        return getChallengeDaysWithUniqueId2(context, challengeUniqueId)
    }
    /**
     * updateChallengeDays2 and saveChallengeDays perform the same update.
     */
    suspend fun updateChallengeDays2(c: Context, day: ChallengeDaysModel) = days(c).updateChallengeDays(day)
    suspend fun saveChallengeDays(c: Context, day: ChallengeDaysModel) = days(c).updateChallengeDays(day)
    /**
     * Two names for one insert of a link between a challenge row and a day row.
     */
    suspend fun insertJunction(c: Context, junction: ChallengeDaysJunction) = days(c).insert(junction)
    suspend fun insertChallengeDaysJunction(c: Context, junction: ChallengeDaysJunction) = days(c).insert(junction)
    /**
     * The DAO receives the days id first and the data id second, the reverse of this method's
     * parameter order; deleteChallengeDay keeps this method's order.
     */
    suspend fun deleteJunction(c: Context, challengeDataId: Int, challengeDaysId: Int) =
        days(c).deleteChallengeDaysJunction(challengeDaysId, challengeDataId)
    suspend fun deleteChallengeDay(c: Context, challengeDataId: Int, challengeDaysId: Int) = deleteJunction(c, challengeDataId, challengeDaysId)
    /**
     * Removes every day row stored for uniqueId.
     */
    suspend fun clearChallengeDays(c: Context, uniqueId: String) = days(c).deleteChallengeDays(uniqueId)
    /**
     * A water challenge's answer for today (the started screen's water card, and the no button of
     * w2, w3 and w4): today's day row of the challenge is marked done by the user, on an IO
     * coroutine that nothing joins.
     */
    fun updateChallengeDaysState(uniqueId: String, c: Context) {
        // A new scope is made on each call, and nothing here waits for it or cancels it, so the
        // write can finish after the caller has moved on.
        CoroutineScope(Dispatchers.IO).launch {
            // If no day row exists for today, the coroutine ends and nothing is written.
            val today: ChallengeDaysModel = days(c).getChallengeDaysByDate(uniqueId, DateUtils.getTodayDate()) ?: return@launch
            // copy keeps the row's other fields and sets daySteps to 1 alongside the user flag.
            days(c).updateChallengeDays(today.copy(daySteps = 1, isCompletedByUser = true))
        }
    }

    /**
     * Static entry points that fetch the database from the Context passed in; the methods not
     * marked suspend run on the calling thread unless they launch their own IO coroutine.
     */
    companion object {
        fun insertChallenge(context: Context, challengesModel: ChallengesModel) {
            val dao = ChallengesDB.getInstance(context).challengesDao()
            // The DAO is resolved on the calling thread, the insert runs later on Dispatchers.IO,
            // and the method returns before the row exists.
            CoroutineScope(Dispatchers.IO).launch {
                InsertChallengeJob(dao, challengesModel).run()
            }
        }

        /**
         * Same link insert as the instance insertJunction, callable without an instance.
         */
        suspend fun insertChallengeDaysJunction(context: Context, challengeDaysJunction: ChallengeDaysJunction) {
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().insert(challengeDaysJunction)
        }

        suspend fun insertChallengeDays(context: Context, challengeDays: ChallengeDaysModel) {
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().insertChallengeDays(challengeDays)
        }

        suspend fun updateChallengeDays(context: Context, challengeDays: ChallengeDaysModel) {
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().updateChallengeDays(challengeDays)
        }

        suspend fun getChallengeDaysList(context: Context, uniqueId: String): List<ChallengeDaysModel> {
            return ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDaysList(uniqueId)
        }

        /**
         * Same catalogue read as the instance fetchChallenge, run on the calling thread.
         */
        fun getChallengesWithTime(context: Context): ChallengesModel{
            return ChallengesDB.getInstance(context).challengesDao().getChallengesWithTime()
        }

        fun getAllCompletedChallenges(context: Context) =
            ChallengesDB.getInstance(context).completedChallengeDao().getAllCompletedChallenges()

        suspend fun getChallengeDaysByDate(context: Context, uniqueId: String, date: String): ChallengeDaysModel {
            return ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDaysByDate(
                uniqueId, date
            )
        }

        fun getAllChallengeDataByUniqueId(context: Context, uniqueId: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getAllChallengeDataByUniqueId(uniqueId)
        }

        /**
         * Returns the full list, whereas the instance getChallengeDaysWithUniqueId2 keeps only its
         * first row.
         */
        suspend fun getChallengeDaysWithUniqueId(context: Context,uniqueId: String): List<ChallengeDaysModel> {
            return ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDaysWithUniqueId(uniqueId)
        }

        suspend fun getChallengeDayWithId(context: Context, uniqueId: String, dayId: String): ChallengeDaysModel {
            return ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDayWithId(uniqueId, dayId)
        }

        fun getAllChallengeDataByUniqueIdAndStatus(context: Context, uniqueId: String, status: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getAllChallengeDataByUniqueIdAndStatus(uniqueId, status)
        }

        fun getChallengeDataByUniqueId(context: Context, uniqueId: String): ChallengesDataModel {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueId(uniqueId)
        }

        fun getChallengeDataByUniqueIdAndStatus(context: Context, uniqueId: String, status: String): ChallengesDataModel {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueIdAndStatus(uniqueId, status)
        }

        /**
         * The arguments pass through in order: the Int uniqueId first, then dayId.
         */
        suspend fun deleteChallengeDaysJunction(context: Context, uniqueId: Int, dayId: Int) {
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().deleteChallengeDaysJunction(uniqueId, dayId)
        }

        suspend fun deleteChallengeDays(context: Context, uniqueId: String) {
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().deleteChallengeDays(uniqueId)
        }

        fun updateChallengeData(context: Context, challengeDataModel: ChallengesDataModel) {
            ChallengesDB.getInstance(context).challengeDataDao().update(challengeDataModel)
        }

        fun insertChallengeData(context: Context, challengesModel: ChallengesDataModel) {
            val dao = ChallengesDB.getInstance(context).challengeDataDao()
            // The method returns at once, and the insert runs later on an IO coroutine that
            // nothing joins.
            CoroutineScope(Dispatchers.IO).launch {
                dao.insert(challengesModel)
                // After each insert, every stored challenge row is read and printed to standard
                // output, which costs one extra query per insert.
                println("challenges inserted: ${dao.getAllChallenges()}")
            }
        }

        /**
         * List form of getChallengeDataByUniqueIdAndStatus, for cases where several rows share the
         * id and status.
         */
        fun getChallengeDataByUniqueIdAndStatusList(context: Context, uniqueId: String, status: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueIdAndStatusList(uniqueId, status)
        }

        fun getChallengeDataByStatus(context: Context, status: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByStatus(status)
        }

        /**
         * Always asks for rows with status "Started". StepCounterService passes itself as the
         * Context.
         */
        fun getPreviousSteps(context: Context, uniqueId: String): Int {
             return ChallengesDB.getInstance(context).challengeDataDao().getPreviousSteps(uniqueId, "Started")
        }

        /**
         * Runs on the calling thread with no transaction, unlike
         * updateChallengeStatusInTransaction, which also carries finalDistance.
         */
        fun updateChallengeStatus(context: Context, status: String,
                                  startTime: Long,
                                  lastUpdateTime: Long, finalSteps: Int, isCompleted: Boolean, uniqueId: String, challengeId:Int, lastSyncTime:Long) {

            ChallengesDB.getInstance(context).challengeDataDao().updateChallengeStatus(status, startTime, lastUpdateTime, finalSteps, isCompleted, uniqueId, challengeId, lastSyncTime)
        }

        /**
         * Same update plus finalDistance, applied by ChallengeStatusUpdater inside
         * db.runInTransaction, so its writes commit as one unit; the call blocks until the
         * transaction ends.
         */
        fun updateChallengeStatusInTransaction(context: Context,
                                               status: String, startTime: Long, lastUpdateTime: Long,
                                               finalSteps: Int, finalDistance: Int, isCompleted: Boolean,
                                               uniqueId: String, challengeId: Int, lastSyncTime: Long) {
            // Get the database instance.
            val db = ChallengesDB.getInstance(context)
            // Get a reference to your DAO.
            val dao = db.challengeDataDao()

            // The status update runs inside a single Room transaction.
            db.runInTransaction(
                ChallengeStatusUpdater(
                    dao, status, startTime, lastUpdateTime, finalSteps,
                    finalDistance, isCompleted, uniqueId, challengeId, lastSyncTime
                )
            )
        }

    }
}
