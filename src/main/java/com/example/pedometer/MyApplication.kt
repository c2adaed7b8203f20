/*
 * Sets up process-wide state when the app starts. It reads a stored dark-mode flag to pick the
 * night mode for the whole app, then starts MobileAds and Firebase. It copies the first system
 * locale's language into a shared companion field and sets up messaging with the package name. It
 * then registers two activity classes and an ad-event dispatcher with the SDK's activity tracker.
 */
package com.example.pedometer

import android.content.res.Resources
import android.os.LocaleList
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import com.example.pedometer.referral.firebase.PandaFCM
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.ik_sdk.util.ActivityTracker

import app.dispatch2.AdEventDispatcher
import appconfig.IapConfigData

import app.ads.AdAnalytics
import app.ads.AdSettings
import app.ads.AppContextHolder

import java.util.Locale

import billing.IapConfig

import androidx.core.os.LocaleListCompat

import app.prefs.PreferenceStore

class MyApplication : AppContextHolder() {
    /**
     * The store is built lazily, on its first read in onCreate, once the application context
     * exists.
     */
    val themePrefs: PreferenceStore by lazy { PreferenceStore(this) }
    @JvmField
    val items = ArrayList<Any>()

    override fun onCreate() {
        super.onCreate()

        Log.i("THEME_TAG", "onCreate: " + themePrefs.preferences.getBoolean("isDarkMode", true))
        // The default of true means a fresh install with no saved choice starts in dark mode.
        if (themePrefs.preferences.getBoolean("isDarkMode", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        MobileAds.initialize(this)
        Firebase.initialize(this)
        val list: LocaleList = Resources.getSystem().configuration.locales
        val loadTask = LocaleListCompat.getEmptyLocaleList()
        // The language is read from the device's system configuration, not the app's resources; a
        // list starting with fr-FR gives "fr".
        val locale: Locale? = LocaleListCompat.wrap(list).get(0)
        language = locale?.language.toString()
        PandaFCM.setupFCM(this, packageName)
        val adAnalytics = AdAnalytics
        // Both activity classes go into the SDK's activity tracker, the same object that receives
        // the ad-event dispatcher below.
        val activities = arrayOf<Class<*>>(HomeActivity::class.java, StartingActivity::class.java)
        ActivityTracker.allowedActivityClasses.addAll(activities)
        // The flag that the tracker reads before showing an app-open ad on resume.
        AdSettings.enabled = true
        ActivityTracker.adCallback = AdEventDispatcher(this)
    }

    /**
     * A new IapConfigData is returned on every call.
     */
    override fun configIAPData(): IapConfig {
        return IapConfigData()
    }

    companion object {
        /**
         * It is shared across the process and replaced during onCreate, so it holds "en" only
         * before then.
         */
        var language = "en"
    }
}
