/*
 * Clears the current tab's history in the health history fragment and then starts loading an
 * interstitial ad through the ads manager. Both the invoke branches and the runInterAd branches
 * run the same two calls, so index does not change the outcome.
 */
package app.history

import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment

class InterAdLambda(
    val fragment: HealthHistoryFragment,
    val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                runInterAd()
                return Unit
            }
            else -> {
                runInterAd()
                return Unit
            }
        }
    }

    fun runInterAd() {
        val position = index
        val host = fragment
        when (position) {
            0 -> {
                // Clearing comes before the ad load in each branch.
                HealthHistoryFragment.clearCurrentTabHistory(host)
                IkemeAdsManager.loadIkemInterAd(host)
            }
            else -> {
                HealthHistoryFragment.clearCurrentTabHistory(host)
                IkemeAdsManager.loadIkemInterAd(host)
            }
        }
    }
}
