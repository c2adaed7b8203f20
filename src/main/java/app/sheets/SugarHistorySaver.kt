package app.sheets

import app.repository.BloodSugarRepository
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.HealthHistoryModel

import java.util.Date
import kotlin.jvm.internal.DateUtils

/**
 * Saves blood sugar readings, reusing the stored health entry's timestamp when the date is in the
 * current week.
 */
class SugarHistorySaver(
    private val date: Date?,
    private val historyList: List<BloodSugarHistoryModel>,
    private val sheet: SugarValuesSheet,
    private val healthModel: HealthHistoryModel
) {

    suspend fun save() {
        if (DateUtils.isSameWeek(date)) {
            for (i in historyList) {
                try {
                    // The health model is reloaded on each pass, so every reading gets the current
                    // stored timestamp.
                    val healthModel =
                        BloodSugarRepository.loadHealthHistory(sheet.requireContext())
                    // The !! turns a missing health entry into the NullPointerException caught
                    // below.
                    i.timeStamp = healthModel!!.timeStamp

                    BloodSugarRepository.insertBloodSugar(sheet.requireContext(), i)
                } catch (e: NullPointerException) {
                    // Without a stored health entry, save the new one together with every reading
                    saveAll()
                    return
                }
            }
        } else saveAll()

    }

    private suspend fun saveAll() {
        BloodSugarRepository.insertHealth(sheet.requireContext(), healthModel)

        // Each reading keeps whatever timestamp it already carries here; only the today path
        // overwrites it.
        for (i in historyList) {
            BloodSugarRepository.insertBloodSugar(sheet.requireContext(), i)
        }
    }
}
