/*
 * Builds the platform GetTopicsRequest from a TopicsRequest, copying its SDK name and observation
 * flag, for a TopicsClient backed by the system TopicsManager.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.content.Context

import com.applovin.impl.sdk.a0_2

class AdServicesTopicsClient(context: Context) :
    TopicsClient(
        context.getSystemService(TopicsManager::class.java),
    ) {
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        a0_2.d().setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation).build()

}
