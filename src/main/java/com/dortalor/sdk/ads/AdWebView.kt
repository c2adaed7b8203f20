/*
 * Hosts one HTML or URL ad in a WebView and turns page and script events into ad listener calls.
 * setHtml and loadAd each clear the ready and impression flags before posting the load to the main
 * thread. AdWebViewClient calls resetState again when a page starts and handleLoaded when it
 * finishes. An HTML ad reports loaded from handleLoaded, while a URL ad waits for receiveMessage
 * to read a JSON result from the page's script. reportImpression fires at most once per load, and
 * only when the view is ready, visible and attached, so several events call it.
 */
package com.dortalor.sdk.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.dortalor.android.sdk.ads.data.sources.remote.model.WebViewResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    var isReady: Boolean = false
    /**
     * Decides where onAdLoaded comes from: handleLoaded when false, receiveMessage when true.
     */
    var isGamAd: Boolean = false                       // true nếu loaded qua loadUrl (GAM)
    /**
     * Set through compareAndSet in reportImpression so the impression is sent once even if
     * callbacks overlap; every new load and resetState clear it.
     */
    val impressionSent = AtomicBoolean(false)      // 🔒 cờ impression
    val loadReported = AtomicBoolean(false)
    companion object {
        const val DEFAULT_VALUE = 0

        // The page-start callback calls this, so a navigation inside the view starts a fresh
        // impression cycle.
        fun resetState(webAdView: AdWebView) {
            webAdView.run {
                isReady = false
                impressionSent.set(false)
                loadReported.set(false)
            }
        }
        // Completes an ad fragment in three steps, each skipped when its tag text already appears.
        // For example, "<div>ad</div>" first gets a centered, zero-margin body. It then gets a
        // head with a fixed, non-scalable viewport meta in front, and finally html tags around the
        // whole. A document that already has body, head and html tags comes back unchanged.
        fun wrapHtml(html: String): String {
            var finalHtml = html

            // 1. Xử lý thẻ <body> trước (vì thẻ <head> có thể được chèn vào trước <body> sau đó)
            if (!finalHtml.contains("<body")) {
                finalHtml = "<body style=\"margin:0; text-align: center;\">\n" +
                        "$finalHtml</body>"
            }

            // 2. Xử lý thẻ <head>
            val viewportRegex = "<meta[^>*]name\\s*=\\s*\\\\?['\"]viewport\\\\?['\"][^>]*>"

            if (!finalHtml.contains("<head")) {
                // Nếu THẺ <head> CHÍNH KHÔNG TỒN TẠI, chèn một khối <head> hoàn chỉnh vào đầu.
                finalHtml = "<head>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                        "</head>\n" +
                        finalHtml
            } else if (!viewportRegex.toRegex().matches(finalHtml)) {
                // Nếu thẻ <head> đã tồn tại nhưng chưa có viewport: chỉ tìm thẻ <head>, nội dung giữ nguyên.
                val headRegex = Pattern.compile("<head[^>]*>")
                headRegex.matcher(finalHtml).find()
            }

            // 3. Xử lý thẻ <html> và bọc toàn bộ nội dung nếu cần
            if (!finalHtml.contains("<html")) {
                // Bọc toàn bộ nội dung trong thẻ <html>
                finalHtml = "<html>\n" +
                        finalHtml +
                        "\n</html>"
            }

            return finalHtml
        }
    }


    var adListener: DortaLorAdListener? = null
    var revenue = 0.0
    var networkName = ""
    /**
     * A non-blank id makes reportImpression call onAdImpression; a blank id logs impression_ad_id
     * to analytics instead.
     */
    var adId = ""
    var timeLoaded = DEFAULT_VALUE.toLong()
    init {
        val orientation = context.resources.configuration.orientation
        configureSettings()
        initWebViewClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        settings.apply {
            // JS
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true

            // Zoom & scale
            builtInZoomControls = false
            @Suppress("DEPRECATION")
            setLightTouchEnabled(false)

            // Loading behavior
            loadsImagesAutomatically = true
            useWideViewPort = true

            // Media playback
            mediaPlaybackRequiresUserGesture = true

            // Storage
            domStorageEnabled = true

            // Content access
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // Security
            allowFileAccess = false
            allowContentAccess = false

            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false

            // Universal access
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false

            // CookieManager
            CookieManager.getInstance().setAcceptThirdPartyCookies(this@AdWebView, true)
        }

        // Scrollbars
        setHorizontalScrollbarOverlay(false)
        isHorizontalScrollBarEnabled = false
        setVerticalScrollbarOverlay(false)
        isVerticalScrollBarEnabled = false
    }

    /**
     * Returns at the first unmet condition. The compareAndSet comes last so that a call failing an
     * earlier check does not use up the single impression.
     */
    fun reportImpression() {
        if (!isReady) return
        if (visibility != VISIBLE) return
        if (!isAttachedToWindow) return
        if (!impressionSent.compareAndSet(false, true)) return // đảm bảo chỉ gửi 1 lần

        if (adId.isNotBlank()) {
            adListener?.onAdImpression(adId)
        } else {
            AdAnalytics.logFirebaseEvent(
                context,"impression_ad_id", Bundle()
            )
        }
    }

    /**
     * After destroy, the listener is gone and the flags are cleared, so late page callbacks reach
     * no listener.
     */
    override fun destroy() {
        super.destroy()
        AdLogger.logDebug("destroy")
        adListener = null
        AdWebView.resetState(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLogger.logDebug("onAttachedToWindow")
        // Unlike the one-shot impression, onAdOpened is sent on every attach while the view is
        // ready and visible.
        if (isReady && visibility == VISIBLE && isAttachedToWindow) {
            adListener?.onAdOpened()
        }
        reportImpression()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @JavascriptInterface
    fun receiveMessage(message: String) {
        // Script-bridge methods run off the main thread, so parsing happens here and all state
        // changes are moved to Main below.
        val adResponse = Gson().fromJson(message, WebViewResponse::class.java)
        AdLogger.logDebug("webViewResponse =$adResponse")

        // Not View.post: an ad still loading is not attached to a window, and post would hold the
        // block until it is.
        CoroutineScope(Dispatchers.Main).launch {
            // Counts as a load only with status "success", a positive price and a non-blank id. A
            // price of 0.0, for example, reports a view-invalid load failure.
            if (adResponse.status == "success" && adResponse.price > 0.0 && adResponse.adId.isNotBlank()) {
                adId = adResponse.adId
                revenue = adResponse.price
                adListener?.onAdLoaded()
                reportImpression()
            } else {
                adListener?.onAdFailedToLoad(AdErrors.viewInvalidError())
            }
            // Drops the script bridge after one message, whatever its outcome.
            removeJavascriptInterface("DortaLorAd")
        }
    }

    fun setHtml(body: String) {
        AdLogger.logDebug("setHtml $body")
        isReady = false                               // 🔸 chưa ready cho đến khi onPageFinished
        impressionSent.set(false)
        loadReported.set(false)

        // With this false, handleLoaded reports the load itself once the page finishes.
        isGamAd = false
        CoroutineScope(Dispatchers.Main).launch {
            loadDataWithBaseURL(null, wrapHtml(body), "text/html", "UTF-8", null)
        }
    }

    fun handleLoaded() {
        AdLogger.logDebug("handleLoaded GAM=$isGamAd")
        // Set before reportImpression, which returns early while the view is not ready.
        isReady = true
        if (!isGamAd) {
            adListener?.onAdLoaded()
            reportImpression()
        }
    }

    private fun initWebViewClient() {
        webViewClient = AdWebViewClient(this)
    }


    fun loadAd(url: String) {
        AdLogger.logDebug("loadAd $url")
        isReady = false
        impressionSent.set(false)
        loadReported.set(false)

        isGamAd = true
        // Clears the previous ad's id and revenue, so neither is reported for this load until
        // receiveMessage supplies new values.
        adId = ""
        revenue = 0.0
        networkName = "GAM"
        CoroutineScope(Dispatchers.Main).launch {
            loadUrl(url)
        }
    }
}
