/*
 * Connects WebView page events to AdWebView and turns taps that leave the ad into clicks. A page
 * start clears the view's state and a page finish marks it ready; the other overrides only defer
 * to the base class. Non-http schemes open through an ACTION_VIEW intent and links to another host
 * open in a Custom Tab, both reporting onAdClicked. Same-host links load in place.
 */
package com.dortalor.sdk.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import java.net.URL

class AdWebViewClient(
    private val webView: AdWebView
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AdLogger.logDebug("onPageFinished")
        webView.handleLoaded()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AdLogger.logDebug("onPageStarted $url")
        AdWebView.resetState(webView)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request?.url == null) return false

        // 1. Xử lý scheme tùy chỉnh (Ví dụ: tel:, mailto:, intent:, market://)
        if (!request.url.scheme.orEmpty().startsWith("http") && !request.url.scheme.orEmpty().startsWith("https")) {
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            try {
                webView.context.startActivity(intent)
                // The click is reported only if an activity started; with no handler the link is
                // swallowed and only logged.
                webView.adListener?.onAdClicked()
            } catch (ex: ActivityNotFoundException) {
                Log.d("TAG", "Failed to load URL with scheme: ${request.url.scheme}")
            }
            return true // Đã xử lý bằng Intent
        }

        // 2. Kiểm tra xem có phải domain khác (Target="_blank" giả lập)
        val currentWebViewUrl = try {
            // A null or malformed page URL makes the host "", so any link with a real host is
            // treated as another domain.
            URL(view?.url).host // Dùng host gốc để so sánh
        } catch (e: Exception) {
            ""
        }

        if (currentWebViewUrl == request.url.host) {
            return false // Cho WebView tự load nếu cùng host
        }

        try {
            CustomTabsIntent.Builder().build().launchUrl(webView.context, request.url)
        } catch (e: Throwable) {
            //no-op
        }
        // Reported even when the Custom Tab failed to open, because that error is ignored above.
        webView.adListener?.onAdClicked()
        return true
    }
}
