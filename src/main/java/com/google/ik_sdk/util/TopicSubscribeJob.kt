/*
 * Subscribes to the shared SDK topic and, when the context has a positive topic id, to an
 * id-specific topic too.
 */
package com.google.ik_sdk.util

import android.content.Context

internal class TopicSubscribeJob(private val context: Context) {

    fun run(): Result<Unit> {
        // Failures here are swallowed; only the shared topic's outcome is returned.
        runCatching {
            val topicId = context.getTopicId()
            if (topicId > 0) {
                AdDataRepository.subscribeTopic("ikn_sdk_topic_$topicId")
            }
        }
        return runCatching { AdDataRepository.subscribeTopic("ikn_sdk_topic") }
    }
}
