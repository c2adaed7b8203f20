/*
 * Loads wrapped HTML into the ad web view with empty base and history URLs.
 */
package com.dortalor.sdk.ads

internal class LoadHtmlCoroutine(private val webView: AdWebView , private val html: String) {
    fun invokeSuspend() {
        webView.loadDataWithBaseURL(
            "",
            AdWebView.wrapHtml(html),
            "text/html", "UTF-8", ""
        )
    }
}
