/*
 * Pairs display text with the handler run when that text is clicked.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class TextData(val text: String, val onClick: () -> Unit)
