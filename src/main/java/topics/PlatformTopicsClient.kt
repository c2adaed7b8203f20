/*
 * Creates a TopicsClient on the system TopicsManager from context, keeping the inherited request
 * building.
 */
package topics

import android.adservices.topics.TopicsManager
import android.content.Context

class PlatformTopicsClient(context: Context) :
    TopicsClient(
        context.getSystemService(TopicsManager::class.java),
    )
