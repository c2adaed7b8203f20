package topics

/** One topic that the ad-services Topics API answers: its taxonomy and model versions and its id. */
data class Topic(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
