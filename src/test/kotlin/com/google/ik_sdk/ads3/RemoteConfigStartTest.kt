/*
 * Checks that the SDK's start, queued by SdkStartTestApp, fetches Firebase Remote Config and sends
 * each value to its destination. SDK keys are written to Prefs, AdConfigHolder and the user
 * billing table, while the app's own keys reach RemoteConfigHelper.fetchListener. The remote
 * values are given as defaults before the start runs. The fetch time and init flag are reset so
 * that an earlier start in the same process does not stop this one. A single waitForMain polls
 * until the listener has data and every destination is filled.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.prefs.Prefs
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import listener.RemoteConfigListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.example.pedometer.ui.fragments.waitForMain

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class RemoteConfigStartTest {
    @After
    fun dropTheListener() {
        // Dropping the listener keeps later starts in this process from calling into a finished
        // test.
        RemoteConfigHelper.fetchListener = null
    }

    @Test
    fun theSdkStartFetchesTheRemoteConfigAndSavesTheConfigsIntoTheConfigStore() {
        // The application's onCreate has queued the SDK's config start on the main thread; the
        // remote values are set before it runs, as a fetch would bring them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>(
                "key_cmp_request_enable" to true,
                "max_mediation_config" to "{\"networks\":[\"applovin\"]}",
                "other_config_data" to "{\"rate_app\":\"on\"}",
                "purchase_user_ignore" to "[{\"orderId\":\"GPA.0001\",\"endDate\":\"2027-01-01\"}]",
                "update_app_config" to "tag-7",
                "app_theme" to "dark",
            )
        )
        // State left by an earlier start in this process: the 30 s load cooldown and a fresh cache.
        RemoteConfigHelper.saveFetchTime(0L)
        RemoteConfigHelper.isInitialized = false
        var fetched: HashMap<Any?, Any?>? = null
        RemoteConfigHelper.fetchListener = object : RemoteConfigListener {
            override fun onFail(error: IKError?) {}

            override fun onSuccess(data: HashMap<Any?, Any?>) {
                fetched = data
            }
        }
        val repository = AdDataRepository.getInstance()!!
        // Reads the billing rows on the IO dispatcher and blocks until they return, so the poll
        // and the final assertion can both call it.
        fun billings() = runBlocking(Dispatchers.IO) { repository.dao.getAllUserBilling() }

        // The poll waits for all five results together: the listener's data, the three prefs and
        // the billing row.
        waitForMain {
            fetched != null && Prefs.prefs?.getString("aws_mediation_config", "") != "" &&
                Prefs.prefs?.getBoolean("cmp_config_request_enable", false) == true &&
                Prefs.prefs?.getString("other_config_data", "") != "" &&
                billings().isNotEmpty()
        }

        // The app's own key reaches the listener; the SDK's keys stay with the SDK.
        assertTrue(fetched!!.containsKey("app_theme"))
        // The SDK's own mediation key is held back from the app's listener.
        assertTrue(!fetched!!.containsKey("max_mediation_config"))
        // The mediation text is saved unchanged under a different pref key, aws_mediation_config.
        assertEquals("{\"networks\":[\"applovin\"]}", Prefs.prefs?.getString("aws_mediation_config", ""))
        // The JSON object in other_config_data is split into entries in extraConfigMap.
        assertEquals("on", AdConfigHolder.extraConfigMap["rate_app"])
        // The value of update_app_config becomes lastTag.
        assertEquals("tag-7", AdConfigHolder.lastTag)
        // single() requires exactly one saved billing row, the one parsed from
        // purchase_user_ignore.
        assertEquals("GPA.0001", billings().single().orderId)
    }
}
