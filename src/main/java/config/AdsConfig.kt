/*
 * One unsynchronised, process-wide flag shared by every reader and writer.
 */
package config

/**
 * Whether the home start button shows an interstitial: the remote "start_btn_interstitial" value,
 * which DispatchLambda stores here; off until set.
 */
object AdsConfig {
    var adsEnabled = false
}
