/*
 * Returns null while AppContextHolder.instance is unset, so callers must handle a missing context.
 */
package app.context

import android.content.Context
import app.ads.AppContextHolder

/**
 * Gives the SDK the application's context once the application has been created.
 */
class ContextHolder {
    fun applicationContextOrNull(): Context? = AppContextHolder.instance?.applicationContext
}
