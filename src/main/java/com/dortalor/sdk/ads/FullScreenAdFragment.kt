/*
 * Plays a VAST video ad full screen with ExoPlayer, reading through a disk cache, and fires the
 * VAST tracking URLs as lifecycle, volume, click and close events happen. onViewCreated reads the
 * ad payload from the host activity's intent, parses the skip offset, builds the player, and then
 * starts the progress task and registers back handling. Helper objects built with this fragment
 * (the player listener, the progress task and the quartile task) call back into its public and
 * internal methods. isLoading, hasError, isCloseable and closeTriggered are shared between those
 * callbacks and decide when a dismissal is allowed and which event it fires. Every dismissal path
 * releases the player, finishes the activity and reports onAdDismissed.
 */
package com.dortalor.sdk.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.window.OnBackInvokedDispatcher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.dortalor.android.sdk.ads.R
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdLogger.logDebug
import com.dortalor.sdk.ads.AdLogger.logInfo
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class FullScreenAdFragment : Fragment() {

    /**
     * Built on first access; onCreateView returns its root, so every later access uses the same
     * views.
     */
    val binding by lazy(ActivityVastBinder(this))
    /**
     * Filled in onViewCreated from the binder in the activity's intent extras; if that lookup
     * fails it stays null and only a close button is shown.
     */
    var adData: AdPayload? = null
    /**
     * Set by playVideo when setup throws. It makes dismissIfFinished fire the error URLs, and
     * makes the close click fire no close or skip event.
     */
    internal var hasError = false
    private var vastAd: VastModel? = null
    /**
     * Maps each event to its URLs as read from the VAST model; processEvent looks events up here.
     */
    private var trackingEvents: HashMap<TrackingEvent, List<String>>? = null
    /**
     * At most one quartile timer runs: startQuartileTimer creates it only while this is null, and
     * the stop and cleanup methods set it back to null.
     */
    private var progressTimer: Timer? = null
    internal var isPaused = false
    internal var elapsedTime = 0
    /**
     * Stays null when the VAST has no usable offset, and updateSkipCountdown then does nothing.
     */
    private var skipOffsetMs: Int? = null
    /**
     * Decides whether a dismissal reports close or skip.
     */
    internal var isCloseable = false
    var isRewarded = false
    private var mediaSource: SimpleCache? = null
    /**
     * Volume captured in setupVolumeControl and restored on unmute.
     */
    private var savedVolume = 0f
    /**
     * Becomes false only inside scheduleDismiss; until then back presses routed to
     * dismissIfFinished are ignored.
     */
    private var isLoading = true
    private val isMuted = AtomicBoolean(false)
    /**
     * Lets the countdown open the close button only once, even though updateSkipCountdown is
     * called repeatedly.
     */
    private val closeTriggered = AtomicBoolean(false)
    /**
     * Started in startPlaybackTracking and cancelled in onDestroy.
     */
    internal val progressTask = VideoTimeoutTimer(this)
    /**
     * The same instance is added in playVideo and removed in cleanUpMediaPlayer, so the removal
     * matches the listener that was added.
     */
    private val playerListener = VastPlayerListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUpMediaPlayer()
        progressTask.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The pause event fires even when there is no player.
        binding.player.player?.pause()
        processEvent(TrackingEvent.pause)
    }

    override fun onResume() {
        super.onResume()
        binding.player.player?.play()
        processEvent(TrackingEvent.resume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Landscape gives the player full height and wrapped width, while portrait gives full
        // width and wrapped height. Any failure leaves the layout unchanged.
        runCatching {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                binding.player.layoutParams = params
            } else {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                binding.player.layoutParams = params
            }
        }
        // Missing extras or a binder of another type throw here; runCatching swallows the
        // exception, so adData stays null.
        runCatching {
            val bundle = this.activity?.intent?.extras
            val dataBinder = bundle!!.getBinder("full_screen_ads") as DataBinder
            adData = dataBinder.data
        }
        val dortalorAd = adData
        // Without a payload there is nothing to play. The close button appears at once, and the
        // method returns before the player or the progress task starts. vastAd is still null, so
        // processErrorEvent only logs.
        if (null == dortalorAd) {
            logDebug("VAST_TAG dortalorAd: null")
            binding.interIKAdCloseContainer.visible()
            binding.interIKAdTimeAdText.gone()
            binding.interIKAdClose.visible()
            binding.interIKAdCloseContainer.setOnClickListener {
                cleanUpMediaPlayer()
                processErrorEvent()
                activity?.finish()
                adData?.fullScreenCallback?.onAdDismissed()
            }
            return
        }
        vastAd = dortalorAd.vastModel
        trackingEvents = vastAd?.getTrackingEvents()
        val skipOffset = vastAd?.getSkipOffset()
        if (skipOffset != null) {
            // Offset is given as HH:MM:SS or HH:MM:SS.mmm
            val parts = skipOffset.split(":")
            if (parts.size == 3) {
                val hours = parts[0].toIntOrNull()
                val minutes = parts[1].toIntOrNull()
                val seconds = parts[2].toDoubleOrNull()
                if (hours != null && minutes != null && seconds != null) {
                    // For "00:00:05" this gives 5000 ms and for "00:00:05.500" 5500 ms; hours or
                    // minutes that are not whole numbers, seconds that are not a number, or a
                    // count other than three parts, leaves skipOffsetMs null so no countdown is
                    // shown.
                    skipOffsetMs = (hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000).toInt()
                }
            }
        }
        // The player is built before the progress task starts and before back handling is
        // registered.
        playVideo()
        startPlaybackTracking()
    }

    /**
     * Dismisses the advertisement once it is no longer loading.
     */
    fun dismissIfFinished() {
        // The chosen event follows the state: with no error, close if isCloseable and skip
        // otherwise; with an error, the //Error URLs fire instead.
        if (!isLoading) {
            cleanUpMediaPlayer()
            if (!hasError) {
                if (isCloseable) {
                    processEvent(TrackingEvent.close)
                } else {
                    processEvent(TrackingEvent.skip)
                }
            } else {
                processErrorEvent()
            }
            activity?.finish()
            adData?.fullScreenCallback?.onAdDismissed()
        }
    }

    /**
     * Shows the close button on the UI thread so the user can dismiss the advertisement.
     */
    fun scheduleDismiss() {
        // Posting to the UI thread lets callers on other threads use this method. If the fragment
        // has no activity, nothing happens.
        activity?.runOnUiThread {
            // Clearing this turns on back-press dismissal through dismissIfFinished.
            isLoading = false
            binding.interIKAdCloseContainer.visible()
            binding.interIKAdTimeAdText.gone()
            binding.interIKAdClose.visible()
            binding.interIKAdCloseContainer.setOnClickListener {
                logDebug("VAST_TAG entered closeClicked()")
                cleanUpMediaPlayer()
                if (!hasError) {
                    // The OPEN format always reports close. If hasError is set, neither close nor
                    // skip fires.
                    if (adData?.adFormat == DortaLorAdFormat.OPEN.value) {
                        processEvent(TrackingEvent.close)
                    } else if (isCloseable) {
                        processEvent(TrackingEvent.close)
                    } else {
                        processEvent(TrackingEvent.skip)
                    }
                }
                activity?.finish()
                adData?.fullScreenCallback?.onAdDismissed()
            }
        }
    }

    /** Fires the VAST's impression urls. */
    fun processImpressions() {
        fireUrls(vastAd?.getUrlsByXPath("//Impression"))
    }

    /** Starts the quartile task (every 250 ms) once the video's duration is known; a running one stays. */
    fun startQuartileTimer() {
        // Returns when there is no player. ExoPlayer reports an unknown duration as a negative
        // value, so the check for a value above 0 waits until it is known. The task runs at once
        // and then every 250 ms, receiving the duration in ms.
        val duration = binding.player.player?.duration ?: return
        if (progressTimer == null && duration > 0) {
            progressTimer = Timer().apply { scheduleAtFixedRate(QuartileTask(this@FullScreenAdFragment, duration.toInt()), 0L, 250L) }
        }
    }

    fun stopVideoQuartileTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    /**
     * Hides the loading indicator.
     */
    fun hideLoading() {
        binding.progressCircular.gone()
    }

    /**
     * Updates the remaining time until the close button is shown, and shows it once the offset is reached.
     */
    fun updateSkipCountdown() {
        // OPEN-format ads show no countdown.
        if (adData?.adFormat == DortaLorAdFormat.OPEN.value) return
        val offset = skipOffsetMs ?: return
        // The position is in ms, and 0 when no player is attached.
        val position = binding.player.player?.currentPosition.nullToLong().toInt()
        binding.interIKAdCloseContainer.visible()
        // Integer division rounds down: with offset 5000 and position 1200 the text reads "3"
        // (3800 / 1000).
        if (position < offset) {
            binding.interIKAdTimeAdText.visible()
            binding.interIKAdClose.gone()
            binding.interIKAdTimeAdText.text = ((offset - position) / 1000).toString()
        } else if (closeTriggered.compareAndSet(false, true)) {
            scheduleDismiss()
        }
    }

    /**
     * Configures the volume control button and listener.
     */
    fun setupVolumeControl() {
        binding.imvVolume.visible()
        val player = binding.player.player
        // Captured once at setup; with no player it is 0f, and unmuting would restore 0.
        savedVolume = player?.volume ?: 0f
        binding.imvVolume.setOnClickListener {
            // Each click flips the flag: the first mutes, the next unmutes, and each fires its
            // tracking event.
            if (isMuted.compareAndSet(false, true)) {
                binding.imvVolume.setImageResource(R.drawable.ic_volume_off)
                binding.player.player?.volume = 0f
                processEvent(TrackingEvent.mute)
            } else if (isMuted.compareAndSet(true, false)) {
                binding.imvVolume.setImageResource(R.drawable.ic_volume_high)
                binding.player.player?.volume = savedVolume
                processEvent(TrackingEvent.unmute)
            }
        }
    }

    /**
     * Starts the progress timer and registers back navigation handling.
     */
    fun startPlaybackTracking() {
        progressTask.start()
        // On API 33 and above, back gestures go through OnBackInvokedDispatcher. Older versions
        // add VideoBackCallback to the activity's OnBackPressedDispatcher, tied to the activity's
        // lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val activity = activity
            if (activity != null) {
                val dispatcher = activity.onBackInvokedDispatcher
                dispatcher?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                    dismissIfFinished()
                }
            }
        } else {
            val activity = activity
            if (activity != null) {
                activity.onBackPressedDispatcher.addCallback(activity, VideoBackCallback(this))
            }
        }
    }

    /**
     * Handles an error event by firing the error tracking URLs.
     */
    fun processErrorEvent() {
        // Clears the flag and then fires the //Error URLs. Without a VAST model the list is null,
        // so fireUrls only logs.
        hasError = false
        logDebug("VAST_TAG entered processErrorEvent")
        val urls = vastAd?.let {
            logDebug("getErrorUrl")
            it.getUrlsByXPath("//Error")
        }
        fireUrls(urls)
    }

    /**
     * Stops and releases the player and cancels the progress timer.
     */
    fun cleanUpMediaPlayer() {
        logDebug("VAST_TAG entered cleanUpMediaPlayer ")
        // Stops only a playing player, then releases it and removes the listener. The quartile
        // timer is cancelled, but progressTask is left running until onDestroy.
        if (binding.player.player?.isPlaying.nullToBoolean()) {
            binding.player.player?.stop()
        }
        binding.player.player?.release()
        binding.player.player?.removeListener(playerListener)
        progressTimer?.let {
            it.cancel()
            progressTimer = null
        }
        logDebug("VAST_TAG entered stopVideoProgressTimer")
    }

    /**
     * Initializes and starts playing the video content using ExoPlayer.
     */
    fun playVideo() {
        logDebug("VAST_TAG playVideo -- ")
        try {
            AdAnalytics.logVastAction(context, "show", adData?.networkName, "show")
            binding.progressCircular.visible()
            val url = vastAd?.getMediaFileUrl().nullToString()
            logDebug("VAST_TAG URL for media file:$url")
            mediaSource = getVideoCache()
            // Reads go to the cache first and fall back to the upstream source. Fetched data is
            // written back to the same cache, and on a cache error the cache is bypassed.
            val dataSourceFactory = CacheDataSource.Factory()
                .setCache(mediaSource!!)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(requireContext()))
                .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(mediaSource!!))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            val exoPlayer = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            binding.player.player = exoPlayer
            binding.player.player?.addListener(playerListener)
            // Hides the player's built-in controls, so taps reach the click-through listener.
            binding.player.useController = false

            // play() only sets the player to start when ready, so playback begins once the media
            // item below is prepared.
            binding.player.player?.play()
            binding.player.requestFocus()
            binding.player.setOnClickListener {
                processClickThrough()
            }
            val videoUri = Uri.parse(url)
            val mediaItem = MediaItem.Builder().setUri(videoUri).build()
            exoPlayer.let {
                it.setMediaItem(mediaItem)
                it.prepare()
            }
        } catch (e: Exception) {
            Log.e("VAST_TAG", e.message, e)
            hasError = true
            AdAnalytics.logVastAction(context, "video_error", adData?.networkName, "show")
            scheduleDismiss()
        }
    }

    /**
     * Processes a click event on the advertisement, opening the landing page CTA.
     */
    fun processClickThrough() {
        // The click is reported and the click-tracking URLs fire before the landing page opens.
        // With no VideoClicks, an empty list is fired.
        adData?.fullScreenCallback?.onAdClicked()
        logDebug("VAST_TAG entered processClickThroughEvent:")
        val clickThroughUrl = vastAd?.getVideoClicks()?.getClickThroughUrl().nullToString()
        logDebug("VAST_TAG clickThrough url: $clickThroughUrl")
        fireUrls(vastAd?.getVideoClicks()?.getClickTrackingUrls() ?: emptyList())

        runCatching {
            val uri = Uri.parse(clickThroughUrl)
            // The scheme check ignores case. A URI with no scheme, such as an empty click-through,
            // goes to the ACTION_VIEW branch, and a missing handler there is only logged.
            if (uri.scheme.equals("http", false) || uri.scheme.equals("https", false)) {
                val intentBuilder = CustomTabsIntent.Builder()
                val customTabsIntent = intentBuilder.build()
                context?.let {
                    customTabsIntent.launchUrl(it, uri)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("TAG", "Failed to load URL with scheme: ${uri.scheme}")
                }
            }
        }
    }

    /**
     * Logs a tracking event and fires its tracking URLs.
     * @param trackingEvent The event type to fire.
     */
    fun processEvent(trackingEvent: TrackingEvent) {
        // The event name is logged to analytics. Events missing from the map give a null list,
        // which fireUrls only logs.
        logInfo("VAST_TAG entered Processing Event: $trackingEvent")
        AdAnalytics.logVastAction(context, trackingEvent.name, adData?.networkName, "show")
        fireUrls(trackingEvents?.get(trackingEvent))
    }

    companion object {

        /**
         * Fires the provided list of tracking URLs.
         * @param urls The list of URLs to fire.
         */
        fun fireUrls(urls: List<String>?) {
            // URLs are sent one by one in list order; an empty list sends nothing.
            logDebug("VAST_TAG entered fireUrls")
            if (null != urls) {
                for (url in urls) {
                    logInfo("VAST_TAG \tfiring url:$url", )
                    AdsCore.sendRequest(url)
                }
            } else {
                logDebug("VAST_TAG \turl list is null")
            }
        }

    }

}
