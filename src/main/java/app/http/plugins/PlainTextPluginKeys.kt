/*
 * Holds a logger named for Ktor's HttpPlainText client plugin.
 */
package app.http.plugins

object PlainTextPluginKeys {
    @JvmField
    val plainTextKey = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText")
}
