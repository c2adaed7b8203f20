package app.challenges.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2

import kotlin.jvm.internal.l0_2

import app.challenges2.ChallengeDetailsLoader
import app.challenges2.ChallengesHistoryLoader

import app.dispatch.AppDispatchers

import tasks.ContextLambda

/**
 * The restart buttons of the challenge history's lists (ChallengeClickListener's two kinds): they
 * stand here, excluded, until ChallengesHistoryLoader and ChallengeDetailsLoader compile, and then
 * go back into ChallengeClickListener.
 *
 * Action 0 starts loading through ChallengesHistoryAdapter.ongoingChallengesFilter. Any other
 * value uses ChallengeRecords.sharedState.
 */
internal class ChallengeClickKinds(val challenge: ChallengesDataModel?, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val uniqueId: String
                val plan: Int
                // The click does nothing unless the challenge, both of its ids and the static
                // holder are all non-null.
                if (challenge != null && challenge.uniqueId != null && challenge.challengeDataId != null && ChallengesHistoryAdapter.ongoingChallengesFilter != null) {
                    uniqueId = challenge.uniqueId!!
                    plan = challenge.challengeDataId!!.toInt()
                    ChallengesHistoryAdapter.ongoingChallengesFilter?.let {
                        l0_2.l0(
                            e_2.b(AppDispatchers.dispatcher.plus(ContextLambda(8))),
                            null,
                            0,
                            ChallengesHistoryLoader(it.fragment, uniqueId, plan, null),
                            3
                        )
                    }
                }
            }

            else -> {
                val uniqueId: String
                val plan: Int
                if (challenge != null && challenge.uniqueId != null && challenge.challengeDataId != null && ChallengeRecords.sharedState != null) {
                    uniqueId = challenge.uniqueId!!
                    plan = challenge.challengeDataId!!.toInt()

                    ChallengeRecords.sharedState?.let {
                        // Only this branch shows the uniqueId as a toast and also passes it to the
                        // loader in a Bundle under "uniqueId".
                        Toast.makeText(it.fragment.requireContext(), uniqueId, Toast.LENGTH_SHORT).show()
                        val bundle = Bundle()
                        bundle.putString("uniqueId", uniqueId)
                        l0_2.l0(
                            e_2.b(AppDispatchers.dispatcher),
                            null,
                            0,
                            ChallengeDetailsLoader(it.fragment, uniqueId, plan, bundle, null),
                            3
                        )
                    }
                }
            }
        }
    }
}
