/*
 * Collects default behaviour for many interfaces and a set of static helpers, most of which stand
 * alone. The helpers parse HTTP cache headers, grow array capacity, pack layout bounds into a
 * Long, check indexes and show dialogs or popups. The shared state is okhttp's
 * CipherSuite.INSTANCES map, which both cipher-suite methods read or write, plus the singleton
 * instances held in the companion. The constraint builders run in a fixed order: fixedConstraints
 * and fixedWidthConstraints check their sizes, then createConstraints asks bitsNeededForSize how
 * many bits each dimension needs before packing. getApplicationContextOrNull works by calling
 * getSharedInstance.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ads.AppContextHolder
import app.binding.DialogBinding
import app.bridge.EncodeOptions
import app.repository.ButtonClickListener
import app.repository.PopupButtonListener
import challenge.ChallengeStore
import ciphers.CipherSuiteSource
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import deletion.DeletionController
import drawscope.ContentScope
import encoding.Utf8Encoder
import features.FeatureSource
import flow.StartMode
import flow.TimedStartMode
import format.MessageBuilder
import graphics.BlendModeFilters
import graphics.ColorFilterWrapper
import graphics.Colors
import httputil.HttpUtil
import indication.IndicationDrawer
import mraid.KnownNames
import mraid.MraidCommandValidator
import node.NodeDrawScope
import okhttp3.CacheControl
import okhttp3.CipherSuite
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import packages.PackageInfoSource
import providers.ProviderLookup
import resource.pool.ResourceHolder
import resource.pool.WindowUtils
import scrolling.ScrollBinder
import session.ShutdownHook
import status.StatusCheck
import strings.StringBuild
import text.DirectionAlgorithm
import text.DirectionHeuristics
import textstyle.ForegroundStyle
import textstyle.NoColorStyle
import textstyle.SolidColorStyle
import transcode.ResourceConverter
import unit.ConstraintBits
import webview.WebViewFactory
import java.io.IOException
import java.util.Collections
import java.util.TreeSet

/**
 * Most instance methods are fixed answers: empty lists, no-op callbacks, a no-op logger, or
 * exceptions for WebView boundary lookups. The rest check mraid command arguments, find text
 * direction or look up cipher suites.
 */
@Suppress("UNREACHABLE_CODE", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_EXPRESSION")
open class DateEditHelper() : StatusCheck, IndicationDrawer, FeatureSource, DirectionAlgorithm, ShutdownHook,
    androidx.customview.widget.c_2, androidx.customview.widget.d_2, ScrollBinder, ResourceConverter, WebViewFactory,
    PackageInfoSource, CipherSuiteSource, ProviderLookup, MraidCommandValidator, ILoggerFactory {

    constructor(source: Any?) : this()

    open fun getProviderInfo(resolveInfo: ResolveInfo): ProviderInfo {
        // Always throws, whatever resolveInfo holds.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }
    @Synchronized
    open fun getSharedInstance(): AppContextHolder? {
        // Runs under this object's monitor, so it cannot overlap other @Synchronized methods of
        // the same instance, such as getOrCreateCipherSuite.
        return AppContextHolder.instance
    }
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException if the package is not installed; the returned array may be
        // null.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
    override fun isRunning(): Boolean {
        return true
    }
    open fun onEventStarted() {}
    open fun onEventChanged(y: Int) {}
    open fun isEventEnabled(): Boolean {
        return false
    }
    open fun queryIntentHandlers(pm: PackageManager, intent: Intent): List<ResolveInfo> {
        // Returns the shared immutable empty list, so callers cannot add handlers to it.
        return Collections.emptyList()
    }
    open fun onVisibilityChanged(visible: Boolean) {}
    open fun onFocusChanged(focus: Boolean) {}
    open fun onEventEnded() {}
    override fun shutdown() {}
    open fun getApplicationContextOrNull(): Context? {
        try {
            // Any exception from the shared holder or its context lookup is swallowed, so callers
            // only ever see a Context or null.
            val sharedInstance = getSharedInstance()
            if (sharedInstance != null) {
                return sharedInstance.getApplicationContext()
            }
            return null
        } catch (_: Exception) {
            return null
        }
    }
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        // Always throws; nothing here supplies a converter.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong character is found.
    override fun computeDirection(index: Int, charSequence: CharSequence): Int {
        // Only the characters before index are scanned, from position 0; the loop stops at the
        // first character that sets result to 0 or 1.
        val end = index + 0
        var result = 2
        var position = 0
        while (result == 2 && position < end) {
            val directionality = Character.getDirectionality(charSequence[position])
            val heuristic = DirectionHeuristics.DEFAULT
            // Directionality 0 is LEFT_TO_RIGHT, 1 and 2 are the right-to-left classes, 14 and 15
            // are the left-to-right embedding and override, and 16 and 17 are the right-to-left
            // embedding and override. Any other class, such as a digit or whitespace, leaves
            // result at 2 and scanning goes on.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0
                } else if (directionality != 14 && directionality != 15) {
                    if (directionality == 16 || directionality == 17) {
                        result = 0
                    }
                } else {
                    result = 1
                }
            } else {
                result = 1
            }
            position++
        }
        return result
    }
    override fun getLogger(str: String): Logger {
        // The name is ignored and the same shared no-op logger comes back, so nothing is logged.
        return NOPLogger.NOP_LOGGER
    }
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    override fun checkCommandArgs(str: String, args: HashMap<String, Any?>): Boolean {
        // Each listed command passes only if every argument key it needs is present; the values
        // are not checked. Example: "open" with args {url=...} gives true, and
        // "setResizeProperties" without "offsetX" gives false. Any command not listed returns
        // true.
        val commands = KnownNames.names
        var valid = true
        return when (str) {
            "open", "playVideo" -> {
                args.containsKey("url")
            }
            "setResizeProperties" -> {
                args.containsKey("width") && args.containsKey("height") && args.containsKey("offsetX") && args.containsKey("offsetY") && args.containsKey("customClosePosition") && args.containsKey("allowOffscreen")
            }
            "setOrientationProperties" -> {
                args.containsKey("allowOrientationChange") && args.containsKey("forceOrientation")
            }
            "useCustomClose" -> args.containsKey("useCustomClose")
            else -> valid
        }
    }
    override fun isKnownName(name: String): Boolean {
        // Matching is exact and case-sensitive against KnownNames.names.
        return name in KnownNames.names
    }
    override fun stripPrefix(name: String): String {
        // Drops the first 8 characters without checking them; a name shorter than 8 characters
        // throws StringIndexOutOfBoundsException.
        val substring = name.substring(8)
        return substring
    }
    @Synchronized
    open fun getOrCreateCipherSuite(str: String): CipherSuite {
        // Looks up the exact name first, then the same name with the TLS_ and SSL_ prefixes
        // swapped, so "TLS_X" can reuse a suite cached as "SSL_X". Only then does it create a new
        // suite. The result is stored under the requested name, so the next lookup for it hits
        // directly.
        val instances = CipherSuite.INSTANCES
        var suite = instances[str]
        if (suite == null) {
            val alternateName = if (str.startsWith("TLS_", false)) {
                "SSL_" + str.substring(4)
            } else if (str.startsWith("SSL_", false)) {
                "TLS_" + str.substring(4)
            } else {
                str
            }
            suite = instances[alternateName]
            if (suite == null) suite = CipherSuite(str)
            instances[str] = suite
        }
        return suite
    }
    override fun bindScrollView(native: androidx.core.widget.NestedScrollView) {}
    override fun ContentScope.releaseItem() {
        (this as NodeDrawScope).drawContent()
    }
    override fun supportedFeatures(): Array<String> {
        // Returns the shared EMPTY_STRINGS array rather than a new one each time.
        return EMPTY_STRINGS
    }
    override fun wrapResource(resource: ResourceHolder, options: EncodeOptions): ResourceHolder {
        // Returns the same holder unchanged; options are ignored.
        return resource
    }
    override fun createWebView(iWebView: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we\'re trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }
    companion object {
        /**
         * All of these DateEditHelper fields are separate instances built with the no-argument
         * constructor, so they behave the same.
         */
        @JvmField val DEFAULT: DateEditHelper = DateEditHelper()
        @JvmField val SHARED: DateEditHelper = DateEditHelper()
        @JvmField val NO_OP: DateEditHelper = DateEditHelper()
        @JvmField val EMPTY: DateEditHelper = DateEditHelper()
        @JvmField val EAGER_MODE: StartMode = StartMode(0)
        @JvmField val LAZY_MODE: StartMode = StartMode(1)
        @JvmField val STUB: DateEditHelper = DateEditHelper()
        @JvmField val BASIC: DateEditHelper = DateEditHelper()
        @JvmField val ENCODER: Utf8Encoder = Utf8Encoder(28)
        @JvmField val EMPTY_STRINGS: Array<String> = emptyArray()
        @JvmField val PLAIN: DateEditHelper = DateEditHelper()
        @JvmField val NONE: DateEditHelper = DateEditHelper()
        @JvmField val FALLBACK: DateEditHelper = DateEditHelper()

        @JvmStatic
        fun cacheKey(url: HttpUrl): String {
            val empty = ByteString.EMPTY
            // Hashes the URL's string form with md5() and returns it as lowercase hex, always 32
            // characters, so equal URL strings give equal keys.
            return Utf8Encoder.encodeUtf8(url.toString()).md5().hex()
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // Grows by half again: old 10 and min 11 give 15, while old 10 and min 20 give 20. The
            // checks subtract instead of comparing directly, so they still work when the growth
            // wraps. Old 1500000000 wraps to -2044967296, yet capacity - 2147483639 comes out
            // positive, so the result is 2147483639.
            var capacity = oldCapacity + (oldCapacity shr 1)
            if (capacity - minCapacity < 0) {
                capacity = minCapacity
            }
            // 2147483639 is Int.MAX_VALUE - 8, the largest array size most VMs allow
            if (capacity - 2147483639 > 0) {
                capacity = if (minCapacity > 2147483639) Int.MAX_VALUE else 2147483639
            }
            return capacity
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            val size = headers.size
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (i in 0 until size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                var pos = 0
                while (pos < value.length) {
                    var tokenEnd = pos
                    while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                        tokenEnd++
                    }
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        tokenEnd++
                        val emptyBytes = HttpUtil.EMPTY_BYTES
                        while (tokenEnd < value.length && (value[tokenEnd] == ' ' || value[tokenEnd] == '\t')) {
                            tokenEnd++
                        }
                        if (tokenEnd < value.length && value[tokenEnd] == '"') {
                            // quoted parameter runs up to the closing quote
                            tokenEnd++
                            val closeQuote = value.indexOf('"', tokenEnd).let { if (it < 0) value.length else it }
                            parameter = value.substring(tokenEnd, closeQuote)
                            pos = closeQuote + 1
                        } else {
                            // An unquoted parameter runs to the next ',' or ';'. Example:
                            // "max-age=60, no-cache" gives directive "max-age" with parameter
                            // "60", then an empty directive for the comma, then "no-cache".
                            pos = tokenEnd
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(tokenEnd, pos).trim()
                        }
                    } else {
                        tokenEnd++
                        pos = tokenEnd
                        parameter = null
                    }
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        // Fallback value -1 is passed along with the parameter, which is null for
                        // a bare "max-age".
                        maxAgeSeconds = HttpUtil.parseNonNegativeInt(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = HttpUtil.parseNonNegativeInt(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // Uses Int.MAX_VALUE as the fallback, unlike the other numeric directives,
                        // so a bare "max-stale" is passed the largest value rather than -1.
                        maxStaleSeconds = HttpUtil.parseNonNegativeInt(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = HttpUtil.parseNonNegativeInt(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            // Later directives overwrite earlier ones for the same field, and unknown directives
            // were ignored.
            val resultHeaderValue = if (canUseHeaderValue) headerValue else null
            return CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, resultHeaderValue)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readInt(source: BufferedSource): Int {
            try {
                // Expects a non-negative decimal followed directly by a line end. "42\n" gives 42,
                // while "42 x\n" throws with "42 x" in the message. Okio throws EOFException when
                // no line end is found.
                val result = source.readDecimalLong()
                val line = source.readUtf8LineStrict()
                if (result < 0L || result > 2147483647L || line.isNotEmpty()) {
                    throw IOException("expected an int but was \"" + result + line + "\"")
                }
                return result.toInt()
            } catch (e: NumberFormatException) {
                // Number format errors come back as IOException, so callers only need to handle
                // one exception type.
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun <T : DeletionController> showAlertDialog(default: T, context: Context) {
            val binding = DialogBinding.inflate(LayoutInflater.from(context))
            val alertDialogCreate = AlertDialog.Builder(context).setView(binding.rootLayout).create()
            // The dialog cannot be dismissed by back press or an outside tap, so it closes only
            // through the two buttons.
            alertDialogCreate.setCancelable(false)
            val win = alertDialogCreate.getWindow()
            if (win != null) {
                // Passes color 0 to WindowUtils for the dialog window; this is skipped when the
                // dialog has no window.
                WindowUtils.setBackgroundColor(0, win)
            }
            // Both buttons share one listener type with the same controller and dialog; the last
            // argument, 0 or 1, tells them apart.
            binding.primaryButton.setOnClickListener(ButtonClickListener(default, alertDialogCreate, 0))
            binding.secondaryButton.setOnClickListener(ButtonClickListener(default, alertDialogCreate, 1))
            alertDialogCreate.show()
        }
        @JvmStatic
        fun showMonthPopup(context: Context, layout: ConstraintLayout, buttonCallbacks: Map<Int, () -> Unit>) {
            val system = context.getSystemService("layout_inflater") as LayoutInflater
            val displayMetrics = Resources.getSystem().displayMetrics
            // Width comes from the system display metrics, not the context's. On a 1080-pixel-wide
            // screen the popup is 302 pixels wide, and -2 is WRAP_CONTENT for the height.
            val i = displayMetrics.widthPixels
            val inflate = system.inflate(R.layout.month_layout, null as ViewGroup?)
            val popupWindow = PopupWindow(inflate, (i * 0.28).toInt(), -2, true)
            for ((viewId, callback) in buttonCallbacks) {
                // Each view id in the map must exist in month_layout, or findViewById returns null
                // and the call throws. Listeners here get 1, while the year popup passes 0.
                inflate.findViewById<View>(viewId).setOnClickListener(PopupButtonListener(callback, popupWindow, 1))
            }
            // Opens below the anchor layout, shifted 10 pixels left and 150 pixels up.
            popupWindow.showAsDropDown(layout, -10, -150)
        }
        @JvmStatic
        fun showYearPopup(context: Context, layout: ConstraintLayout, buttonCallbacks: Map<Int, () -> Unit>) {
            val system = context.getSystemService("layout_inflater") as LayoutInflater
            val displayMetrics = Resources.getSystem().displayMetrics
            val i = displayMetrics.widthPixels
            val inflate = system.inflate(R.layout.year_layout, null as ViewGroup?)
            val popupWindow = PopupWindow(inflate, (i * 0.28).toInt(), -2, true)
            for ((viewId, callback) in buttonCallbacks) {
                // Same as the month popup, but uses year_layout and passes 0 to each listener.
                inflate.findViewById<View>(viewId).setOnClickListener(PopupButtonListener(callback, popupWindow, 0))
            }
            popupWindow.showAsDropDown(layout, -10, -150)
        }

        @JvmStatic
        fun tintColorFilter(blendMode: Int, color: Long): ColorFilterWrapper {
            // API 29 and higher go through BlendModeFilters; older versions build a
            // PorterDuffColorFilter from the converted color and mode.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                BlendModeFilters.INSTANCE.create(color, blendMode)
            } else {
                PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.m(color),
                    androidx.compose.ui.graphics.a_2.o(blendMode))
            }
            return ColorFilterWrapper(filter)
        }

        @JvmStatic
        fun varyFields(headers: Headers): Set<String> {
            val size = headers.size
            var result: MutableSet<String>? = null
            for (i in 0 until size) {
                if ("Vary".equals(headers.name(i), ignoreCase = true)) {
                    val value = headers.value(i)
                    if (result == null) {
                        // The set is created only when a Vary header is found. Case-insensitive
                        // ordering merges "Accept" and "accept" into one entry.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // Each comma-separated field is trimmed. "Accept-Encoding, User-Agent" adds
                    // both names, and "*" is kept as a plain field name.
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            // With no Vary header, an empty set is returned instead of null.
            return result ?: emptySet()
        }

        @JvmStatic
        fun timedStartMode(): TimedStartMode {
            // Start is 0L and end is Long.MAX_VALUE, the largest possible end value.
            return TimedStartMode(0L, Long.MAX_VALUE)
        }

        @JvmStatic
        fun registerCipherSuite(owner: DateEditHelper, javaName: String): CipherSuite {
            // Always builds a new suite and replaces any cached entry under javaName; unlike
            // getOrCreateCipherSuite, it does no lookup or prefix swap.
            val suite = CipherSuite(javaName)
            CipherSuite.INSTANCES[javaName] = suite
            return suite
        }

        // Area of the triangle given as x0, y0, x1, y1, x2, y2.
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            // Shoelace formula. For (0,0), (4,0), (0,3), only x1*y2 = 12 is non-zero, so the area
            // is 6. The sign depends on the vertex winding, which is why a negative result is
            // flipped.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            return if (area < 0.0f) -area else area
        }

        @JvmStatic
        fun bitsNeededForSize(size: Int): Int {
            val bits: Int
            // Thresholds are strict: 8190 needs 13 bits but 8191 needs 15, 40000 needs 16 and
            // 262142 needs 18, while 262143 or more throws.
            if (size < 8191) {
                bits = 13
            } else if (size < 32767) {
                bits = 15
            } else if (size < 65535) {
                bits = 16
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException(StringBuild.concat("Can't represent a size of ", size, " in Constraints"))
                }
                bits = 18
            }
            return bits
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid range is 0 until size, so index == size fails here.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(com.mbridge.msdk.d.c_2.i("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed, as for an insertion point after
            // the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(com.mbridge.msdk.d.c_2.i("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. (-1, 2, 5) throws IndexOutOfBoundsException, and
            // (3, 2, 5) passes the bounds but throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(com.mbridge.msdk.d.c_2.k("fromIndex: ", fromIndex, ", toIndex: ", toIndex,
                    ", size: ").append(size).toString())
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(com.mbridge.msdk.d.c_2.i("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
            }
        }

        // Packs the four bounds into one Long; the low two bits select how the bits are split.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum is sized by its minimum, since only the minimum must fit.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeededForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeededForSize(widthValue)
            // Both sizes must fit in 31 bits together, beside the two selector bits. Two 16-bit
            // sizes (32) throw, while 13 + 18 = 31 passes.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(MessageBuilder.concat("Can't represent a width of ", widthValue, " and height of ", heightValue,
                    " in Constraints"))
            }
            // The width's bit count alone picks the selector: 13 gives 3, 18 gives 1, 15 gives 2
            // and 16 gives 0. The selector also chooses where the height fields start, through
            // ConstraintBits.HEIGHT_OFFSETS.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Maximums are stored plus one, so 0 means Int.MAX_VALUE (unbounded). For
            // fixedConstraints(100, 200), both sizes need 13 bits, the selector is 3, and maxWidth
            // and maxHeight are stored as 101 and 201.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val minHeightOffset = ConstraintBits.HEIGHT_OFFSETS[focus.toInt()]
            // Bits 0-1 hold the selector, minWidth starts at bit 2 and maxWidth at bit 33.
            // minHeight and maxHeight sit 31 bits apart from the offset the selector chose.
            return (maxWidthValue.toLong() shl 33) or (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // Negative sizes are rejected here, before createConstraints sees them.
            if (!(width >= 0 && height >= 0)) {
                val message = MessageBuilder.concat("width(", width, ") and height(", height, ") must be >= 0")
                throw IllegalArgumentException(message.toString())
            }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun fixedWidthConstraints(width: Int): Long {
            if (!(width >= 0)) {
                val message = StringBuild.concat("width(", width, ") must be >= 0")
                throw IllegalArgumentException(message.toString())
            }
            // Height runs from 0 to unbounded, so the height needs 13 bits and its stored maximum
            // is 0.
            return createConstraints(width, width, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun foregroundStyleFrom(color: Long): ForegroundStyle {
            // Colors.UNSPECIFIED maps to the shared NoColorStyle; any other color gets a new
            // SolidColorStyle.
            return if (color != Colors.UNSPECIFIED) SolidColorStyle(color) else NoColorStyle.INSTANCE
        }

        @JvmStatic
        fun sharedChallengeStore(): ChallengeStore {
            // Casts the shared store's current value; the cast throws when the value is null or of
            // another type.
            return StartedChallengeFragment.sharedStore.value as ChallengeStore
        }
    }
}
