package config

/**
 * Whether the home start button shows an interstitial: the remote "start_btn_interstitial" value
 * (DispatchLambda stores it as app.callbacks.AdConfig.startButtonInterstitial); off until set.
 */
object AdsConfig {
    var adsEnabled = false
}
