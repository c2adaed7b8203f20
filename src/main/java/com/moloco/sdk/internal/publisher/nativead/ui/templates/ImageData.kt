/*
 * Pairs an image URI with the handler run when the image is clicked.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class ImageData(val uri: String, val onClick: () -> Unit)
