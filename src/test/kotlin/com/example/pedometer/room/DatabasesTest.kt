/*
 * Checks each Room database the app uses, through the same provider methods its callers use, by
 * inserting rows and reading them back through the DAOs. Every test body runs inside io(), which
 * hands it to a fresh single-thread executor and blocks for the result. Suspend DAO methods inside
 * are wrapped in runBlocking on that thread. The databases are process-wide singletons that no
 * hook here clears, so each test reads back only the keys it wrote.
 */
package com.example.pedometer.room

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.pedometer.models.AddWaterModel
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.HistoryModel
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.models.alarms.MidnightAlarm
import com.example.pedometer.room.alarms.MidnightDB
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.room.health.BloodSugarDB
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.room.health.WeightDB
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.room.water.WaterDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** Each database, built by the provider its callers use, stores rows and reads them back through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Room refuses blocking calls on the main thread, as the app's callers run them off it.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun stepsAreSummedPerDateAndHistoryIsKept() = io {
        val db = StepsDB.getDatabase(context)
        db.stepsDao().insert(StepCountModel(120, 0.1f, 5f, "2", hourOfDay = 9, date = "01-03-2024", uniqueTimeStamp = 1L))
        db.stepsDao().insert(StepCountModel(80, 0.05f, 3f, "1", hourOfDay = 10, date = "01-03-2024", uniqueTimeStamp = 2L))
        // The row with stamp 2L is rewritten from 80 to 100 steps, so the date's sum is 120 + 100
        // = 220.
        db.stepsDao().updateStepsByUniqueTimeStamp(2L, 100, 0.07f, 4f, "1")
        db.historyDao().insert(HistoryModel("01-03-2024", timestamp = 5L))
        assertEquals(220, db.stepsDao().getStepsByDateSum("01-03-2024"))
        // The lookup finds the hour-10 row, so its hourOfDay is 10.
        assertEquals(10, db.stepsDao().getStepsByHourOfDayAndDate(10, "01-03-2024")!!.hourOfDay)
        assertEquals("01-03-2024", db.historyDao().getHistoryByTimeStamp().startDate)
    }

    @Test
    fun challengeDataIsStoredWithItsDays() = io {
        val db = ChallengesDB.getInstance(context)
        db.challengeDataDao().insert(ChallengesDataModel(name = "walk", challengeStatus = "Started", uniqueId = "p4", challengeDataId = 7))
        // updateProgress sets p4's steps to 3000 while its status is Started, and getPreviousSteps
        // then returns that value for the same pair.
        db.challengeDataDao().updateProgress(3000, "p4", "Started")
        assertEquals(3000, db.challengeDataDao().getPreviousSteps("p4", "Started"))
        val days = runBlocking {
            db.challengeDataWithDaysDao().insertChallengeDays(ChallengeDaysModel(1, 500, "p4", "01-03-2024", 4, false, 11))
            // The junction links challengeDataId 7 to day id 11, the day's last constructor
            // argument, so the relation query returns that one day.
            db.challengeDataWithDaysDao().insert(ChallengeDaysJunction(7, 11))
            db.challengeDataWithDaysDao().getChallengesDataWithDays()
        }
        assertEquals(listOf(500), days.single().challengeDays.map { it.daySteps })
    }

    @Test
    fun healthReadingsAreStoredAndDeleted() = io {
        val db = HealthDB.getDatabase(context)
        db.bloodPressureDao().insert(BloodPressureHistoryModel("01-03-2024", 120, 80, 70, timeStamp = 1L, uniqueTimeStamp = 9L))
        db.weightDao().insert(WeightHistoryModel("01-03-2024", "70", timeStamp = 1L, uniqueTimeStamp = 9L))
        // Deleting by unique stamp 9L removes the weight row. The blood pressure row with the same
        // stamp is in another table and stays.
        db.weightDao().deleteWeightByUniqueTimeStamp(9L)
        assertEquals(120, db.bloodPressureDao().getLastBpValue().sysBloodPressure)
        assertEquals(0, db.weightDao().getAllWeight().size)
        // The single-table health databases keep their rows the same way.
        BloodSugarDB.Companion.getDatabase(context).bloodSugarDao().insert(BloodSugarHistoryModel("01-03-2024", 5.4, timeStamp = 1L))
        WeightDB.Companion.getDatabase(context).weightDao().insert(WeightHistoryModel("01-03-2024", "71", timeStamp = 1L))
        // The 0.0 delta asks for an exact match of the stored double 5.4.
        assertEquals(5.4, BloodSugarDB.Companion.getDatabase(context).bloodSugarDao().getLastBloodSugarValue().bloodSugar!!, 0.0)
        assertEquals("71", WeightDB.Companion.getDatabase(context).weightDao().getLastWeightValue().weight)
    }

    @Test
    fun waterRemindersAndMidnightAlarmsAreStored() = io {
        val water = WaterDB.getInstance(context).waterDao()
        water.insert(AddWaterModel(0, "250", "1 Mar", "ml"))
        // The ReminderModel holds seven day flags (only the first set), a time of 08:00 and id 3;
        // getCheckedDays reads it back with its time.
        ReminderDB.getInstance(context).reminderDao()
            .insertOrUpdateReminder(ReminderModel(true, false, false, false, false, false, false, "08:00", 3))
        val alarm = runBlocking {
            val dao = MidnightDB.Companion.getDatabase(context).midnightDao()
            // The MidnightAlarm has id 998, a date, hour 23 and minute 53. getMidnightAlarmById
            // may return null, hence the !! below.
            dao.insertMidnightAlarm(MidnightAlarm(998, "01-03-2024", 23, 53))
            dao.getMidnightAlarmById(998)
        }
        assertEquals(listOf("250"), water.getWaterValues())
        assertEquals("08:00", ReminderDB.getInstance(context).reminderDao().getCheckedDays().reminderTime)
        assertEquals(53, alarm!!.minute)
    }
}
