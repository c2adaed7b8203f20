/*
 * Subclasses override buildRequest to add options. This base copies only adsSdkName into a new
 * platform request and leaves the builder's other settings at their defaults.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

/**
 * Base of the Topics clients over the platform's [TopicsManager] (null where the service is
 * absent). The base request carries the SDK name only; clients that can also ask for the
 * observation to be recorded build their own.
 */
abstract class TopicsClient(protected val topicsManager: TopicsManager?) {
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
}
