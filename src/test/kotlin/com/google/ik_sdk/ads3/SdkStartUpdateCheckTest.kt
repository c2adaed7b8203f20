/*
 * Sets AdConfigHolder.lastTag to a rule whose minimum version code is the largest Long, runs
 * AdAnalytics.initConfig, and waits until the IKSdkController log tag records that an update was
 * found. ShadowLog is cleared first so that only this start's logs count, and @After empties
 * lastTag again.
 */
package com.google.ik_sdk.ads3

import analytics.AdAnalytics
import androidx.test.core.app.ApplicationProvider
import com.example.pedometer.ui.fragments.waitForMain
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import testutil.AppTestRunner

/** The SDK's start (the application's initConfig, through InitSdkTask) asks the update check. */
@RunWith(AppTestRunner::class)
class SdkStartUpdateCheckTest {
    @Test
    fun theStartFindsTheUpdateThatTheRemoteRuleAsksFor() {
        // The remote rule asks for a version code above any installed one.
        AdConfigHolder.lastTag = """{"minVersionCode": ${Long.MAX_VALUE}}"""
        ShadowLog.clear()

        AdAnalytics.initConfig(ApplicationProvider.getApplicationContext())

        waitForMain {
            // The match is on the exact log message, so changing its wording breaks this test.
            ShadowLog.getLogsForTag("IKSdkController").any { it.msg == "checkUpdateApp:hasUpdate true" }
        }
    }

    @After
    fun forgetTheRule() {
        AdConfigHolder.lastTag = ""
    }
}
