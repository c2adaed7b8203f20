package app.sheets

import app.repository.BloodSugarRepository
import android.content.Context
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.DateUtils

suspend fun bloodPressureSyncCoroutine(
    startDate: Date?,
    histories: List<BloodPressureHistoryModel>,
    sheet: BPValuesSheet,
    healthModel: HealthHistoryModel
) {
    if (DateUtils.isSameWeek(startDate)) {
        for (i in histories.indices) {
            try {
                // Each reading takes its timestamp from the latest stored health record; if that
                // lookup throws NullPointerException, control moves to the catch block before this
                // reading is saved.
                histories[i].timeStamp = BloodSugarRepository.loadHealthHistory(sheet.requireContext()).timeStamp

                BloodSugarRepository.insertBloodPressure(sheet.requireContext(), histories[i])
            } catch (e: NullPointerException) {
                // No stored health record to take the timestamp from: save the record and all readings as they are
                BloodSugarRepository.insertHealth(sheet.requireContext(), healthModel)
                for (j in histories.indices) {
                    BloodSugarRepository.insertBloodPressure(sheet.requireContext(), histories[j])
                }
                return
            }
        }
    } else {
        val currentYear: String = DateUtils.getTodayDayOfMonth()
        val currentMonth: String = DateUtils.getCurrentMonthShortName()
        val calendar = Calendar.getInstance()
        // Only the day of month six days ahead is kept. On the 28th of a 31-day month this gives
        // "3", so the month in the label is taken from the same date.
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val endDate: String = calendar.get(Calendar.DATE).toString()
        val endMonth: String = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) ?: currentMonth

        healthModel.startDate = "$currentMonth $currentYear"

        healthModel.endDate = "$endDate $endMonth"

        // The health record is saved before its readings.
        BloodSugarRepository.insertHealth(sheet.requireContext(), healthModel)
        for (i in histories.indices) {
            BloodSugarRepository.insertBloodPressure(sheet.requireContext(), histories[i])
        }
    }
}
