/*
 * Exercises ReferralHelper's account, code-check and count calls against a local ReferralServer.
 * The companion's init puts the server's address in a system property before the first test. Each
 * helper call takes a listener, and answer() bridges that listener to a CompletableFuture and
 * waits up to ten seconds, so a listener that is never called fails the test with a timeout.
 * Failures are folded into the result, as a "failure: " prefix or the count -2, so one
 * assertEquals checks either outcome.
 */
package com.example.pedometer.referral

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceStore
import com.example.pedometer.referral.server.ReferralServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The referral calls go to the local stand-in server (system property referral.base_url). */
@RunWith(RobolectricTestRunner::class)
class ReferralHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = ReferralHelper(context)
    private val packageName = "com.example.pedometer"

    private fun <T> answer(call: (CompletableFuture<T>) -> Unit): T {
        val future = CompletableFuture<T>()
        call(future)
        return future.get(10, TimeUnit.SECONDS)
    }

    private fun createAccount(userUuid: String): String = answer { result ->
        helper.createAccount(userUuid, "token-$userUuid", packageName, object : ReferralHelper.ReferralCodeListener {
            override fun onCreateAccountSuccess(referralCode: String) { result.complete(referralCode) }
            override fun onCreateAccountFailure(message: String) { result.complete("failure: $message") }
        })
    }

    private fun checkCode(code: String, userUuid: String): String = answer { result ->
        helper.checkReferralCode(code, packageName, userUuid, object : ReferralHelper.ReferralCodeListener {
            override fun onCheckReferralSuccess(status: String) { result.complete(status) }
            override fun onCheckReferralFailure(message: String) { result.complete("failure: $message") }
        })
    }

    private fun count(code: String): Int = answer { result ->
        helper.getReferralCount(packageName, code, object : ReferralHelper.ReferralCodeListener {
            override fun onReferralCountSuccess(count: Int) { result.complete(count) }
            // -2 cannot be mistaken for a real count of 0.
            override fun onReferralCountFailure(message: String) { result.complete(-2) }
        })
    }

    @Test
    fun anAccountsCodeIsStoredForSharingAndCountsEachFriendThatUsesIt() {
        val code = createAccount("owner")
        // The code must be eight capital letters or digits; if it is not, the assertion's message
        // is the code itself.
        assertTrue(code, code.matches(Regex("[A-Z0-9]{8}")))
        // The share-app text (ProfileDialogFactory) reads this preference of the "ProfilePrefs" file.
        assertEquals(code, PreferenceStore(context).prefs.getString("referralCode", ""))
        // A second create for the same user returns the same code, not a new one.
        assertEquals(code, createAccount("owner"))
        assertEquals(0, count(code))

        assertEquals("success Referral code applied", checkCode(code, "friend"))
        // The same friend applying the code twice still reports success, but the count below rises
        // only to 1.
        assertEquals("success Referral code applied", checkCode(code, "friend"))
        assertEquals(1, count(code))
    }

    @Test
    fun anUnknownCodeIsRefused() {
        assertEquals("failure: Not Found", checkCode("NOSUCHCD", "friend"))
        assertEquals(-2, count("NOSUCHCD"))
    }

    /**
     * MyApplication calls setupFCM at every start (here, the start of this test), which gives the
     * install its user id. With no Firebase project in this build there is no FCM token, so nothing
     * is registered, and the start goes on.
     */
    @Test
    fun theStartWithoutAFirebaseProjectRegistersNothingAndGoesOn() {
        val prefs = PreferenceStore(context).prefs
        assertTrue(prefs.getString("userUuid", "").orEmpty().isNotEmpty())
        assertEquals("", prefs.getString("referralCode", ""))
    }

    companion object {
        init {
            // The property is set once per JVM. Port 0 asks the system for a free port, and
            // baseUrl() reports the address the server ended up on.
            if (System.getProperty("referral.base_url") == null) {
                val server = ReferralServer(0)
                server.start()
                System.setProperty("referral.base_url", server.baseUrl())
            }
        }
    }
}
