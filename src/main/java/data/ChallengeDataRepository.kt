package data

import android.content.Context
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The challenges list's source: the ongoing ("Started") challenges stored in ChallengesDB.
 */
class ChallengeDataRepository(private val context: Context) {

    companion object {
        /** Time of the last click a DebouncedClickListener let through, shared by all of them. */
        @JvmStatic
        var lastClickTime: Long = 0L
    }

    suspend fun getLocalChallengesFromRoomDb(): List<ChallengesDataModel> = withContext(Dispatchers.IO) {
        ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByStatus("Started")
    }
}
