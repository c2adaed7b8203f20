/*
 * Shows the uninstall prompt screen. onCreateView inflates fragment_uninstall, looks up each
 * required child in a fixed order and packs them into a ReminderBinding, failing with the resource
 * name of the first missing id. onViewCreated then installs a back callback that absorbs the
 * system back press, attaches UninstallClickListener with codes 0, 1 and 2 to three views, and
 * asks IkemeAdsManager to load a native ad into the ad view and its container.
 * handleUninstallBackPress pops this screen off the navigation stack. onDestroyView removes the
 * back callback so presses are no longer absorbed once the view is gone.
 */
package com.example.pedometer.ui.fragments.uninstallApp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ReminderBinding
import app.uninstall.UninstallClickListener
import app.views.ViewFinder
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class UninstallFragment : Fragment() {

    private lateinit var binding: ReminderBinding
    private lateinit var backPressedCallBack: OnBackPressedCallback

    /**
     * Pops only while uninstallFragment is the current destination, so a late call after
     * navigation has moved on does not pop some other screen. findNavController throws
     * IllegalStateException when no NavController is reachable, and both caught exception types
     * end with only an empty printed line.
     */
    fun handleUninstallBackPress() {
        try {
            if (findNavController().currentDestination?.id == R.id.uninstallFragment) {
                findNavController().popBackStack()
            }
        } catch (e: IllegalStateException) {
            println()
        } catch (e: IllegalArgumentException) {
            println()
        }
    }

    companion object{
        val initialValue = 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the returned tree is standalone and
        // the fragment container attaches it.
        val v = layoutInflater.inflate(R.layout.fragment_uninstall, null, false)
        // i always holds the id of the lookup being tried; when a lookup returns null the nested
        // ifs fall through, and i then names that missing view for the error below.
        var i = R.id.adsView
        val adsView = ViewFinder.findChildView(R.id.adsView, v) as IkmWidgetAdView?
        if (adsView != null) {
            i = R.id.appCompatTextView
            val heading = ViewFinder.findChildView(R.id.appCompatTextView, v) as AppCompatTextView?
            if (heading != null) {
                i = R.id.appCompatTextView2
                val subHeading = ViewFinder.findChildView(R.id.appCompatTextView2, v) as AppCompatTextView?
                if (subHeading != null) {
                    i = R.id.backBtn
                    val backBtn = ViewFinder.findChildView(R.id.backBtn, v) as AppCompatImageView?
                    if (backBtn != null) {
                        i = R.id.card1heading
                        val tryPremiumDetails = ViewFinder.findChildView(R.id.card1heading, v) as AppCompatTextView?
                        if (tryPremiumDetails != null) {
                            i = R.id.card1heading2
                            val headingDetails = ViewFinder.findChildView(R.id.card1heading2, v) as AppCompatTextView?
                            if (headingDetails != null) {
                                i = R.id.constraintLayout6
                                val tryPremiumLayout = ViewFinder.findChildView(R.id.constraintLayout6, v) as ConstraintLayout?
                                if (tryPremiumLayout != null) {
                                    i = R.id.constraintLayout7
                                    val constraintLayout7 =
                                        ViewFinder.findChildView(R.id.constraintLayout7, v) as ConstraintLayout?
                                    if (constraintLayout7 != null) {
                                        i = R.id.experienceUninstallImg
                                        val experienceUninstallImg =
                                            ViewFinder.findChildView(R.id.experienceUninstallImg, v) as AppCompatImageView?
                                        if (experienceUninstallImg != null) {
                                            i = R.id.frameLayout
                                            val mediaView = ViewFinder.findChildView(R.id.frameLayout, v) as FrameLayout?
                                            if (mediaView != null) {
                                                i = R.id.guideline4
                                                // guideline4 is kept as a plain View with no cast,
                                                // unlike the other lookups.
                                                val guiding = ViewFinder.findChildView(R.id.guideline4, v)
                                                if (guiding != null) {
                                                    i = R.id.tryPremium
                                                    val stopBtn = ViewFinder.findChildView(R.id.tryPremium, v) as AppCompatTextView?
                                                    if (stopBtn != null) {
                                                        i = R.id.tryUnInstall
                                                        val resetBtn = ViewFinder.findChildView(R.id.tryUnInstall, v) as AppCompatTextView?
                                                        if (resetBtn != null) {
                                                            i = R.id.waitBefore
                                                            val historyBtn = ViewFinder.findChildView(R.id.waitBefore, v) as AppCompatImageView?
                                                            if (historyBtn != null) {
                                                                i = R.id.waitBefore2
                                                                val waitBefore2 = ViewFinder.findChildView(R.id.waitBefore2, v) as AppCompatImageView?
                                                                if (waitBefore2 != null) {
                                                                    // The cast throws ClassCastException if the layout's
                                                                    // root is not a ConstraintLayout.
                                                                    val root = v as ConstraintLayout
                                                                    // Assigned only when every lookup succeeded;
                                                                    // otherwise binding stays uninitialized and the
                                                                    // method throws instead of returning.
                                                                    binding = ReminderBinding(
                                                                        root,
                                                                        adsView,
                                                                        heading,
                                                                        subHeading,
                                                                        backBtn,
                                                                        tryPremiumDetails,
                                                                        headingDetails,
                                                                        tryPremiumLayout,
                                                                        experienceUninstallImg,
                                                                        mediaView,
                                                                        guiding,
                                                                        stopBtn,
                                                                        resetBtn,
                                                                        historyBtn
                                                                    )
                                                                    return root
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
                    }
                }
            }
        }
        // Example: if adsView and appCompatTextView are found but appCompatTextView2 is not, i is
        // R.id.appCompatTextView2 and the message carries its full resource name in
        // package:type/entry form.
        val missingId = v.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the callback when the view is destroyed
        if (::backPressedCallBack.isInitialized) {
            // The isInitialized guard covers a view destroyed before onViewCreated assigned the
            // callback. Disabling and removing it stops back presses from being absorbed after
            // this view is gone, since it was registered against the activity's lifecycle, not the
            // view's.
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add the OnBackPressedCallback
        backPressedCallBack = object : OnBackPressedCallback(true) {
            // The callback is enabled from creation and this handler is empty, so while it is
            // registered the dispatcher hands every system back press here and nothing happens.
            override fun handleOnBackPressed() {
            }
        }
        activity?.let {
            // Registered with the activity as lifecycle owner, so it stays in place until the
            // activity is destroyed unless onDestroyView removes it.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallBack)
        }
        // Each listener gets this fragment and a distinct code, 0, 1 or 2, which is all that tells
        // the three handlers apart here.
        binding.closeView.setOnClickListener(UninstallClickListener(this, 0))

        binding.footerView.setOnClickListener(UninstallClickListener(this, 1))

        binding.imageView.setOnClickListener(UninstallClickListener(this, 2))
        // With no activity, the elvis return leaves the method before the ad request but after the
        // listeners are set; the ad call receives the view's lifecycle, not the fragment's own.
        IkemeAdsManager.nativeGetReadyAdAndShow(
            viewLifecycleOwner.lifecycle,
            activity ?: return,
            binding.adView as IkmWidgetAdView,
            binding.mediaView as FrameLayout,
            "native_uninstallscr_bottom",R.layout.layout_custom_ikem_admob_size2
        )

    }
}
