/*
 * Reads every blood pressure row and buckets each one, by the date pair from its unique timestamp,
 * into the fragment's recordsByItem map. It then sorts each bucket, sorts the keys and builds the
 * list adapter on the main thread. Everything before withContext runs in the caller's coroutine
 * context; only the adapter and view work switches to Main.
 */
package app.history

import android.util.Log
import app.challenges.ui.HealthHistoryAdapter
import app.repository.BloodSugarRepository
import app.runtime.ItemComparator
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.room.health.HealthDB
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Groups the stored blood pressure records by their date range and shows the groups in the expandable list.
suspend fun BpHistoryFragment.loadBloodPressureHistory() {
    val repository = monthFilter.value as BloodSugarRepository
    val context = requireContext()
    val list = HealthDB.getDatabase(context).bloodPressureDao().getAllBp() as List<BloodPressureHistoryModel>

    Log.i("TAG_weight_history", "bpHistoryList: $list")

    for (model in list) {
        val uniqueTimeStamp = model.uniqueTimeStamp
        val datePair = if (uniqueTimeStamp != null) DateUtils.getWeekRange(uniqueTimeStamp.toLong()) else null

        Log.i("TAG_weight_history", "datePairs: " + datePair)

        val startDate = datePair?.first
        val endDate = datePair?.second

        Log.i("TAG_weight_history", "startDate: " + startDate + ", endDate: " + endDate)

        // All records with no timestamp share the (null, null) key. The map only gains entries
        // here, so groups from earlier calls remain.
        val rangeKey = Pair(startDate, endDate)
        val group = recordsByItem.get(rangeKey)

        if (group == null) {
            recordsByItem.set(rangeKey, mutableListOf(model))
        } else {
            group.add(model)
        }
    }

    for ((key, records) in recordsByItem) {
        Log.i("TAG_weight_history", "key: " + key + ", value: " + records)
        // A group with a single record needs no sorting.
        if (records.size > 1) {
            records.sortWith(ItemComparator(15))
        }
    }

    val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

    val sortedKeys = recordsByItem.keys.sortedWith(DateKeyComparator(format, 3))

    val dispatcher: CoroutineContext = Dispatchers.Default

    withContext(Dispatchers.Main) {
        // The adapter is also stored in BpHistoryFragment.adapter, which is shared state that
        // other code reads.
        val adapter = HealthHistoryAdapter(2)

        BpHistoryFragment.adapter = adapter
        adapter.setHistoryData(sortedKeys, recordsByItem)

        binding.expandableListView.setAdapter(adapter)

        val groupCount = adapter.groupCount
        // Expands each group, for example indices 0, 1 and 2 for three date ranges, so all records
        // show at once.
        for (i in 0 until groupCount) {
            binding.expandableListView.expandGroup(i)
        }
    }
}
