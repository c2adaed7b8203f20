/*
 * Checks the midnight alarm receiver against the app's Room databases and preferences. One test
 * fires the alarm through AlarmManager's shadow; the other sends the broadcast directly. Each test
 * stores water, step totals or challenge rows, then polls until the receiver's background work has
 * written its results, reading the DAOs on a worker thread each time. Both tests clear the
 * challenges tables first, because the database instance is shared across tests.
 */
package com.example.pedometer.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import com.example.pedometer.models.AddWaterModel
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.room.water.WaterDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.example.pedometer.ui.fragments.waitForMain
import testutil.AppTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

/** The daily alarm before midnight clears the day's water and totals and settles ended challenges. */
@RunWith(AppTestRunner::class)
class MidnightReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    /**
     * A fresh single-thread executor per call runs the block off the main thread and blocks for
     * its result. Any exception comes back wrapped by get().
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun midnightAlarmStartsANewDay() {
        val preferences = AppPreferences(context).sharedPreferences()
        // commit() writes synchronously, so the values are in place before the receiver runs.
        preferences.edit().putInt("currentWaterIntake", 750).putInt("dailySteps", 4200).commit()
        io {
            // The databases outlive a test: the challenges other tests started are cleared.
            ChallengesDB.getInstance(context).clearAllTables()
            // Storing one water row means the emptiness check below shows a clear, not a table
            // that started empty.
            WaterDB.getDatabase(context).waterDao().insert(AddWaterModel(0, "750", "7 Mar", "ml"))
            // A started 5K challenge whose end has passed with 3K walked.
            ChallengesDB.getInstance(context).challengeDataDao().insert(ChallengesDataModel(
                name = "walk", challengeSteps = "5K", challengeStatus = "Started", challengeProgressSteps = "3",
                challengeProgressEndDate = 1L, uniqueId = "s1", challengeDataId = 21))
        }

        // As the home screen sets it: request code 998, daily at 23:53.
        val intent = Intent(context, MidnightReceiver::class.java).putExtra("midnight_alarm", 998)
        val alarm = PendingIntent.getBroadcast(context, 998, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, alarm)
        // The shadow does not fire alarms by itself, so the scheduled alarm's operation is
        // unwrapped to the intent it holds and broadcast.
        context.sendBroadcast(shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation!!).savedIntent)

        // The receiver hands the reset to a background coroutine.
        val savedStatus = { io { ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueId("s1") }.challengeStatus }
        // The wait ends only when the status store and the database row both read Left and the
        // water table is empty. The preference assertions run after that point.
        waitForMain { ChallengeStatusStore(context).getStatus("s1") == "Left" && savedStatus() == "Left" && io { WaterDB.getDatabase(context).waterDao().getWaterValues() }.isEmpty() }
        assertEquals(0, preferences.getInt("currentWaterIntake", -1))
        assertEquals(0, preferences.getInt("dailySteps", -1))
    }

    @Test
    fun aDailyGoalWithADecimalIsCheckedBeforeTheEnd() {
        io {
            ChallengesDB.getInstance(context).clearAllTables()
            // A started 2.5K-a-day challenge, still running, with 1000 steps walked today.
            ChallengesDB.getInstance(context).challengeDataDao().insert(ChallengesDataModel(
                name = "walk", challengeSteps = "2.5K", challengeStatus = "Started", challengeProgressSteps = "1000",
                challengeProgressEndDate = Long.MAX_VALUE, uniqueId = "b5", challengeDataId = 22))
            // insertChallengeDays is a suspend DAO call, so it is wrapped in runBlocking inside
            // the worker thread. The day's date is today in yyyy-MM-dd form.
            kotlinx.coroutines.runBlocking { ChallengesDB.getInstance(context).challengeDataWithDaysDao().insertChallengeDays(
                ChallengeDaysModel(1, 1000, "b5", SimpleDateFormat("yyyy-MM-dd").format(Date()), 6, false, 41)) }
        }

        val intent = Intent(context, MidnightReceiver::class.java).putExtra("midnight_alarm", 998)
        // The broadcast is sent directly, without an alarm, since only the receiver's handling is
        // checked here.
        context.sendBroadcast(intent)

        // Below the day's 2500 steps, the challenge is left.
        val savedStatus = { io { ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueId("b5") }.challengeStatus }
        // The end date of Long.MAX_VALUE means the end has not passed, so only the daily shortfall
        // (1000 of 2500) can set Left here.
        waitForMain { ChallengeStatusStore(context).getStatus("b5") == "Left" && savedStatus() == "Left" }
    }
}
