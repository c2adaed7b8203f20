/*
 * Carries the ads SDK name and the observation flag that AdServicesTopicsClient copies into the
 * platform request.
 */
package topics

data class TopicsRequest(val adsSdkName: String, val shouldRecordObservation: Boolean) {
    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
