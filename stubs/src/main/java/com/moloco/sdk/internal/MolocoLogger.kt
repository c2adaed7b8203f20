// Stand-in for Moloco's logger (com.moloco.sdk.internal.MolocoLogger, not served): the calls the tree makes; it logs nothing.
package com.moloco.sdk.internal

object MolocoLogger {
    fun info(tag: String, message: String) {
    }

    fun debug(tag: String, message: String) {
    }

    fun error(tag: String, message: String, error: Throwable? = null) {
    }
}
