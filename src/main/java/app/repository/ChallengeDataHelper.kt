package app.repository

import android.content.Context
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.ChallengesModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Static entry points over ChallengesDB; each call fetches the database instance from the given
 * Context.
 */
class ChallengeDataHelper (context: Context){
    companion object {
        /**
         * Returns at once. The insert runs later on an IO coroutine that nothing joins, so callers
         * cannot wait for it or see its failure.
         */
        fun insertChallenge(context: Context, challengesModel: ChallengesModel) {
            val dao = ChallengesDB.getInstance(context).challengesDao()
            CoroutineScope(Dispatchers.IO).launch {
                InsertChallengeJob(dao, challengesModel).execute()
            }
        }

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
         * Non-suspending wrappers like this run the query on the calling thread, so call them off
         * the main thread; Room rejects main-thread queries unless the database allows them.
         */
        fun getChallengesWithTime(context: Context): ChallengesModel{
            return ChallengesDB.getInstance(context).challengesDao().getChallengesWithTime()
        }

        /**
         * The return type is whatever the DAO call returns, inferred from the expression body.
         */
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
         * Takes Int ids, unlike the String uniqueId used by the other day queries.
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

        /**
         * Like insertChallenge, this returns before the row is written. The log line lists all
         * challenges after the insert finishes.
         */
        fun insertChallengeData(context: Context, challengesModel: ChallengesDataModel) {
            val dao = ChallengesDB.getInstance(context).challengeDataDao()
            CoroutineScope(Dispatchers.IO).launch {
                dao.insert(challengesModel)
                println("challenges inserted: ${dao.getAllChallenges()}")
            }
        }

        fun getChallengeDataByUniqueIdAndStatusList(context: Context, uniqueId: String, status: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueIdAndStatusList(uniqueId, status)
        }

        fun getChallengeDataByStatus(context: Context, status: String): List<ChallengesDataModel> {
            return ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByStatus(status)
        }

        /**
         * Always asks for rows with status "Started". The parameter type limits callers to
         * StepCounterService.
         */
        fun getPreviousSteps(context: StepCounterService, uniqueId: String): Int {
             return ChallengesDB.getInstance(context).challengeDataDao().getPreviousSteps(uniqueId, "Started")
        }

        /**
         * Writes every field in one DAO call without an explicit transaction and takes no
         * finalDistance. Use updateChallengeStatusInTransaction when the writes must commit
         * together.
         */
        fun updateChallengeStatus(context: Context, status: String,
                                  startTime: Long,
                                  lastUpdateTime: Long, finalSteps: Int, isCompleted: Boolean, uniqueId: String, challengeId:Int, lastSyncTime:Long) {

            ChallengesDB.getInstance(context).challengeDataDao().updateChallengeStatus(status, startTime, lastUpdateTime, finalSteps, isCompleted, uniqueId, challengeId, lastSyncTime)
        }

        /**
         * Runs ChallengeStatusUpdater synchronously inside runInTransaction. Either all of its
         * writes commit or none do, and the caller blocks until it finishes.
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
