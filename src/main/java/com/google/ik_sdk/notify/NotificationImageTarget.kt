/*
 * Glide target that turns the outcome of an image load into one showHyperNotification call,
 * launched on the service's scope. It passes the bitmap on success and null on failure, so a
 * notification is still attempted when the image fails. The class name in ref is read when the
 * load finishes, not when the target is built, and an empty string is passed if it is unset.
 */
package com.google.ik_sdk.notify

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService
import kotlin.jvm.internal.Ref

class NotificationImageTarget(
    private val service: BaseIkFirebaseMessagingService,
    private val data: Map<String, Any?>?,
    private val bundle: Bundle?,
    private val intent: Intent?,
    private val ref: Ref.ObjectRef<String?>

) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        AdsUtils.launchBlock(service.scope) {
            service.showHyperNotification(data, resource, bundle, intent, ref.element ?: "")
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        AdsUtils.launchBlock(service.scope) {
            service.showHyperNotification(data, null, bundle, intent, ref.element ?: "")
        }
    }

    /**
     * No bitmap is kept, so nothing needs releasing when Glide clears the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
