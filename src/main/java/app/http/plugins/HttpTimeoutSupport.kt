/*
 * Stores a timeout configuration on an HTTP client and converts long timeout values to int.
 */
package app.http.plugins

import app.http.client.HttpClient
import app.http.engine.PluginRegistry
import ads.widget.tasks.MessageSelector
import com.moloco.sdk.acm.http.h_2

object HttpTimeoutSupport {
    @JvmStatic
    fun installHttpTimeout(client: HttpClient, block: h_2): Unit {
        val builder = HttpTimeoutBuilder()
        block.invoke(builder)
        // Reuses the client's configuration map if one exists, otherwise creates it with
        // MAP_FACTORY. Putting the builder under the plugin key replaces any earlier entry, so the
        // last call wins.
        val configurations = client.attributes.computeIfAbsent(PluginRegistry.configurationsKey, MessageSelector.MAP_FACTORY)
        (configurations as MutableMap<Any, Any>).put(HttpTimeoutConfig.plugin, builder)
    }

    @JvmField
    val timeoutPluginKey = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout")

    @JvmStatic
    fun toIntClamped(value: Long): Int {
        // Long.MAX_VALUE maps to 0, and other values are clamped to the Int range. For example,
        // 3_000_000_000 gives Int.MAX_VALUE and -5 stays -5.
        return if (value == Long.MAX_VALUE) {
            0
        } else if (value < -2147483648L) {
            Int.MIN_VALUE
        } else {
            if (value > 2147483647L) Int.MAX_VALUE else value.toInt()
        }
    }
}
