/*
 * Pairs an optional image Uri with an optional close ImageView, both null by default.
 */
package com.example.pedometer.models

import android.net.Uri
import android.widget.ImageView

data class AttachedImagesModel(
    val image: Uri? = null,
    val closeImg: ImageView? = null,
)
