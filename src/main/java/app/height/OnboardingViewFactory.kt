/*
 * Acts as a no-argument function that builds one object chosen by type and returns it as Any?, so
 * callers must cast the result. Type 0 inflates the onboarding layout and binds its views into an
 * OnboardingBinding; 1 makes a bottom-sheet dialog; 2 inflates the permission sheet binding; 3
 * makes a PreferenceStore; any other value makes an AppPreferences. Each call builds a new object,
 * and every type except 0 and 2 needs the fragment to be attached.
 */
package app.height

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardingBinding
import app.binding.PermissionSheetBinding
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class OnboardingViewFactory(
    val fragment: OnboardingFragment,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // The layout is inflated with no parent and is not attached, so the root gets no
                // layout params from a container; attaching it is left to the caller.
                val root: View = fragment.layoutInflater.inflate(R.layout.fragment_onboarding, null, false)
                // Id of the view being looked up, reported if it is missing
                var viewId = R.id.adsView
                // Each lookup updates viewId first and goes one level deeper only if the view
                // exists, so the first missing view is the one reported.
                val adsView = root.findViewById<IkmWidgetAdView>(R.id.adsView)
                if (adsView != null) {
                    viewId = R.id.adsViewNative
                    val adsViewNative = root.findViewById<IkmWidgetAdView>(R.id.adsViewNative)
                    if (adsViewNative != null) {
                        viewId = R.id.back_btn_height
                        val backBtnHeight = root.findViewById<ConstraintLayout>(R.id.back_btn_height)
                        if (backBtnHeight != null) {
                            viewId = R.id.dots_indicator
                            val dotsIndicator = root.findViewById<DotsIndicator>(R.id.dots_indicator)
                            if (dotsIndicator != null) {
                                // The root is cast to ConstraintLayout without a check; a
                                // different root type throws ClassCastException rather than the
                                // missing-view error below.
                                val constraintLayout = root as ConstraintLayout
                                viewId = R.id.frameLayout
                                val frameLayout = root.findViewById<FrameLayout>(R.id.frameLayout)
                                if (frameLayout != null) {
                                    viewId = R.id.guideline1
                                    val guideline1 = root.findViewById<Guideline>(R.id.guideline1)
                                    if (guideline1 != null) {
                                        viewId = R.id.next_btn_height
                                        val nextBtnHeight = root.findViewById<MaterialButton>(R.id.next_btn_height)
                                        if (nextBtnHeight != null) {
                                            viewId = R.id.onboarding_viewPager
                                            val onboardingViewPager = root.findViewById<ViewPager2>(R.id.onboarding_viewPager)
                                            if (onboardingViewPager != null) {
                                                viewId = R.id.skip_txt
                                                val tvSkip = root.findViewById<TextView>(R.id.skip_txt)
                                                if (tvSkip != null) {
                                                    viewId = R.id.whats_height_txt
                                                    val tvWhatsHeight = root.findViewById<TextView>(R.id.whats_height_txt)
                                                    if (tvWhatsHeight != null) {
                                                        viewId = R.id.whats_height_txt_desc
                                                        val tvWhatsHeightDesc = root.findViewById<TextView>(R.id.whats_height_txt_desc)
                                                        if (tvWhatsHeightDesc != null) {
                                                            // Argument order must match the binding's
                                                            // constructor: the root first, then the eleven child
                                                            // views in lookup order.
                                                            return OnboardingBinding(
                                                                constraintLayout,
                                                                adsView,
                                                                adsViewNative,
                                                                backBtnHeight,
                                                                dotsIndicator,
                                                                frameLayout,
                                                                guideline1,
                                                                nextBtnHeight,
                                                                onboardingViewPager,
                                                                tvSkip,
                                                                tvWhatsHeight,
                                                                tvWhatsHeightDesc
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null. For example, if adsView is found but
                // adsViewNative is not, viewId already holds adsViewNative, and getResourceName
                // reports it in package:type/name form.
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(viewId)))
            }

            1 -> {
                // requireContext throws IllegalStateException if the fragment is not attached; the
                // same holds for types 3 and above.
                val requireContext = fragment.requireContext()
                // The SheetDialog style is passed as the dialog's theme, so it sets the sheet's
                // look.
                return BottomSheetDialog(
                    requireContext,
                    R.style.SheetDialog
                )
            }

            // Built from the fragment's inflater, just like type 0.
            2 -> return PermissionSheetBinding
                    .inflate(fragment.layoutInflater)

            3 -> {
                val requireContext2 = fragment.requireContext()
                return PreferenceStore(
                    requireContext2
                )
            }

            else -> {
                // Every type other than 0 to 3, including negative values, ends up here.
                val requireContext3 = fragment.requireContext()
                return AppPreferences(
                    requireContext3
                )
            }
        }
    }
}
