/*
 * Supplies one Comparator class whose ordering is picked by the integer given at construction. It
 * covers pairs sorted by their String second element, several model types sorted by date, step
 * counts sorted by hour, constructors sorted by parameter count and strings sorted by a character
 * scan. Most kinds pass o2 before o1 to compareValues, while kinds 20, 21 and 28 sort ascending.
 * An unlisted kind throws IllegalArgumentException only when compare is called, not at
 * construction.
 */
package app.runtime

import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import java.lang.reflect.Constructor
import java.util.Comparator

/** Comparator whose ordering is selected by [ArgumentList]. */
class ItemComparator(val ArgumentList: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (ArgumentList) {
            // Kinds 0 to 4, 22 to 26 and the default (the libraries' own types) stand in
            // ItemComparatorKinds.
            // The arguments are reversed, so the order is descending with null values last.
            6, 9, 12, 17 -> return compareValues((o2 as Pair<*, *>).second as String?, (o1 as Pair<*, *>).second as String?)
            // Kind 7 orders challenges exactly as kinds 5, 8, 10, 11 and 13 do, by the later
            // progress start date first.
            7 -> return compareValues((o2 as ChallengesDataModel).challengeProgressStartDate,
                (o1 as ChallengesDataModel).challengeProgressStartDate,
            )

            5, 8, 10, 11, 13 -> return compareValues((o2 as ChallengesDataModel).challengeProgressStartDate, (o1 as ChallengesDataModel).challengeProgressStartDate)

            14 -> return compareValues((o2 as BmiHistoryModel).date, (o1 as BmiHistoryModel).date)
            15 -> return compareValues((o2 as BloodPressureHistoryModel).date,
                (o1 as BloodPressureHistoryModel).date,
            )

            16 -> return compareValues((o2 as BloodSugarHistoryModel).date,
                (o1 as BloodSugarHistoryModel).date,
            )

            18 -> return compareValues((o2 as WeightHistoryModel).date, (o1 as WeightHistoryModel).date)
            19 -> return compareValues((o2 as StepCountModel).date, (o1 as StepCountModel).date)
            // Kinds 20 and 21 keep o1 first, so hours sort ascending, for example hour 9 before
            // hour 14.
            20, 21 -> return compareValues(
                (o1 as StepCountModel).hourOfDay, (o2 as StepCountModel).hourOfDay,
            )

            // Kind 27 puts the constructor with more parameters first.
            27 -> return compareValues((o2 as Constructor<*>).parameterTypes.size,
                (o1 as Constructor<*>).parameterTypes.size,
            )

            28 -> {
                // For kind 28, the result at the first differing character is always 1 or -1
                // rather than the raw difference; for example "abcdX1" against "zzzzX2" gives -1
                // because '1' is less than '2'.
                val length = (o1 as String).length
                val length2 = (o2 as String).length
                val minMeasuredSkeletonLength: Int
                var res: Int
                minMeasuredSkeletonLength = minOf(length, length2)
                // The first four characters are not compared
                var index = 4
                while (index < minMeasuredSkeletonLength) {
                    if (o1[index] != o2[index]) {
                        res = compareValues(
                            o1[index],
                            o2[index],
                        )
                        // The string with the greater differing character sorts later
                        res = if (res >= 0) 1 else -1
                        return res
                    }

                    // Keep looking
                    index += 1
                }

                // When no character from index 4 onward differs, the shorter string sorts first;
                // equal-length strings that differ only in their first four characters, such as
                // "abcdef" and "zzzzef", compare as 0.
                if (length == length2) {
                    return 0
                } else if (length < length2) {
                    return -1
                } else {
                    return 1
                }
            }

            else -> throw IllegalArgumentException("ItemComparator kind $ArgumentList stands in ItemComparatorKinds")
        }
    }
}
