/*
 * Shows a full-screen native ad during onboarding. On view creation it inflates an ad layout,
 * registers that layout's child views with the ad-layout object for the default, Por, Por2 and
 * Square view sets, and attaches next buttons with HistoryClickListener codes 2, 3 and 4. It then
 * asks the containerAds widget to load an ad into that layout under the placement name
 * onboardingscr_full_native. The load starts only when both the container and the inflated layout
 * exist.
 */
package app.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

import listeners.AdLoadListener

import app.ads2.OnboardingBase
import app.binding.ConstraintRootBinding
import app.challenges2.HistoryClickListener

import ads.widget.tasks.AdLayoutType
import ads.widget.tasks.MessageSelector

class OnboardingRegistry : Fragment() {
    /**
     * Inflated with the fragment's layoutInflater on first access in onCreateView; later calls
     * reuse the same instance.
     */
    private val binding by lazy { ConstraintRootBinding.inflate(layoutInflater) }

    companion object {
        @JvmField
        var adManager: OnboardingBase? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the view has no such id, which skips the load below.
        val containerAds = view.findViewById<IkmWidgetAdView>(R.id.containerAds)
        // Inflated with no parent, then cast with as?; if the root is not an IkmWALF the result is
        // null, and neither the setup nor the load runs.
        val dortalorFullNativeDocs =
            LayoutInflater.from(requireContext()).inflate(R.layout.dortalor_full_native_docs, null, false) as? IkmWALF
        // Each setter gets a child found by id inside the inflated ad layout; findViewById returns
        // null for an id missing from that layout, so a missing view is passed on as null.
        dortalorFullNativeDocs?.apply {
            setIkmWALFType(AdLayoutType.DEFAULT)
            setContainerNor(findViewById(R.id.custom_containerAds))
            setTitleView(findViewById(R.id.custom_headline))
            setBodyView(findViewById(R.id.custom_body))
            setCallToActionView(findViewById(R.id.custom_call_to_action))
            setIconView(findViewById(R.id.custom_app_icon))
            setMediaView(findViewById(R.id.custom_media))
            setStoreView(findViewById(R.id.custom_store))
            setStarRatingView(findViewById(R.id.custom_rate))
            // Each of the default, Por and Square sets gets its own next button, told apart by the
            // code given to HistoryClickListener; the ?. skips a button the layout lacks.
            findViewById<AppCompatImageView?>(R.id.nextAdBtnLayoutDefault)?.setOnClickListener(HistoryClickListener(2))

            setContainerPor(findViewById(R.id.custom_containerAdsPor))
            setTitleViewPor(findViewById(R.id.custom_headlinePor))
            setBodyViewPor(findViewById(R.id.custom_bodyPor))
            setCallToActionViewPor(findViewById(R.id.custom_call_to_actionPor))
            setIconViewPor(findViewById(R.id.custom_app_iconPor))
            setMediaViewPor(findViewById(R.id.custom_mediaPor))

            // The Por2 set registers no container or media view of its own here, unlike the
            // default, Por and Square sets.
            setTitleViewPor2(findViewById(R.id.custom_headlinePor2))
            setBodyViewPor2(findViewById(R.id.custom_bodyPor2))
            setCallToActionViewPor2(findViewById(R.id.custom_call_to_actionPor2))
            setIconViewPor2(findViewById(R.id.custom_app_iconPor2))
            setStoreViewPor2(findViewById(R.id.custom_storePor2))
            setStarRatingViewPor2(findViewById(R.id.custom_ratePor2))
            setCustomAnimateView(findViewById(R.id.custom_actionContainerPor))
            setCustomAnimateView2(findViewById(R.id.custom_actionContainerPor2))

            findViewById<AppCompatImageView?>(R.id.nextAdBtnLayoutPor)?.setOnClickListener(HistoryClickListener(3))

            setContainerSquare(findViewById(R.id.custom_containerAdsSquare))
            setTitleViewSquare(findViewById(R.id.custom_headlineSquare))
            setBodyViewSquare(findViewById(R.id.custom_bodySquare))
            setCallToActionViewSquare(findViewById(R.id.custom_call_to_actionSquare))
            setIconViewSquare(findViewById(R.id.custom_app_iconSquare))
            setMediaViewSquare(findViewById(R.id.custom_mediaSquare))
            setStoreViewSquare(findViewById(R.id.custom_storeSquare))
            setStarRatingViewSquare(findViewById(R.id.custom_rateSquare))
            findViewById<AppCompatImageView?>(R.id.nextAdBtnLayoutSquare)?.setOnClickListener(HistoryClickListener(4))

            setMute(false)
            getMediaView()?.setMediaAdjustViewBounds(true)
            a(false)
            setRoundIconValue(20)
        }

        containerAds?.setEnableShimmer(false)

        // Both lookups above can yield null, and the load call needs both values non-null.
        if (dortalorFullNativeDocs != null && containerAds != null) {
            // A new listener is made on each view creation and handed to the load call.
            val listener = AdLoadListener()
            // The start is logged before the request, so this entry comes before anything the load
            // call triggers.
            IKWidgetAdViewCore.log("loadAdFS", MessageSelector.START_LOAD_F1_MESSAGE)
            containerAds.o(
                dortalorFullNativeDocs,
                "onboardingscr_full_native", listener
            )
        }
    }
}
