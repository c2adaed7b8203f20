package app.sheets

import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.HealthHistoryModel

import java.util.Date

/**
 * Saves blood sugar readings, reusing the stored health entry's timestamp when the date is today.
 */
class SugarHistorySaver(
    private val date: Date?,
    private val historyList: List<BloodSugarHistoryModel>,
    private val sheet: SugarValuesSheet,
    private val healthModel: HealthHistoryModel
) {

    suspend fun save() {
        if (isToday(date)) {
            for (i in historyList) {
                try {
                    // The health model is reloaded on each pass, so every reading gets the current
                    // stored timestamp.
                    val healthModel =
                        SugarValuesSheet.repositoryOf(sheet).loadHealthModel(sheet.requireContext())
                    // The !! turns a missing health entry into the NullPointerException caught
                    // below.
                    i.timeStamp = healthModel!!.timeStamp

                    SugarValuesSheet.repositoryOf(sheet).saveBloodSugarModel(sheet.requireContext(), i)
                } catch (e: NullPointerException) {
                    // Without a stored health entry, save the new one together with every reading
                    saveAll()
                }
            }
        } else saveAll()

    }

    private suspend fun saveAll() {
        SugarValuesSheet.repositoryOf(sheet).saveHealthModel(sheet.requireContext(), healthModel)

        // Each reading keeps whatever timestamp it already carries here; only the today path
        // overwrites it.
        for (i in historyList) {
            sheet.repositoryLazy.value
                .saveBloodSugarModel(sheet.requireContext(), i)
        }
    }
}
