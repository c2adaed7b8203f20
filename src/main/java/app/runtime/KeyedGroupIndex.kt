/*
 * Indexes a list of key infos by their c key, giving each group its list position and an anchor
 * equal to the running sum of the d sizes of the groups before it. updateGroupSize then shifts the
 * anchors of the groups that follow when one group's size changes.
 */
package app.runtime

import app.runtime.a1_2
import app.runtime.o1_2
import app.runtime.v0_2

class KeyedGroupIndex(
    keyInfos: ArrayList<a1_2>,
    val startIndex: Int,
) {
    var size: Int = 0
    val keyInfos: List<a1_2> = keyInfos
    val entries: ArrayList<Any?>
    val groupInfos: HashMap<Any?, v0_2>
    val lazyIndex: Lazy<*>

    init {
        require(startIndex >= 0) { "Invalid start index" }
        entries = arrayListOf()

        // Anchors are cumulative, so sizes 2, 3 and 1 give anchors 0, 2 and 5; a repeated c key
        // keeps only its last entry.
        var anchor = 0
        this.groupInfos = HashMap<Any?, v0_2>().also { infos ->
            for (index in keyInfos.indices) {
                val keyInfo = this.keyInfos[index]
                infos[keyInfo.c] = v0_2(index, anchor, keyInfo.d)
                anchor += keyInfo.d
            }
        }
        this.lazyIndex = lazy(o1_2(this, 0))
    }

    fun indexOfKey(keyInfo: a1_2): Int {
        val group = groupInfos[keyInfo.c]
        // Returns the group's anchor rather than its list index, or -1 when the key is unknown.
        return if (group != null) group.b else -1
    }

    fun updateGroupSize(index: Int, size: Int): Boolean {
        val group = groupInfos[index] ?: return false
        val anchor = group.b

        val sizeChange = size - group.c
        group.c = size
        if (sizeChange != 0) {
            for (entry in groupInfos.values) {
                // Each other group whose anchor is at or past the changed one moves by the size
                // change; a shift that would make an anchor negative leaves that anchor unchanged.
                if (entry.b >= anchor && entry != group) {
                    val anchor2 = entry.b + sizeChange
                    when {
                        anchor2 >= 0 -> entry.b = anchor2
                        else -> {}
                    }
                }
            }
        }
        return true
    }
}
