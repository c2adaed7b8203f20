/*
 * Lets callers ask a renderer for its show listener; the result is nullable, so callers must
 * handle null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f_2

/** A renderer that holds the show listener app.ui.core.ActionCollector (kind 4) notifies. */
interface n_2 {
    fun getAdShowListener(): f_2?
}
