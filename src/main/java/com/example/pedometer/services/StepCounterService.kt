package com.example.pedometer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.dispatch.SheetCompanion
import notifications.ChannelFactory
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import app.steps.coroutines.ServiceFactory
import app.steps.coroutines.StepsBroadcastReceiver
import app.steps.coroutines.loadChallengeDays
import app.steps.coroutines.resetStepsJob
import app.steps.coroutines.startedChallengesCheckJob
import common.SharedState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.ChallengeDataHelper
import app.repository.ChallengeStatusChecker
import app.repository.ContextDialogView
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.DateUtils

class StepCounterService : Service(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    var dailySteps = 0
    var distance = 0f
    var calories = 0f
    var moveMinutes = 0
    lateinit var sharedPrefs: AppPreferences
    private val stepRepository: ContextDialogView by lazy { ContextDialogView(this) }  // Initialize repository here
    internal val challengeRepository: ChallengeDataHelper by lazy { ServiceFactory(this, 0).invoke() as ChallengeDataHelper }  // Initialize repository here
    val dayRepository: Lazy<ChallengeStatusStore> = lazy { ServiceFactory(this, 1).invoke() as ChallengeStatusStore }  // Initialize repository here
    var currentUniqueId: String? = null
    var previousMoveMinutes = 0


    // Map to store previous step counts and challenge based step counts for each unique ID
    val previousStepCounts = HashMap<String, Int>()  // For overall previous step counts per unique ID
    val challengeStepCounts = HashMap<String, Int>()  // For previous step counts per unique ID for a challenge base
    val challengeProgress = HashMap<String, Int>()  // For storing each day's steps in a challenge for a unique ID
    val uniqueIdStepCounts = HashMap<String, Int>()  // Map to store unique ID-based step counts
    val challengeStepsBase = HashMap<String, Int>() // For storing challenge base to calculate each day steps in the challenge
    val challengeDaySteps = HashMap<String, Int>() // For storing each day steps
    // Unique IDs of the challenges whose steps the sensor loop follows, for the whole challenge
    // and for its current day.
    val stepCounts = HashMap<String, Int>()
    val dailyStepCounts = HashMap<String, Int>()
    var initialSteps: Int? = null
    var savedInitialSteps = 0

    private val stepsUpdateReceiver = StepsBroadcastReceiver(this, 1)
    private val challengesReceiver = StepsBroadcastReceiver(this, 0)

    companion object {

        var stepsCallback: SheetCompanion? = null
        var instance: StepCounterService? = null

        // now calculating the current days steps
        @JvmStatic
        suspend fun updateStepsInDb(service: StepCounterService) {
            val day = System.currentTimeMillis()
            // The date is built from an English short month name, so lookups by date stay the same
            // whatever the device locale is.
            val date =
                "${DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[Calendar.getInstance().get(Calendar.MONTH)]} ${DateUtils.getTodayDayOfMonth()} ${DateUtils.getCurrentYear()}"
            // Together with the date, the hour of day is the key used to find an existing row.
            val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val data = StepCountModel(
                stepsTaken = service.dailySteps, caloriesBurnt = service.calories, distanceCovered = service.distance, timeTravelled = service.moveMinutes.toString(), timeStamp = day,
                hourOfDay = hourOfDay,
                date = date,
                uniqueTimeStamp = System.currentTimeMillis()
            )

            // now check if values exist or not
            val stepsForHour = StepsDB.getDatabase(service).stepsDao()
                .getStepsByHourOfDayAndDate(
                    hourOfDay,
                    date,
                )
            // Each hour of a given date holds at most one row. The first save in an hour inserts
            // it, and later saves in the same hour replace it.
            if (stepsForHour == null) {
                // if this hour does not exists then store it
                ContextDialogView.insertSteps(service, data)
            } else {
                // if hour already exists, overwrite that entry with the current values
                val updatedStepData = data.copy(
                    hourOfDay = stepsForHour.hourOfDay,
                    id = stepsForHour.id
                )
                StepsDB.getDatabase(service).stepsDao().insertSteps(updatedStepData)
                println("steps updated: $updatedStepData")
            }
        }

        @JvmStatic
        suspend fun calculateChallengeSteps(dayChallengeSteps: Int, service: StepCounterService, uniqueId: String?) {


            val formattedDate = DateUtils.getTodayDate()

            if (uniqueId == null) return
            val allChallengeDaysData = ChallengeDataHelper.getChallengeDaysList(service, uniqueId)
            val todayDbEntry: ChallengeDaysModel? = ChallengeDataHelper.getChallengeDaysByDate(service, uniqueId, formattedDate)
            Log.i("TAG_CHALLENGE", "todayDbEntry: $todayDbEntry")

            val challengeDataModel =
                ChallengeDataHelper.getChallengeDataByUniqueIdAndStatus(service, uniqueId, "Started")

            // getting all the dates of the started challenge, excluding its last day
            val allDates = challengeDataModel.challengeProgressStartDate?.let { startTimestamp ->
                challengeDataModel.challengeProgressEndDate?.let { endTimestamp ->
                    ArrayList<String>().apply {
                        val calendar = Calendar.getInstance().apply { timeInMillis = startTimestamp.toLong() }
                        val sdf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                        // Stops one day before the end timestamp, so a range of N whole days
                        // yields N dates. Example: start Jan 1 00:00, end Jan 4 00:00 gives "Jan
                        // 01 2024", "Jan 02 2024", "Jan 03 2024", and the last day is excluded.
                        while (calendar.timeInMillis <= endTimestamp.toLong() - 1 * 24 * 60 * 60 * 1000) {
                            add(sdf.format(calendar.time))
                            calendar.add(Calendar.DATE, 1)
                        }
                        Log.i(
                            "dates",
                            this.toString()
                        )
                    }
                }
            } ?: return

            // now storing all the data
            allDates.forEach { date ->
                if (todayDbEntry != null) {
                    // Only the date matching today's stored challenge day is written; every other
                    // date in the range is passed over. If today has no entry, nothing is written
                    // at all.
                    if (todayDbEntry.currentDate == date) {

                        val filteredData =
                            allChallengeDaysData.filter { it.currentDate == date }.firstOrNull()

                        // Day progress is updated only when today's row exists in the day list and
                        // the unique ID passes one of the two checks.
                        if (filteredData != null &&
                            (uniqueId.startsWith("b") || uniqueId.startsWith("p"))
                        ) {
                            Log.i(
                                "STEPS_SERVICE_TAG",
                                "unique Id: $uniqueId with dayChallengeCalculatedSteps: $dayChallengeSteps"
                            )

                            // The whole day value is overwritten with dayChallengeSteps, so the
                            // caller must pass the steps for the day, not an increment.
                            ChallengesDB.getDatabase(service).challengeDataWithDaysDao()
                                .updateDayProgress(dayChallengeSteps, uniqueId, formattedDate)

                        }
                    }
                }
            }
        }

    }

    fun getChallengeRepository(): ChallengeDataHelper {
        return challengeRepository
    }

    // initializing challenges base step counter
    fun initializeChallengeStepCount(uniqueIdText: String) {
        println("initializeChallengeStepCount called with uniqueId: $uniqueIdText")
        // Clears all four per-ID challenge maps, then starts the background initializer. The maps
        // are cleared first so the initializer works from zero.
        challengeStepCounts[uniqueIdText] = 0  // Reset previous steps for this unique ID
        challengeProgress[uniqueIdText] = 0     // Reset challenge progress for this unique ID
        challengeStepsBase[uniqueIdText] = 0     // Reset challenge base for this unique ID
        challengeDaySteps[uniqueIdText] = 0     // Reset day steps for this unique ID
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("STEPS_SERVICE_TAG", "challenge steps not loaded", e) }).launch {
            loadChallengeDays(this@StepCounterService, uniqueIdText)
        }
    }

    // Follows a started challenge's steps from the next sensor event on.
    fun calculateUniqueIdSteps(uniqueId: String) {
        stepCounts[uniqueId] = 0
        dailyStepCounts[uniqueId] = 0
        initializeChallengeStepCount(uniqueId)
    }

    fun resetStepCountAtMidnight() {
        Log.i("reset_steps", "resetStepCountAtMidnight: called")
        // A null initialSteps is the signal for the next sensor reading to set a new baseline.
        // Without it, the new day's count would carry on from the previous day's cumulative
        // counter value.
        initialSteps = null  // Explicitly mark as not initialized for the new day
        savedInitialSteps = 0  // Reset saved initial steps for the new day
        previousMoveMinutes = 0  // Reset previous move minutes at the start of a new day
        dailySteps = 0  // Reset daily steps to zero for the new day
        distance = 0f  // Reset distance
        calories = 0f  // Reset calories
        moveMinutes = 0  // Reset move minutes
        Log.i(
            "reset_steps",
            "step counter reset: initialSteps$initialSteps"
        )
    }

    fun resetUniqueIdChallengeSteps(uniqueIdText: String) {
        Log.i(
            "reset_steps",
            "resetUniqueIdChallengeSteps: previousStepCounts: \$${previousStepCounts[uniqueIdText]}"
        )
        // Only the challenge maps are cleared for this ID. previousStepCounts is kept, which both
        // log lines show before and after the reset.
        challengeProgress[uniqueIdText] = 0
        challengeStepCounts[uniqueIdText] = 0
        challengeDaySteps[uniqueIdText] = 0
        challengeStepsBase[uniqueIdText] = 0
        Log.i(
            "reset_steps",
            "resetUniqueIdChallengeSteps: previousStepCounts: ${previousStepCounts[uniqueIdText]}"
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        println("accuracy changed to $accuracy for sensor $sensor")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The first created instance is kept. onDestroy clears it, so a later onCreate can set it
        // again.
        if (instance == null) {
            instance = this
        }
        StepCountModel()
        sharedPrefs = AppPreferences(this)
        sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        LocalBroadcastManager.getInstance(this).registerReceiver(challengesReceiver, IntentFilter("com.funsol.pedometer.challenges"))
        println("challenges broadcast registered")
        // Startup work runs off the main thread after the challenge receiver is registered, so
        // challenge broadcasts sent during startup are not missed.
        CoroutineScope(Dispatchers.IO).launch { startedChallengesCheckJob() }

        LocalBroadcastManager.getInstance(this).registerReceiver(stepsUpdateReceiver, IntentFilter("com.funsol.pedometer.STEPS_UPDATED"))
        println("update broadcast registered")
        // Steps are not counted until a sensor event sets the baseline. The value stored in
        // preferences is read back separately.
        initialSteps = null  // Explicitly mark as not initialized
        // The preferences default is 0 when nothing was saved, and the same goes for move minutes
        // below.
        savedInitialSteps = sharedPrefs.sharedPreferences().getInt(sharedPrefs.initialStepsKey, 0)  // Get previously saved steps
        previousMoveMinutes = sharedPrefs.sharedPreferences().getInt(sharedPrefs.moveMinutesKey, 0)  // Initialize with previous value
        Log.i("time", "onCreate: previous Move Minutes: $previousMoveMinutes")
        ChallengeStatusChecker.sharedInstance = SharedState(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Sensor updates stop here. Both the challenge and the steps update receivers are unregistered in this method.
        sensorManager.unregisterListener(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(challengesReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stepsUpdateReceiver)
        instance = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Each sensor event is handed to a coroutine, so no database or preference work runs on
        // the sensor callback thread. A null event is passed through unchanged.
        CoroutineScope(Dispatchers.Default).launch { resetStepsJob(event) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("THREAD_TAG", "onStartCommand: current thread is ${Thread.currentThread().name}")
        // A stop request ends the service and returns START_NOT_STICKY, so the system does not
        // restart it.
        if (intent?.action == "STOP_SERVICE") {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // Create a notification channel if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel = ChannelFactory.createServiceChannel()
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Build a custom notification
        val notificationBuilder = NotificationCompat.Builder(this, "service_channel_id")
        notificationBuilder.setContentTitle("Active Tracking") // title
        notificationBuilder.setContentText("No step goes unnoticed! Our service is working.") // description
        notificationBuilder.setPriority(1) // priority
        notificationBuilder.setSmallIcon(R.drawable.sprint_white)
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. Tapping the
        // notification opens HomeActivity.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
            this,
            0,
            Intent(this, HomeActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        ))
        val notification = notificationBuilder.build()
        // for now using normal android stock notification
        try {
            // Start the service as a foreground service
            startForeground(109, notification)
        } catch (e: Exception) {
        }

        println("on start command")
        // Register step counter sensor
        val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // Without a step counter sensor the service keeps running but never receives step events.
        if (stepCounterSensor == null) {
            // Handle the case where the step counter sensor is not available
            Toast.makeText(this, "Step Counter Not Detected", Toast.LENGTH_SHORT).show()
        } else {
            println(
                sharedPrefs.sharedPreferences().getString("currentSensorSensitivity", "Medium")!! +
                        " sensitivity selected"
            )
            // The sensitivity setting only picks the sensor delay. Any unknown value falls back to
            // the same delay as "Low". The default is "Medium", so the non-null assertion holds
            // unless a null was stored.
            when (sharedPrefs.sharedPreferences()
                .getString("currentSensorSensitivity", "Medium")!!) {
                "Low" -> {
                    sensorManager.registerListener(
                        this, stepCounterSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }

                "Medium" -> {
                    sensorManager.registerListener(
                        this, stepCounterSensor,
                        SensorManager.SENSOR_DELAY_UI
                    )
                }

                "High" -> {
                    sensorManager.registerListener(
                        this, stepCounterSensor,
                        SensorManager.SENSOR_DELAY_FASTEST
                    )
                }

                else -> {
                    sensorManager.registerListener(
                        this, stepCounterSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            }
            println("sensorManager.registerListener called")
        }
        // START_STICKY asks the system to restart the service after it is killed. onStartCommand
        // then runs again with a null intent and registers the sensor again.
        return START_STICKY
    }

}
