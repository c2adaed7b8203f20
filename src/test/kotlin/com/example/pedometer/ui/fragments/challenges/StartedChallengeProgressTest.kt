/*
 * Walks a challenge from its card to the started screen under Robolectric. A tap on the first
 * beginner card and then on its start button must navigate to the started-challenge destination
 * and save five days for b1. A StepCounterService is then built from the intent that the start
 * queued, and fake step-counter readings reach it through the shadowed SensorManager. The test
 * waits on each stage in turn: the service's per-challenge maps, then the stored day row, then the
 * screen's text and ring. The service controller is kept in a field so the after-test hook can
 * destroy it.
 */
package com.example.pedometer.ui.fragments.challenges

import com.example.pedometer.ui.fragments.waitForMain
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.jvm.internal.AppDateUtils

/** A challenge started from its card opens the started screen, and the steps the service counts toward it show there. */
@RunWith(testutil.AppTestRunner::class)
class StartedChallengeProgressTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ChallengeDataHelper(context)
    private val sensorManager = context.getSystemService(SensorManager::class.java)!!
    /**
     * A step-counter sensor that the shadowed manager knows of only after addSensor registers it;
     * every reading sent here names this sensor.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    /**
     * Stays null when a test fails before the service is built, so stopService then has nothing to
     * destroy.
     */
    private var service: ServiceController<StepCounterService>? = null

    @Before
    fun noChallengesYet() = noChallengesStarted(context)

    @After
    fun stopService() {
        service?.destroy()
    }

    /**
     * Runs every task queued on the paused main looper; posted UI work and navigation only
     * complete when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Delivers one event whose single value is a running total, the way an Android step counter
     * reports cumulative steps rather than a per-event count.
     */
    private fun send(steps: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(steps)).build()
    )

    /**
     * Blocks the test thread while it reads today's day row of b1 on the IO dispatcher; daySteps
     * is the count the service saved for that day.
     */
    private fun todaySteps() = runBlocking(Dispatchers.IO) {
        helper.getChallengeDaysByDate2(context, AppDateUtils.getTodayDate(), "b1").daySteps
    }

    @Test
    fun stepsCountedByTheServiceShowOnTheStartedScreen() {
        shadowOf(sensorManager).addSensor(sensor)
        val (activity, host) = tapChallengeCard(R.id.beginner_card1)
        activity.requireViewById<android.view.View>(R.id.start_btn_sc).performClick()
        idle()
        assertEquals(R.id.startedChallengeFragment, host.navController.currentDestination?.id)
        assertEquals(StartedChallengeFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
        // The days are written asynchronously after navigation, so the test polls until five of
        // them carry a day number above zero.
        waitForMain { runBlocking(Dispatchers.IO) { helper.getChallengeDays(context, "b1") }.count { it.day > 0 } == 5 }

        // The service the start asked for, as Android starts it.
        service = Robolectric.buildService(StepCounterService::class.java, shadowOf(context).nextStartedService).create()
        // buildService(...).create() runs only onCreate, so onStartCommand is called by hand with
        // the queued intent, no flags and start id 1, as a first start would be.
        val counter = service!!.get()
        counter.onStartCommand(service!!.intent, 0, 1)
        // The service picks up the started challenge and its saved counts when it starts.
        waitForMain { counter.previousStepCounts["b1"] == 0 && counter.uniqueIdStepCounts["b1"] == 0 }
        // The first reading is the challenge's baseline; the next one counts 300 steps toward it.
        send(30_000f)
        // The first reading is taken whole into both maps. Later readings are measured against it,
        // so 30300 minus the 30000 baseline gives the 300 expected in today's row.
        waitForMain { counter.challengeProgress["b1"] == 30_000 && counter.challengeDaySteps["b1"] == 30_000 }
        // Each reading is handled in its own coroutine, so the baseline's save (0) may land after
        // the next reading's: the same count is read again until the day holds it, as a device
        // standing still reports it.
        waitForMain { send(30_300f); todaySteps() == 300 }

        // The screen hears of each save of the challenge.
        val steps = activity.requireViewById<TextView>(R.id.circular_steps)
        // Resending the same total adds no steps but causes another save, and the screen's text
        // follows each save until it reads 300.
        waitForMain { send(30_300f); steps.text.toString() == "300" }
        assertEquals("5000 ${context.getString(R.string.steps)}", activity.requireViewById<TextView>(R.id.target_steps).text.toString())
        // 300 of 5000 steps.
        assertEquals(6, activity.requireViewById<CircularProgressIndicator>(R.id.circular_progress_indicator_challenges).progress)
    }
}
