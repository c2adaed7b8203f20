/*
 * Runs the step service under Robolectric and follows one sensor reading at a time into storage
 * and the screen. Each test starts the service through the context, which queues the start intent.
 * The lazy controller then builds the service from that intent, and start calls onStartCommand by
 * hand. Readings go to the sensor manager's registered listeners. Results are read back from
 * StepsDB on a worker thread, from shared preferences, from the service's fields and from the home
 * screen. The controller must not be touched before start has queued an intent, and destroy runs
 * it down after every test.
 */
package com.example.pedometer.services

import android.app.Application
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import app.prefs.AppPreferences
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.prefs.ChallengeStatusStore
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.waitForMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import testutil.AppTestRunner
import java.util.concurrent.Executors
import kotlin.jvm.internal.AppDateUtils
import kotlinx.coroutines.runBlocking

/** The step service, started as the app starts it, counts the step sensor's readings into StepsDB and into the started challenges. */
@RunWith(AppTestRunner::class)
class StepCounterServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sensorManager = context.getSystemService(SensorManager::class.java)!!
    /**
     * A shadow sensor of the step-counter type. It reaches the sensor manager only when a test
     * adds it, and the stop test never does.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    /**
     * Rows older than this instant come from earlier tests in the process; storedSteps drops them.
     */
    private val startedAt = System.currentTimeMillis()

    // Android hands the intent the app started the service with to a new service's onStartCommand.
    private val controller by lazy {
        // nextStartedService pops the intent queued by startForegroundService, and create runs the
        // service's onCreate. Being lazy, this is first evaluated inside start, after the intent
        // exists.
        Robolectric.buildService(StepCounterService::class.java, shadowOf(context).nextStartedService).create()
    }

    /**
     * Returns the running service and the start mode its onStartCommand chose, called with the
     * queued intent, no flags and start id 1.
     */
    private fun start(intent: Intent): Pair<StepCounterService, Int> {
        context.startForegroundService(intent)
        // The left side of the pair forces the lazy controller only after startForegroundService
        // has queued the intent it needs.
        return controller.get() to controller.get().onStartCommand(controller.intent, 0, 1)
    }

    // The service keeps itself in a static field until Android destroys it.
    @After
    fun destroy() {
        controller.destroy()
    }

    /**
     * Builds one event whose single value is the cumulative count, as a step counter reports it,
     * and hands it to every listener registered for that sensor.
     */
    private fun send(steps: Float) =
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(steps)).build()
        )

    // The rows this test's service wrote.
    private fun storedSteps(): List<Int> =
        Executors.newSingleThreadExecutor().submit<List<Int>> {
            // Run on its own thread because Room refuses queries on the main thread. The timestamp
            // filter keeps only rows written since this test began.
            StepsDB.getDatabase(context).stepsDao().getAllSteps().filter { it.timeStamp!! >= startedAt }.map { it.stepsTaken }
        }.get()

    @Test
    fun sensorReadingsAreCountedFromTheFirstIntoTheHourRow() {
        // Added before the start so the service finds a step counter and registers its listener on
        // it.
        shadowOf(sensorManager).addSensor(sensor)
        val (service, mode) = start(Intent(context, StepCounterService::class.java))

        // START_STICKY asks Android to restart the service if it is killed.
        assertEquals(Service.START_STICKY, mode)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("service_channel_id", notification.channelId)
        assertEquals(109, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shadowOf(sensorManager).hasListener(service, sensor))

        // The first reading is the day's baseline; the next counts the steps taken since.
        send(10_000f)
        // Writes happen off the main thread, so the test polls. The baseline 10,000 yields a
        // single row holding 0.
        waitForMain { storedSteps() == listOf(0) }
        send(10_500f)
        // 10,500 − 10,000 = 500. The list still has one element, so the same hour row was updated
        // rather than a new row added. The -1 default tells a missing key from a stored 0.
        waitForMain { storedSteps() == listOf(500) && AppPreferences(context).sharedPreferences().getInt("dailySteps", -1) == 500 }
        // 500 steps: half of them times a 0.72625 m stride (175 cm, male), in km.
        assertEquals(0.1815f, service.distance, 0.001f)
    }

    @Test
    fun aStartedChallengeAddsTheStepsWalkedSinceItsLastSave() {
        shadowOf(sensorManager).addSensor(sensor)
        val challenges = ChallengesDB.getInstance(context).challengeDataDao()
        Executors.newSingleThreadExecutor().submit {
            // A Started challenge row under unique id b3, written on a worker thread for Room.
            challenges.insert(ChallengesDataModel(name = "walk", challengeSteps = "5K", challengeStatus = "Started", uniqueId = "b3", challengeDataId = 31))
            // Saves 120 as the challenge's progress, the value the service should load when it
            // starts.
            challenges.updateProgress(120, "b3", "Started")
            // Starting a challenge stores a row for each of its days.
            runBlocking {
                ChallengesDB.getInstance(context).challengeDataWithDaysDao()
                    .insertChallengeDays(ChallengeDaysModel(1, 40, "b3", AppDateUtils.getTodayDate(), 7, false, 32))
            }
        }.get()
        // The status store must also say Started for the service to count into b3.
        ChallengeStatusStore(context).putStatus("b3", "Started")
        // The service picks up the started challenge and its saved progress when it starts.
        val (service, _) = start(Intent(context, StepCounterService::class.java))
        // previousStepCounts holds the progress loaded from the database, keyed by unique id.
        waitForMain { service.previousStepCounts["b3"] == 120 }

        // The service keeps the loaded 120; the stored value is cleared so that the baseline
        // reading's own write (120 again) is seen before the next reading: each reading's write
        // is a detached job, and two of them may land out of order.
        Executors.newSingleThreadExecutor().submit { challenges.updateProgress(0, "b3", "Started") }.get()
        // The first reading after the start is the challenge's baseline.
        send(30_000f)
        // The baseline 30,000 is kept as the challenge's reference reading and adds nothing: the
        // stored progress is written back as the loaded 120.
        waitForMain { service.challengeProgress["b3"] == 30_000 && Executors.newSingleThreadExecutor().submit<Int> { challenges.getPreviousSteps("b3", "Started") }.get() == 120 }
        send(30_300f)
        // 30,300 − 30,000 = 300 steps since the baseline, added to the loaded 120, gives 420.
        waitForMain { Executors.newSingleThreadExecutor().submit<Int> { challenges.getPreviousSteps("b3", "Started") }.get() == 420 }
    }

    @Test
    fun countedStepsShowOnTheHomeScreen() {
        shadowOf(sensorManager).addSensor(sensor)
        // The app theme is set before setup so the activity's views inflate with it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { it.get().setTheme(R.style.Theme_StepCounter) }.setup().get()
        // Lets home finish its start-up work before the service is started.
        ShadowLooper.idleMainLooper()
        start(Intent(context, StepCounterService::class.java))
        send(20_000f)
        waitForMain { storedSteps() == listOf(0) }
        send(21_005f)
        // 21,005 − 20,000 = 1,005 steps, shown as plain text on the circular counter.
        waitForMain { home.requireViewById<TextView>(R.id.circular_steps).text == "1005" }
        // The service's distance (km) and calories go to their own fields.
        assertEquals("0.36", home.requireViewById<TextView>(R.id.distance_text).text.toString())
        assertEquals("100", home.requireViewById<TextView>(R.id.calories_text).text.toString())
    }

    @Test
    fun stopRequestEndsTheServiceForGood() {
        // No sensor is added here. The STOP_SERVICE action alone decides the outcome.
        val (service, mode) = start(Intent(context, StepCounterService::class.java).setAction("STOP_SERVICE"))
        assertEquals(Service.START_NOT_STICKY, mode)
        // The service stops itself and asks not to be restarted.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
