package app.http.plugins

object PlainTextPluginKeys {
    /**
     * This key is named after the Ktor HttpPlainText plugin class.
     */
    @JvmField
    val plainTextKey = kotlin.jvm.internal.n_2.c("io.ktor.client.plugins.HttpPlainText")
}
