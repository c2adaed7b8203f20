/*
 * Decides whether a challenge record should be deleted from one week group of a challenge-history
 * list, and prunes that group from its screen's map when it is already empty. Callers use
 * shouldRemoveRecord, which runs invoke with the record; kind picks which screen's map is pruned,
 * state is the week key, owner is the list of records checked against, and target is the screen
 * holding the map.
 */
package app.pedometer.lambdas

import android.util.Log
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.CompleteChallengesFragment
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose body is chosen by [kind]; the captured values are
 * [owner], [state] and [target]. Kinds 10 to 12 are the challenge history's delete filters (all,
 * completed and incomplete tabs); the merged class's other kinds stand in ChallengeLambdaKinds.
 */
class ChallengeLambda(
    val owner: Any?,
    val kind: Int,
    val state: Any?,
    val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Whether the delete filter of this kind drops [record] from its group. */
    fun shouldRemoveRecord(record: ChallengesDataModel): Boolean = invoke(record) as Boolean

    /**
     * Only kinds 10 to 12 return a Boolean, so shouldRemoveRecord depends on kind being one of
     * them; any other kind yields Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            10 -> {
                // The smart cast lets the rest of the branch read the record's uniqueTimeStamp;
                // any other argument type throws ClassCastException.
                p1 as ChallengesDataModel

                // A null timestamp leaves itemGroup null, so the equality checks below compare
                // null with the key's strings and the record is kept.
                val itemGroup = p1.uniqueTimeStamp?.let { kotlin.jvm.internal.DateUtils.getWeekRange(it.toLong()) }
                val groupKey = state as Pair<String, String>
                // True only when the record's week range equals the key on both ends and no record
                // in owner shares its timestamp. For example, a record in week ("s","e") with key
                // ("s","e") and a timestamp absent from owner gives true; the same record with its
                // timestamp in owner gives false.
                val shouldRemove =
                    itemGroup?.first == groupKey.first && itemGroup?.second == groupKey.second && !(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }
                        .contains(p1.uniqueTimeStamp)
                Log.i(
                    "WEIGHT_DELETE_TAG",
                    "onDeleteRecord: startDate: ${itemGroup?.first}, endDate: ${itemGroup?.second}, item.date: ${p1.uniqueTimeStamp} and value: ${(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }}"
                )
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: $shouldRemove")
                (target as AllChallengesFragment).apply {
                    // The group is removed from the map only if it exists and is already empty on
                    // this call, on every call regardless of shouldRemove.
                    val group = challengeMap[groupKey]
                    if (group != null && group.isEmpty()) {
                        challengeMap.remove(groupKey)
                    }
                }
                shouldRemove
            }

            // Same test as kind 10, but it prunes the completed-challenges map of a
            // CompleteChallengesFragment.
            11 -> {
                p1 as ChallengesDataModel

                val itemGroup = p1.uniqueTimeStamp?.let { kotlin.jvm.internal.DateUtils.getWeekRange(it.toLong()) }
                val groupKey = state as Pair<String, String>
                val shouldRemove =
                    itemGroup?.first == groupKey.first && itemGroup?.second == groupKey.second && !(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }
                        .contains(p1.uniqueTimeStamp)
                Log.i(
                    "WEIGHT_DELETE_TAG",
                    "onDeleteRecord: startDate: ${itemGroup?.first}, endDate: ${itemGroup?.second}, item.date: ${p1.uniqueTimeStamp} and value: ${(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }}"
                )
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: $shouldRemove")
                (target as CompleteChallengesFragment).apply {
                    // Looking up a missing key returns null, so the map is left unchanged.
                    val group = completeChallengeHashMap[groupKey]
                    if (group != null && group.isEmpty()) {
                        completeChallengeHashMap.remove(groupKey)
                    }
                }
                shouldRemove
            }

            // Same test again, pruning the incomplete-challenges map held by a
            // ChallengeHistoryHolder.
            12 -> {
                p1 as ChallengesDataModel

                val itemGroup = p1.uniqueTimeStamp?.let { kotlin.jvm.internal.DateUtils.getWeekRange(it.toLong()) }
                val groupKey = state as Pair<String, String>
                val shouldRemove =
                    itemGroup?.first == groupKey.first && itemGroup?.second == groupKey.second && !(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }.contains(p1.uniqueTimeStamp)
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: startDate: ${itemGroup?.first}, endDate: ${itemGroup?.second}, item.date: ${p1.uniqueTimeStamp} and value: ${(owner as List<ChallengesDataModel>).map { it.uniqueTimeStamp }}")
                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: $shouldRemove")

                (target as ChallengeHistoryHolder).apply {
                    val group = inCompleteChallengeHashMap[groupKey]
                    if (group != null && group.isEmpty()) {
                        inCompleteChallengeHashMap.remove(groupKey)
                    }
                }
                // The Boolean computed before pruning is returned, so pruning never changes the
                // result.
                shouldRemove
            }


            // The other kinds stand in ChallengeLambdaKinds.
            else -> Unit
        }
}
