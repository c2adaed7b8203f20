/*
 * Reacts to a change in the language list's selection. It shows or hides the fragment's next label
 * and arrow. When the count is 1 and the remote native-language flag is 1, it also reveals the ad
 * container and asks IkemeAdsManager to show a ready native ad in it. Everything runs on target,
 * which must be a LanguageFragment whose view exists.
 */
package app.callbacks

import android.util.Log
import android.view.View
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import remote.AdFlags

/**
 * The language list's selection callback (kind 7 of the merged two-argument function
 * app.layout.SwitchedFunction, which hands that kind on to this class): first is whether a
 * language is picked, second how many picks there have been.
 */
class LanguageSelectionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // A non-Boolean first argument or a non-Number second throws ClassCastException before any
        // view changes.
        val booleanValue = first as Boolean
        val intValue = (second as Number).toInt()
        // The two views are shown when the flag is true and hidden with GONE otherwise.
        if (booleanValue) {
            val fragment = target as LanguageFragment
            fragment.binding.nextTvLanguage.visibility = View.VISIBLE
            fragment.binding.nextArrowLanguage.visibility = View.VISIBLE
        } else if (!booleanValue) {
            val fragment = target as LanguageFragment
            fragment.binding.nextTvLanguage.visibility = View.GONE
            fragment.binding.nextArrowLanguage.visibility = View.GONE
        } else {
            val fragment = target as LanguageFragment
            fragment.binding.nextTvLanguage.visibility = View.GONE
            fragment.binding.nextArrowLanguage.visibility = View.GONE
        }
        // The native ad is requested only when intValue is 1 and the remote flag is also
        // 1. Any other intValue leaves the current ad as it is.
        if (intValue == 1) {
            Log.d("adsTag", "setUpRecyclerView: $intValue")
            Log.d(
                "native_ad_log",
                "reloadNativeLanguage: " + (AdFlags.nativeLanguageFlag.value as Number).toInt()
            )
            // The flag's value is cast to Number and compared as an Int, so 1.0 counts as 1 and a
            // non-numeric value throws.
            if ((AdFlags.nativeLanguageFlag.value as Number).toInt() == 1) {
                val fragment = target as LanguageFragment
                fragment.binding.adsView.visibility = View.VISIBLE
                fragment.binding.frameLayout.visibility = View.VISIBLE
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so this path needs the view to exist.
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                val activity = fragment.requireActivity()
                val adsView = fragment.binding.adsView
                val frameLayout = fragment.binding.frameLayout
                IkemeAdsManager.nativeGetReadyAdAndShow(
                    lifecycle,
                    activity,
                    adsView,
                    frameLayout,
                    "languagescr2_bottom",
                    R.layout.layout_custom_ikem_admob_10
                )
            }
        } else {
            Log.d("adsTag", "Keep loaded, don't reload again: ")
        }
        // The function type declares Any? as its result, so Unit is returned explicitly.
        return Unit
    }
}
