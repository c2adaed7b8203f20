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
import com.google.ik_sdk.util.o1_2

import appconfig.ActivityCallbacks
import appconfig.IapConfigData

import appbase.AdAnalytics
import appbase.AdSettings
import appbase.AppContextHolder

import java.util.Locale

import billing.IapConfig

import r2.f_2
import r2.k_2
import r2.m_2

import app.prefs.PreferenceStore

/**
 * Application entry point; each step in onCreate runs once per process, before any activity
 * starts.
 */
class MyApplication : AppContextHolder() {
    val themePrefs: PreferenceStore by lazy { PreferenceStore(this) }
    val items = ArrayList<Any>()

    override fun onCreate() {
        super.onCreate()

        Log.i("THEME_TAG", "onCreate: " + themePrefs.preferences.getBoolean("isDarkMode", true))
        // A missing "isDarkMode" key counts as dark, so a fresh install starts in night mode.
        if (themePrefs.preferences.getBoolean("isDarkMode", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        MobileAds.initialize(this)
        Firebase.initialize(this)
        val list: LocaleList = f_2.a(Resources.getSystem().configuration)
        val loadTask = k_2.b
        val locale: Locale? = m_2(list).a.get(0)
        // If the first system locale is null this yields "null" rather than keeping the "en"
        // default.
        language = locale?.language.toString()
        PandaFCM.setupFCM(this, packageName)
        val adAnalytics = AdAnalytics
        // Both activity classes go into o1_2.d, the same object that receives ActivityCallbacks
        // below.
        val activities = arrayOf<Class<*>>(HomeActivity::class.java, StartingActivity::class.java)
        o1_2.d.addAll(activities)
        AdSettings.enableOpenAdOnResume = true
        o1_2.f = ActivityCallbacks(this)
    }

    /**
     * Called by AppContextHolder; each call builds a new IapConfigData.
     */
    override fun configIAPData(): IapConfig {
        return IapConfigData()
    }

    companion object {
        /**
         * Process-wide and reset to "en" on each start until onCreate assigns it.
         */
        var language = "en"
    }
}
