/*
 * Holds a call-to-action button's label and the handler run when it is tapped.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class CallToActionData(val text: String, val onClick: () -> Unit)
