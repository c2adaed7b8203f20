package com.example.pedometer.adsByIkem.fcmByDortalor

import android.content.Intent
import com.example.pedometer.ui.activities.StartingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMHandlerByDortalorTest {
    /** A data message as Google Play services hands it to the app's messaging service. */
    private fun message(vararg data: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        putExtra("google.message_id", "message-${data.size}")
        putExtra("from", "sender")
        data.forEach { (key, value) -> putExtra(key, value) }
    }

    @Test
    fun aMessageNamingAFeatureOpensTheStartScreenWithThatFeature() {
        FCMHandlerByDortalor.notifyFeature = ""
        val service = Robolectric.buildService(FCMHandlerByDortalor::class.java).create().get()

        service.handleIntent(message())
        assertNull(shadowOf(service).nextStartedActivity)
        assertEquals("", FCMHandlerByDortalor.notifyFeature)

        service.handleIntent(message("ik_notify_feature" to "reports"))
        val started = shadowOf(service).nextStartedActivity
        assertEquals(StartingActivity::class.java.name, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("reports", FCMHandlerByDortalor.notifyFeature)
    }
}
