/*
 * Builds a new object for a ChallengeHistoryHolder on each invoke: kind 0 inflates an
 * ExpandableListBinding, and any other kind creates a ChallengeDataHelper.
 */
package app.challenges2

import app.binding.ExpandableListBinding
import app.repository.ChallengeDataHelper

class ChallengeViewFactory constructor(private val owner: ChallengeHistoryHolder, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ExpandableListBinding.inflate(owner.layoutInflater)
            else -> return ChallengeDataHelper(owner.requireContext())
        }

    }
}
