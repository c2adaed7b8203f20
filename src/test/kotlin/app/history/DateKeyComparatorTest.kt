/*
 * Tests DateKeyComparator on BMI rows (second argument 0) and step rows (second argument 8), and
 * checks that the app's R string shares the SDK's id.
 */
package app.history

import androidx.test.core.app.ApplicationProvider
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.StepCountModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateKeyComparatorTest {
    private val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    @Test
    fun historyIsSortedNewestFirst() {
        // The dates are day-first, so by date the order is 15-03 then 01-02 then 10-01; a
        // descending string sort would instead put 10-01 second.
        val sorted = listOf("01-02-2024", "15-03-2024", "10-01-2024")
            .map { BmiHistoryModel(date = it, timeStamp = null) }
            .sortedWith(DateKeyComparator(format, 0))
        assertEquals(listOf("15-03-2024", "01-02-2024", "10-01-2024"), sorted.map { it.date })
    }

    @Test
    fun stepEntriesWithoutDateComeLast() {
        // A null date sorts after every parsed date, even though the input list puts it first.
        val steps = listOf(null, "02-01-2024", "03-01-2024")
            .map { StepCountModel(0, 0f, 0f, "0", date = it) }
            .sortedWith(DateKeyComparator(format, 8))
        assertEquals(listOf("03-01-2024", "02-01-2024", null), steps.map { it.date })
    }

    @Test
    fun appResourcesKeepTheSdkIds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Equal ids mean the app's and the SDK's R classes point at the same merged resource.
        assertEquals(com.dortalor.android.sdk.ads.R.string.app_name, R.string.app_name)
        assertEquals("Step Counter", context.getString(com.dortalor.android.sdk.ads.R.string.app_name))
    }
}
