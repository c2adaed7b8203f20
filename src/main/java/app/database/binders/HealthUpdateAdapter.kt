/*
 * Updates one existing row in one of several Room tables (work specs, challenges, challenge days,
 * blood pressure, blood sugar, BMI, weight, steps or water) from an entity object. The
 * constructor's variant number picks both the SQL text in createQuery and the typed bind overload
 * in bind, so a single instance handles exactly one table and one entity type. Room's
 * EntityDeletionOrUpdateAdapter prepares the statement from createQuery and calls bind for each
 * entity before running it. Each typed overload fills the SET placeholders in column order, then
 * binds the row key again for the WHERE clause.
 */
package app.database.binders

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import com.example.pedometer.models.AddWaterModel
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkTypeConverters

/**
 * The variant must be fixed for the life of the instance because createQuery and bind each switch
 * on it separately. If the two switches chose different tables, the placeholders would not line
 * up. The database is only passed to the Room base class, which uses it to compile the statement.
 */
class HealthUpdateAdapter(val source: Any, database: RoomDatabase, val variant: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Each query has one placeholder per SET column plus one for the WHERE key. For example,
     * variant 3 has 9 SET columns plus the key, which gives 10 placeholders, and the blood
     * pressure overload binds exactly indices 1 to 10.
     */
    public override fun createQuery(): String {
        // Any variant outside 0 to 9, such as 10 or -1, falls through to the water_table query,
        // which matches the AddWaterModel cast in bind.
        return when (variant) {
            // This query has 27 SET columns, with `id` repeated at placeholder 28 for the WHERE
            // clause. The WorkSpec overload binds indices 1 to 28 in this same order.
            0 -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
            // This query has 18 SET columns plus `challengeDataId` at 19. UPDATE OR ABORT means a
            // constraint violation aborts this statement and undoes its changes.
            1 -> "UPDATE OR ABORT `challenges_data_table` SET `name` = ?,`challengeSteps` = ?,`challengeDays` = ?,`challengeType` = ?,`challengeStatus` = ?,`challengeProgressSteps` = ?,`challengeProgressStartDate` = ?,`challengeProgressEndDate` = ?,`uniqueId` = ?,`isChallengeCompleted` = ?,`timeStamp` = ?,`uniqueTimeStamp` = ?,`challengeDataId` = ?,`waterGoal` = ?,`waterUnits` = ?,`waterAmount` = ?,`waterProgress` = ?,`userAcknowledged` = ? WHERE `challengeDataId` = ?"
            2 -> "UPDATE OR ABORT `challenge_days_table` SET `day` = ?,`daySteps` = ?,`uniqueId` = ?,`currentDate` = ?,`totalChallengeDays` = ?,`isCompletedByUser` = ?,`challengeDaysId` = ? WHERE `challengeDaysId` = ?"
            3 -> "UPDATE OR ABORT `blood_pressure_table` SET `date` = ?,`sysBloodPressure` = ?,`diaBloodPressure` = ?,`pulse` = ?,`bloodPressureUnits` = ?,`bloodPressureSavedTime` = ?,`timeStamp` = ?,`uniqueTimeStamp` = ?,`id` = ? WHERE `id` = ?"
            // Variants 4 and 5 produce the same blood sugar statement and the same cast in bind,
            // so they behave identically.
            4, 5 -> "UPDATE OR ABORT `blood_sugar_table` SET `date` = ?,`bloodSugar` = ?,`bloodSugarUnits` = ?,`bloodSugarSavedTime` = ?,`timeStamp` = ?,`uniqueTimeStamp` = ?,`id` = ? WHERE `id` = ?"
            6 -> "UPDATE OR ABORT `bmi_table` SET `date` = ?,`bmi` = ?,`bmiUnits` = ?,`bmiSavedTime` = ?,`timeStamp` = ?,`uniqueTimeStamp` = ?,`id` = ? WHERE `id` = ?"
            // Variants 7 and 8 likewise both target weight_table.
            7, 8 -> "UPDATE OR ABORT `weight_table` SET `date` = ?,`weight` = ?,`weightUnits` = ?,`weightSavedTime` = ?,`timeStamp` = ?,`uniqueTimeStamp` = ?,`id` = ? WHERE `id` = ?"
            // In the steps query, `id` is the ninth SET column and the tenth placeholder is the
            // key.
            9 -> "UPDATE OR ABORT `steps_table` SET `stepsTaken` = ?,`distanceCovered` = ?,`caloriesBurnt` = ?,`timeTravelled` = ?,`timeStamp` = ?,`hourOfDay` = ?,`date` = ?,`uniqueTimeStamp` = ?,`id` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `water_table` SET `waterImage` = ?,`waterValue` = ?,`date` = ?,`capacityUnits` = ?,`id` = ? WHERE `id` = ?"
        }
    }

    /**
     * Casting the entity by variant happens before anything is bound. A wrong entity type for the
     * variant throws ClassCastException and leaves the statement untouched.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (variant) {
            // The static type after the cast makes Kotlin choose the matching private overload
            // rather than recursing into this method.
            0 -> bind(statement, entity as WorkSpec)
            1 -> bind(statement, entity as ChallengesDataModel)
            2 -> bind(statement, entity as ChallengeDaysModel)
            3 -> bind(statement, entity as BloodPressureHistoryModel)
            4, 5 -> bind(statement, entity as BloodSugarHistoryModel)
            6 -> bind(statement, entity as BmiHistoryModel)
            7, 8 -> bind(statement, entity as WeightHistoryModel)
            9 -> bind(statement, entity as StepCountModel)
            else -> bind(statement, entity as AddWaterModel)
        }
    }

    /**
     * Binds a WorkSpec into indices 1 to 28. Index 28 repeats the id so the WHERE clause finds the
     * row being rewritten.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: WorkSpec,
    ) {
        // The id is read once and reused for both placeholder 1 and placeholder 28, so the SET
        // value and the WHERE key are the same string.
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpId)
        }
        // The state is stored as the integer from WorkTypeConverters.stateToInt, not as a name, so
        // reading it back needs the matching conversion.
        val _tmp = WorkTypeConverters.stateToInt(entity.state)
        statement.bindLong(2, _tmp.toLong())
        val _tmpWorkerClassName: String? = entity.workerClassName
        if (_tmpWorkerClassName == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpWorkerClassName)
        }
        val _tmpInputMergerClassName: String? = entity.inputMergerClassName
        if (_tmpInputMergerClassName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpInputMergerClassName)
        }
        // A null result from Data.toByteArrayInternal binds NULL instead of a blob, so the input column is cleared
        // rather than left unchanged.
        val _tmp_1 = Data.toByteArrayInternal(entity.input)
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindBlob(5, _tmp_1)
        }
        val _tmp_2 = Data.toByteArrayInternal(entity.output)
        if (_tmp_2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindBlob(6, _tmp_2)
        }
        // Durations and delays are Long values and go in unchanged. Only the Int fields need
        // toLong widening.
        statement.bindLong(7, entity.initialDelay)
        statement.bindLong(8, entity.intervalDuration)
        statement.bindLong(9, entity.flexDuration)
        // The run attempt count is an Int, widened to Long because SupportSQLiteStatement only
        // offers bindLong for integers.
        statement.bindLong(10, entity.runAttemptCount.toLong())
        // Policies are stored by ordinal; any other ordinal is unexpected.
        val _tmp_3 = when (entity.backoffPolicy.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        // The mapping keeps the ordinal as the stored value, for example ordinal 1 binds 1. An
        // ordinal of 2 or more throws before the statement runs.
        statement.bindLong(11, _tmp_3.toLong())
        statement.bindLong(12, entity.backoffDelayDuration)
        statement.bindLong(13, entity.lastEnqueueTime)
        statement.bindLong(14, entity.minimumRetentionDuration)
        statement.bindLong(15, entity.scheduleRequestedAt)
        // The expedited flag is what fills the `run_in_foreground` column, as 1 for true and 0 for
        // false.
        val _tmp_4 = if (entity.expedited) 1L else 0L
        statement.bindLong(16, _tmp_4)
        // The out-of-quota policy uses the same ordinal scheme: 0 and 1 pass through, and anything
        // else throws.
        val _tmp_5 = when (entity.outOfQuotaPolicy.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        statement.bindLong(17, _tmp_5.toLong())
        statement.bindLong(18, entity.periodCount.toLong())
        statement.bindLong(19, entity.generation.toLong())
        // Constraints fill columns 20 to 27 as a group. When they are null, all eight bind NULL,
        // so no constraint column keeps an old value.
        val _tmpConstraints: Constraints? = entity.constraints
        if (_tmpConstraints != null) {
            // The network type is stored as the integer from WorkTypeConverters.networkTypeToInt,
            // and reading it back needs the matching conversion.
            val _tmp_6 = WorkTypeConverters.networkTypeToInt(_tmpConstraints.requiredNetworkType)
            statement.bindLong(20, _tmp_6.toLong())
            // Each requirement flag becomes 1 or 0 in its own column, in the order charging,
            // device idle, battery not low, storage not low.
            val _tmp_7 = if (_tmpConstraints.requiresCharging()) 1L else 0L
            statement.bindLong(21, _tmp_7)
            val _tmp_8 = if (_tmpConstraints.requiresDeviceIdle()) 1L else 0L
            statement.bindLong(22, _tmp_8)
            val _tmp_9 = if (_tmpConstraints.requiresBatteryNotLow()) 1L else 0L
            statement.bindLong(23, _tmp_9)
            val _tmp_10 = if (_tmpConstraints.requiresStorageNotLow()) 1L else 0L
            statement.bindLong(24, _tmp_10)
            // Both content trigger delays are bound in milliseconds exactly as Constraints holds
            // them.
            statement.bindLong(25, _tmpConstraints.contentTriggerUpdateDelayMillis)
            statement.bindLong(26, _tmpConstraints.contentTriggerMaxDelayMillis)
            // The set of content URI triggers is serialized to a single blob by
            // WorkTypeConverters. It is bound without a null branch, unlike the input and output
            // blobs.
            val _tmp_11 = WorkTypeConverters.setOfTriggersToByteArray(_tmpConstraints.contentUriTriggers)
            statement.bindBlob(27, _tmp_11)
        } else {
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
        }
        // A null id binds NULL here. Because `id = NULL` is never true in SQL, such an update
        // changes no row.
        if (_tmpId == null) {
            statement.bindNull(28)
        } else {
            statement.bindString(28, _tmpId)
        }
    }

    /**
     * Binds the 18 SET columns of a challenge record and then the `challengeDataId` key at 19.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: ChallengesDataModel,
    ) {
        // Every nullable String here binds NULL when absent, so updating from an entity with a
        // null field clears that column rather than keeping the stored text.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpName)
        }
        val _tmpChallengeSteps: String? = entity.challengeSteps
        if (_tmpChallengeSteps == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpChallengeSteps)
        }
        val _tmpChallengeDays: String? = entity.challengeDays
        if (_tmpChallengeDays == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpChallengeDays)
        }
        val _tmpChallengeType: String? = entity.challengeType
        if (_tmpChallengeType == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpChallengeType)
        }
        val _tmpChallengeStatus: String? = entity.challengeStatus
        if (_tmpChallengeStatus == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpChallengeStatus)
        }
        val _tmpChallengeProgressSteps: String? = entity.challengeProgressSteps
        if (_tmpChallengeProgressSteps == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpChallengeProgressSteps)
        }
        // The start and end dates are stored as nullable Long values, not as text.
        val _tmpChallengeProgressStartDate: Long? = entity.challengeProgressStartDate
        if (_tmpChallengeProgressStartDate == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpChallengeProgressStartDate)
        }
        val _tmpChallengeProgressEndDate: Long? = entity.challengeProgressEndDate
        if (_tmpChallengeProgressEndDate == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpChallengeProgressEndDate)
        }
        val _tmpUniqueId: String? = entity.uniqueId
        if (_tmpUniqueId == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpUniqueId)
        }
        // The nullable Boolean has three states: true binds 1, false binds 0, and null binds NULL.
        val _tmp = entity.isChallengeCompleted?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmp.toLong())
        }
        // timeStamp is non-null here, so it is bound directly with no NULL branch.
        statement.bindLong(11, entity.timeStamp)
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpUniqueTimeStamp)
        }
        // challengeDataId is written back into its own column at 13. Because it also serves as the
        // key at 19, the row keeps the same id.
        val _tmpChallengeDataId: Int? = entity.challengeDataId
        if (_tmpChallengeDataId == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpChallengeDataId.toLong())
        }
        val _tmpWaterGoal: Int? = entity.waterGoal
        if (_tmpWaterGoal == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpWaterGoal.toLong())
        }
        val _tmpWaterUnits: String? = entity.waterUnits
        if (_tmpWaterUnits == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpWaterUnits)
        }
        val _tmpWaterAmount: Int? = entity.waterAmount
        if (_tmpWaterAmount == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpWaterAmount.toLong())
        }
        val _tmpWaterProgress: Int? = entity.waterProgress
        if (_tmpWaterProgress == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, _tmpWaterProgress.toLong())
        }
        // userAcknowledged is a non-null Boolean, so it is always 1 or 0 and never NULL.
        val _tmp_1 = if (entity.userAcknowledged) 1L else 0L
        statement.bindLong(18, _tmp_1)
        // This is the WHERE key. If challengeDataId is null, the update matches no row.
        val _tmpChallengeDataId_1: Int? = entity.challengeDataId
        if (_tmpChallengeDataId_1 == null) {
            statement.bindNull(19)
        } else {
            statement.bindLong(19, _tmpChallengeDataId_1.toLong())
        }
    }

    /**
     * Binds the 7 SET columns of a challenge day and then `challengeDaysId` at 8.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: ChallengeDaysModel,
    ) {
        // day is non-null and always bound as a number. The remaining Int fields are nullable and
        // may bind NULL.
        statement.bindLong(1, entity.day.toLong())
        val _tmpDaySteps: Int? = entity.daySteps
        if (_tmpDaySteps == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpDaySteps.toLong())
        }
        val _tmpUniqueId: String? = entity.uniqueId
        if (_tmpUniqueId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpUniqueId)
        }
        val _tmpCurrentDate: String? = entity.currentDate
        if (_tmpCurrentDate == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpCurrentDate)
        }
        val _tmpTotalChallengeDays: Int? = entity.totalChallengeDays
        if (_tmpTotalChallengeDays == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpTotalChallengeDays.toLong())
        }
        // isCompletedByUser follows the same true 1, false 0, null NULL mapping as
        // isChallengeCompleted.
        val _tmp = entity.isCompletedByUser?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmp.toLong())
        }
        val _tmpChallengeDaysId: Int? = entity.challengeDaysId
        if (_tmpChallengeDaysId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpChallengeDaysId.toLong())
        }
        // This rebinds challengeDaysId as the WHERE key. A null id here makes the update a no-op.
        val _tmpChallengeDaysId_1: Int? = entity.challengeDaysId
        if (_tmpChallengeDaysId_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpChallengeDaysId_1.toLong())
        }
    }

    /**
     * Binds 9 SET columns for a blood pressure reading, with `id` at 9 and again as the key at 10.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: BloodPressureHistoryModel,
    ) {
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpDate)
        }
        // The systolic, diastolic and pulse values are nullable Int values widened to Long, and
        // each binds NULL when missing.
        val _tmpSysBloodPressure: Int? = entity.sysBloodPressure
        if (_tmpSysBloodPressure == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpSysBloodPressure.toLong())
        }
        val _tmpDiaBloodPressure: Int? = entity.diaBloodPressure
        if (_tmpDiaBloodPressure == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpDiaBloodPressure.toLong())
        }
        val _tmpPulse: Int? = entity.pulse
        if (_tmpPulse == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpPulse.toLong())
        }
        val _tmpBloodPressureUnits: String? = entity.bloodPressureUnits
        if (_tmpBloodPressureUnits == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpBloodPressureUnits)
        }
        val _tmpBloodPressureSavedTime: String? = entity.bloodPressureSavedTime
        if (_tmpBloodPressureSavedTime == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpBloodPressureSavedTime)
        }
        // timeStamp is nullable in this model, unlike in ChallengesDataModel, so it needs a NULL
        // branch.
        val _tmpTimeStamp: Long? = entity.timeStamp
        if (_tmpTimeStamp == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpTimeStamp)
        }
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpUniqueTimeStamp)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpId.toLong())
        }
        // A null id binds NULL in the WHERE clause, so no row is updated.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpId_1.toLong())
        }
    }

    /**
     * This overload is public, so it can also bind a BloodSugarHistoryModel directly without going
     * through the variant cast in bind.
     */
    fun bind(
        statement: SupportSQLiteStatement,
        entity: BloodSugarHistoryModel,
    ) {
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpDate)
        }
        // Blood sugar is the only Double in this overload and goes in through bindDouble, which
        // stores it as REAL.
        val _tmpBloodSugar: Double? = entity.bloodSugar
        if (_tmpBloodSugar == null) {
            statement.bindNull(2)
        } else {
            statement.bindDouble(2, _tmpBloodSugar)
        }
        val _tmpBloodSugarUnits: String? = entity.bloodSugarUnits
        if (_tmpBloodSugarUnits == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpBloodSugarUnits)
        }
        val _tmpBloodSugarSavedTime: String? = entity.bloodSugarSavedTime
        if (_tmpBloodSugarSavedTime == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpBloodSugarSavedTime)
        }
        val _tmpTimeStamp: Long? = entity.timeStamp
        if (_tmpTimeStamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpTimeStamp)
        }
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpUniqueTimeStamp)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpId.toLong())
        }
        // This is the WHERE key. It must be the same id bound at 7, or the update would change a
        // row's id.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpId_1.toLong())
        }
    }

    /**
     * Binds a BMI record into 7 SET placeholders plus the `id` key at 8.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: BmiHistoryModel,
    ) {
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpDate)
        }
        // The BMI value is a String, so the column receives text rather than a number.
        val _tmpBmi: String? = entity.bmi
        if (_tmpBmi == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpBmi)
        }
        val _tmpBmiUnits: String? = entity.bmiUnits
        if (_tmpBmiUnits == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpBmiUnits)
        }
        val _tmpBmiSavedTime: String? = entity.bmiSavedTime
        if (_tmpBmiSavedTime == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpBmiSavedTime)
        }
        val _tmpTimeStamp: Long? = entity.timeStamp
        if (_tmpTimeStamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpTimeStamp)
        }
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpUniqueTimeStamp)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpId.toLong())
        }
        // A null id makes the WHERE clause match nothing.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpId_1.toLong())
        }
    }

    /**
     * This overload is public, and it binds the same layout as the BMI overload against
     * weight_table.
     */
    fun bind(
        statement: SupportSQLiteStatement,
        entity: WeightHistoryModel,
    ) {
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpDate)
        }
        // Weight is bound as a String, like the BMI value, so it is stored as text.
        val _tmpWeight: String? = entity.weight
        if (_tmpWeight == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpWeight)
        }
        val _tmpWeightUnits: String? = entity.weightUnits
        if (_tmpWeightUnits == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpWeightUnits)
        }
        val _tmpWeightSavedTime: String? = entity.weightSavedTime
        if (_tmpWeightSavedTime == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpWeightSavedTime)
        }
        val _tmpTimeStamp: Long? = entity.timeStamp
        if (_tmpTimeStamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpTimeStamp)
        }
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpUniqueTimeStamp)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpId.toLong())
        }
        // This rebinds the id as the WHERE key at 8.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpId_1.toLong())
        }
    }

    /**
     * Binds a step count record. stepsTaken and id are non-null, while the other fields may bind
     * NULL.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: StepCountModel,
    ) {
        statement.bindLong(1, entity.stepsTaken.toLong())
        statement.bindDouble(2, entity.distanceCovered.toDouble())
        statement.bindDouble(3, entity.caloriesBurnt.toDouble())
        val _tmpTimeTravelled: String? = entity.timeTravelled
        if (_tmpTimeTravelled == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpTimeTravelled)
        }
        val _tmpTimeStamp: Long? = entity.timeStamp
        if (_tmpTimeStamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpTimeStamp)
        }
        // hourOfDay is a nullable Int, so a missing hour stores NULL rather than a default number.
        val _tmpHourOfDay: Int? = entity.hourOfDay
        if (_tmpHourOfDay == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpHourOfDay.toLong())
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpDate)
        }
        val _tmpUniqueTimeStamp: Long? = entity.uniqueTimeStamp
        if (_tmpUniqueTimeStamp == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpUniqueTimeStamp)
        }
        // Because id is non-null here, both the SET value and the WHERE key always get the same
        // number, and the update can target a real row.
        statement.bindLong(9, entity.id.toLong())
        statement.bindLong(10, entity.id.toLong())
    }

    /**
     * Binds a water entry into 5 SET placeholders plus the `id` key at 6.
     */
    private fun bind(
        statement: SupportSQLiteStatement,
        entity: AddWaterModel,
    ) {
        // waterImage is a non-null Int widened to Long and always bound, never NULL.
        statement.bindLong(1, entity.waterImage.toLong())
        val _tmpWaterValue: String? = entity.waterValue
        if (_tmpWaterValue == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpWaterValue)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpDate)
        }
        val _tmpCapacityUnits: String? = entity.capacityUnits
        if (_tmpCapacityUnits == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpCapacityUnits)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpId.toLong())
        }
        // A null id binds NULL in the WHERE clause, so the statement updates no row.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpId_1.toLong())
        }
    }
}
