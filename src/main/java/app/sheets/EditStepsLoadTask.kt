/*
 * Applies one manual step edit to the day whose date is shown on the sheet. It parses that date,
 * rejects future days and out-of-range hours, and then either inserts a new row for endHourRef or
 * builds a merged model for the row already stored for that hour. Each rejected case shows a toast
 * on the main thread and returns. After the data work, it switches to the main thread and hands
 * off to UpdateOtherHourSteps for an insert or UpdateMatchingHourSteps for a merge; those refresh
 * the profile totals only when the edited day is today. Database and repository calls run on the
 * caller's dispatcher, and only UI work moves to Dispatchers.Main.
 */
package app.sheets

import androidx.fragment.app.FragmentActivity
import android.util.Log
import com.example.pedometer.bottomsheets.EditStepsSheet
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AppDateUtils

/**
 * Adds stepsToAdd to hour endHourRef of the day shown on the steps panel. It checks the range first, then
 * inserts a new hourly row or merges into the existing one.
 */
internal class EditStepsLoadTask(
    private val sheet: EditStepsSheet,
    private val context: FragmentActivity,
    private val endHourRef: Int,
    private val startTimeMillis: Long,
    private val stepsToAdd: Int,
    private val timeValue: Int,
) {
    /**
     * Suspends only through withContext. Every validation failure returns without writing, and
     * every success path ends in exactly one of the two Update classes.
     */
    suspend fun run() {
        val givenDate = sheet.binding.dateCurrentEditBsSteps.text.toString()
        val inputFormat = SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH)
        // Expects sheet text such as "Mar 05,2024". It is re-rendered below as "Mar 05 2024", the
        // date key used for the DAO query and the stored rows. This parse sits outside the try, so
        // text in any other shape throws out of run.
        val parsedDate = inputFormat.parse(givenDate)
        // A null parse or a formatting failure both fall back to the device's current day.
        val currentDay = try {
            if (parsedDate != null) {
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(parsedDate)
                    .also { Log.i("edit_sheet", "currentDay if not null: $it") }
            } else {
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(System.currentTimeMillis())
                    .also { Log.i("edit_sheet", "currentDay if null: $it") }
            }
        } catch (e: Exception) {
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(System.currentTimeMillis())
        }
        Log.i("edit_sheet", "currentDay is $currentDay and today is ${AppDateUtils.getTodayDayOfMonth()}")
        // This is today's key, built from AppDateUtils parts in the same pattern. It serves both
        // the future-day test and the lookup of the last stored entry further down.
        val currentDate = "${AppDateUtils.getCurrentMonthShortName()} ${AppDateUtils.getTodayDayOfMonth()} ${AppDateUtils.getCurrentYear()}"
        // Both strings parse to midnight, so the test works at day granularity: only a strictly
        // later day is rejected, while today and earlier days go on.
        if (SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(currentDay).after(SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(currentDate))) {
            Log.i("edit_sheet", "currentDay is greater than today")
            withContext(Dispatchers.Main) {
                FutureDayToastCoroutine(context)(this)
            }
        } else {
            val stepsRepository = sheet.stepRepository
            val todayValues = StepsDB.getDatabase(context).stepsDao().getStepsByDateList(currentDay)
            Log.i("edit_sheet", "todayValues: $todayValues")
            val todayHours = todayValues.map { it.hourOfDay }
            Log.i("edit_sheet", "todayHours: $todayHours")
            // Highest recorded hour, or -1 when none is recorded
            val todayHour = todayHours.fold(-1) { maxHour, hour -> maxOf(hour ?: -1, maxHour) }
            // When rows exist, any hour past the latest recorded one is rejected. For example,
            // with a latest hour of 14, endHourRef 15 shows a toast and 14 or earlier passes. With
            // no rows, only hours above 23 are rejected.
            if (todayHour != -1) {
                if (endHourRef > todayHour) {
                    withContext(Dispatchers.Main) {
                        ShowValidRangeToast(context).run()
                    }
                    return
                }
            } else {
                if (endHourRef > 23) {
                    withContext(Dispatchers.Main) {
                        ShowValidRangeRetryToast(context).run()
                    }
                    return
                } else {
                    println("The list is empty, no maximum hour found.")
                }
            }
            // todaySteps keeps the same order as todayValues and todayHours, so a single index
            // selects the same row in all three lists.
            val todaySteps = todayValues.map { it.stepsTaken }
            val todayTime = todayValues.map { obj -> obj.timeTravelled.filter { it.isDigit() } }
            Log.i("edit_sheet", "todaySteps: $todaySteps")
            // The device's current hour (0–23) is read here. The merge branch uses it to tell
            // whether the edited hour is the live one.
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            println("currentHour: $currentHour")
            val currentHourString = currentHour.toString()
            val currentDate1 = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(currentDay)
            // uniqueTimeStamp is midnight of the edited day when the sheet text parsed, and the
            // current instant otherwise.
            val date = if (parsedDate != null) {
                Log.i("edit_sheet", "date: $parsedDate")
                currentDate1.time
            } else {
                Log.i("edit_sheet", "date is null")
                System.currentTimeMillis()
            }
            // This is keyed by today's date (currentDate), not by the edited day. Its stepsTaken
            // is the base that the added steps build on for the broadcast total.
            val lastStepsByDate = stepsRepository.getLastStepsByDate2(context, currentDate)
            // A startTimeMillis of 120 or more stops here with a toast and nothing written. Only
            // smaller values reach the insert or merge.
            if (startTimeMillis >= 120L) {
                withContext(Dispatchers.Main) {
                    ShowHourDifferenceToast(context).run()
                }
            } else {
                Log.i("edit_sheet", "timeDifference below 120 ie 1 hour")
                if (!todayHours.contains(endHourRef)) {
                    Log.i("edit_sheet", "todayHours does not contain endHour: $endHourRef")
                    // Time is stored as the string of seconds that stepsToSeconds derives from the
                    // added steps alone.
                    val seconds = EditStepsSheet.stepsToSeconds(stepsToAdd)
                    val stepsModel = StepCountModel().copy(
                        stepsTaken = stepsToAdd,
                        caloriesBurnt = sheet.calculateBurntCalories(stepsToAdd, sheet.userProfile.getWeight()),
                        distanceCovered = sheet.calculateTravelledDistance(stepsToAdd, sheet.userProfile.getHeight()),
                        timeTravelled = seconds.toString(),
                        date = currentDay,
                        hourOfDay = endHourRef,
                        uniqueTimeStamp = date,
                        id = sheet.id,
                    )
                    stepsRepository.insertSteps(context, stepsModel)
                    // Only an edit of today passes the added steps to saveStepsEntry, with a null
                    // model, so the live entry grows by stepsToAdd.
                    if (currentDay == AppDateUtils.getTodayDate()) {
                        sheet.saveStepsEntry(context, null, lastStepsByDate, stepsToAdd)
                    }
                    // Worked example: if the last stored total is 3000 and stepsToAdd is 500,
                    // updatedSteps is 3500. With no stored entry it is 500.
                    withContext(Dispatchers.Main) {
                        // By position, stepsToAdd is steps, lastStepsByDate is the model, seconds
                        // is time, and the day's new total (the one broadcast) is updatedSteps.
                        UpdateOtherHourSteps(currentDay, sheet, context, stepsToAdd, lastStepsByDate, seconds, (lastStepsByDate?.stepsTaken ?: 0) + stepsToAdd).run()
                    }
                } else {
                    Log.i("edit_sheet", "todayHours contains endHour: $endHourRef")
                    // indexOf returns the first match, so if several rows share the hour, only the
                    // first one is merged.
                    val index = todayHours.indexOf(endHourRef)
                    Log.i("edit_sheet", "index: $index")
                    val idAtIndex = todayValues[index].id
                    // Worked example: 800 stored plus 200 added gives 1000. Calories, distance and
                    // time are then recomputed from the 1000 total rather than added per field.
                    val newSteps = todaySteps[index] + stepsToAdd
                    Log.i("edit_sheet", "newSteps: $newSteps")
                    val timeTravelledRaw = EditStepsSheet.stepsToSeconds(newSteps)
                    Log.i("edit_sheet", "timeTravelled: $timeTravelledRaw")
                    // The model reuses the existing row's id so that it refers to the same hourly
                    // row.
                    val stepsModel = StepCountModel(
                        stepsTaken = newSteps,
                        caloriesBurnt = sheet.calculateBurntCalories(newSteps, sheet.userProfile.getWeight()),
                        distanceCovered = sheet.calculateTravelledDistance(newSteps, sheet.userProfile.getHeight()),
                        timeTravelled = timeTravelledRaw.toString(),
                        timeStamp = System.currentTimeMillis(),
                        date = currentDay,
                        hourOfDay = endHourRef,
                        uniqueTimeStamp = date,
                        id = idAtIndex,
                    )
                    // The full merged model goes to saveStepsEntry with an increment of 0, because
                    // the new total is already inside the model. This happens only when the edited
                    // hour is the device's current hour of today.
                    if (endHourRef == currentHourString.toInt() && currentDay == AppDateUtils.getTodayDate()) {
                        sheet.saveStepsEntry(context, stepsModel, lastStepsByDate, 0)
                    }
                    // UpdateMatchingHourSteps repeats the same hour-and-today check before
                    // touching the profile.
                    withContext(Dispatchers.Main) {
                        // By position, newSteps becomes previousSteps and updatedSteps, and
                        // timeTravelledRaw becomes timeValue.
                        UpdateMatchingHourSteps(endHourRef, currentHourString, currentDay, sheet, context, newSteps, timeTravelledRaw, newSteps).run()
                    }
                }
            }
        }
    }
}
