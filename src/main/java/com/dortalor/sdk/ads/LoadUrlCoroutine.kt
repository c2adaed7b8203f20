/*
 * Loads the URL, then exposes the web view itself to page scripts as DortaLorAd.
 */
package com.dortalor.sdk.ads

internal class LoadUrlCoroutine(private val webView: AdWebView, private val url: String) {
    fun invokeSuspend() {
        url.also { webView.loadUrl(it) }
        webView.addJavascriptInterface(webView, "DortaLorAd")
    }
}
