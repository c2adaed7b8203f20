/*
 * Fills the splash ad screen from its launching intent: app icon, title, description, image and
 * action label, read from the "ik_hp_mdt" map extra. It also resolves which activity class
 * classRef holds: first the target-class extra, then a stored splash name, then the launcher
 * activity, updating AdConfig2.activityClass along the fallbacks. bind touches views, so it runs
 * on the main thread, while map reads and icon loading shift to Dispatchers.Default and return
 * before each view is set.
 */
package com.google.ik_sdk.ads

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.AdConfig2
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.core.SDKDataHolder
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SplashAdBinder(
    private val activity: IkmASideC,
    private val classRef: Ref.ObjectRef<Class<*>?>,
) {
    suspend fun bind() {
        // The extras map is read once and passed to every read helper below.
        val extras = withContext(Dispatchers.Default) { readExtras() }
        val icon = withContext(Dispatchers.Default) { loadAppIcon() }
        // Glide failures, including the !! on a missing icon view, are swallowed so the rest of
        // the screen still binds.
        runCatching {
            Glide.with(activity)
                .load(icon)
                .transform(CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(activity.findViewById<ImageView?>(R.id.ikAsIcon)!!)
        }

        // Target class: intent extra, else the stored splash class, else the launcher activity
        val clsName = activity.intent?.getStringExtra(SDKDataHolder.FFun.targetClassKey())
        val targetName = if (!clsName.isNullOrBlank()) {
            clsName
        } else {
            // A missing stored name, or one Class.forName cannot load, drops into getOrElse; on
            // success AdConfig2.activityClass is set and the class name returned.
            runCatching {
                AsyncPrefs.getString("splash_name_shf")
            }.mapCatching { stored ->
                val cls = Class.forName(stored)
                AdConfig2.activityClass = cls
                Intent(activity, cls)
                cls.name
            }.getOrElse { activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { launch ->
                runCatching {
                    val className = launch.component?.className ?: ""
                    AdConfig2.activityClass = Class.forName(className)
                    launch.component?.className ?: ""
                }.getOrNull()
            } }
        }
        // forName("") throws and is swallowed, so classRef keeps its old value and the next line
        // falls back to AdConfig2.activityClass.
        runCatching { classRef.element = Class.forName(targetName ?: "") }
        if (classRef.element == null) classRef.element = AdConfig2.activityClass

        // Title and description are set only when their views exist; a missing value sets empty
        // text.
        activity.findViewById<TextView?>(R.id.ikAsTitle)?.let { titleView ->
            val title = withContext(Dispatchers.Default) { readTitle(extras) }
            titleView.text = title ?: ""
        }

        activity.findViewById<TextView?>(R.id.ikAsDescription)?.let { descriptionView ->
            val description = withContext(Dispatchers.Default) { readDescription(extras) }
            descriptionView.text = description ?: ""
        }

        val imageView = activity.findViewById<ImageView?>(R.id.ikAsImage)
        val imageUrl = withContext(Dispatchers.Default) { readImage(extras) } ?: ""
        // A blank or absent URL shows the bundled default image; any other URL loads with rounded
        // corners.
        if (imageUrl.isBlank()) {
            runCatching {
                Glide.with(activity).load(R.drawable.img_ikm_nf_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView!!)
            }
        } else {
            runCatching {
                val radius = activity.resources.getDimensionPixelSize(R.dimen.ads_margin_gone)
                Glide.with(activity).load(imageUrl).transform(RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView!!)
            }
        }

        // Without an action view, bind returns here, after everything else is bound.
        val actionView = activity.findViewById<TextView?>(R.id.ikAsTvAction) ?: return
        // A null or blank action shows "Open"; for example "" and "  " both become Open.
        val action = withContext(Dispatchers.Default) { readAction(extras) }?.takeIf { it.isNotBlank() } ?: "Open"
        actionView.text = action
    }

    /**
     * Same lookup as IntentMapReader, applied to this activity's intent.
     */
    private fun readExtras(): HashMap<*, *>? {
        val intent = activity.intent ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runCatching { intent.getSerializableExtra("ik_hp_mdt", HashMap::class.java) }.getOrNull()
        } else {
            runCatching { intent.getSerializableExtra("ik_hp_mdt") as? HashMap<*, *> }.getOrNull()
        }
    }

    /**
     * Not wrapped in runCatching, so a lookup exception propagates out of bind.
     */
    private fun loadAppIcon(): Drawable? =
        activity.packageManager?.getApplicationIcon(activity.packageName)

    /**
     * All four read helpers share one rule: null for a missing map or key, a non-String value, or
     * any exception.
     */
    private fun readTitle(extras: HashMap<*, *>?): String? =
        runCatching { extras?.get("ik_hp_ntf_title") as? String }.getOrNull()

    private fun readDescription(extras: HashMap<*, *>?): String? =
        runCatching { extras?.get("ik_hp_ntf_des") as? String }.getOrNull()

    private fun readImage(extras: HashMap<*, *>?): String? =
        runCatching { extras?.get("ik_hp_ntf_image") as? String }.getOrNull()

    private fun readAction(extras: HashMap<*, *>?): String? =
        runCatching { extras?.get(SDKDataHolder.FFun.actionKey()) as? String }.getOrNull()
}
