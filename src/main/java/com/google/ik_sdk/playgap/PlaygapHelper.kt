/*
 * Guards a single startup of the Playgap SDK and reports whether the SDK can be used. init first
 * confirms that the PlaygapAds class loads. It then claims the initializing flag with a
 * compare-and-set, so concurrent callers return early, and starts initialization on an IO
 * coroutine. PlaygapInitializationListener clears initializing and sets initialized when the SDK
 * answers. A timer also clears initializing after 30 s, so a later init call can try again.
 */
package com.google.ik_sdk.playgap

import app.ads.AppContextHolder
import com.google.ik_sdk.util.AdLogger
import io.playgap.sdk.PlaygapAds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object PlaygapHelper {
    val initializing = AtomicBoolean()
    var initialized:Boolean = false
    fun init(appKey:String){
        AdLogger.info("IKPlayGapHelper",PlaygapStartInitLogMessage())
        if (initialized){
            return
        }
        // Only the first concurrent caller gets past this check; the others return while that
        // attempt is running.
        if (!initializing.compareAndSet(false, true)){
            return
        }
        try {
            // forName throws if the SDK is missing from the classpath; the flag is then released
            // so a later call can check again.
            Class.forName(PlaygapAds::class.java.getName());
            AdLogger.debug("IKPlayGapHelper", PlaygapHasInitLogMessage())
        }catch (e:Throwable){
            AdLogger.debug("IKPlayGapHelper", PlaygapNotInitLogMessage())
            initializing.set(false)
            return
        }
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch{
            try {
                AdLogger.info("IKPlayGapHelper", PlaygapRunInitLogMessage())
                val context = AppContextHolder.instance?.applicationContext
                // Without an application context nothing is initialized, and only the timer below
                // releases the flag.
                if (context!=null) {
                    val listener = PlaygapInitializationListener()
                    PlaygapAds.Companion.initialize(context, appKey, listener)
                }
            }catch (e:Throwable){
                initializing.set(false)
                AdLogger.info("IKPlayGapHelper",PlaygapInitFailLogMessage(e))
            }
            // releases the init guard if no callback arrives in time
            CoroutineScope(Dispatchers.IO).launch {
                // Waits 30000 ms whatever the outcome, so an attempt that got no callback stops
                // blocking new init calls.
                delay(30000).let {
                    initializing.set(false)
                }
            }
        }

    }
    fun isSdkAvailable():Boolean{
        // Apart from a completed init, availability here only means the class loads, not that
        // initialization succeeded.
        if (initialized)return true
        try {
            Class.forName(PlaygapAds::class.java.name)
            AdLogger.debug("IKPlayGapHelper", PlaygapHasInitCheckMessage())
            return true
        } catch (e:Throwable) {
            AdLogger.debug("IKPlayGapHelper", PlaygapNotInitCheckMessage())
        }
        return false
    }
}
