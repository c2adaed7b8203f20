/*
 * Supplies the log line with the trimmed Adjust token text and production environment.
 */
package com.google.ik_sdk.util

internal object TokenInfoLog : () -> String {

    override fun invoke(): String {
        return "token = ${"YOUR_ADJUST_APP_TOKEN".trim()}, environment = production"
    }
}
