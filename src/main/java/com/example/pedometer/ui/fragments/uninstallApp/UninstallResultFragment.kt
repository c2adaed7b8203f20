/*
 * Shows the uninstall result screen, where three image views act as a single-choice checklist and
 * three more views trigger actions. onCreateView inflates fragment_uninstall_result, checks each
 * required child in a fixed order and builds a ReminderBinding, or throws naming the first missing
 * id. onViewCreated absorbs system back presses with a callback, wires
 * UninstallResultCheckListener with indices 0 to 2 and UninstallResultActionListener with codes 0
 * to 2, requests a native ad, and mirrors titleView under right-to-left layouts. updateCheckboxes
 * redraws the checklist so only the chosen view shows the checked icon, and getBinding exposes the
 * binding that the check listeners also receive directly.
 */
package com.example.pedometer.ui.fragments.uninstallApp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.ReminderBinding
import app.uninstall.UninstallResultActionListener
import app.uninstall.UninstallResultCheckListener
import app.views.ViewFinder
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class UninstallResultFragment : Fragment() {

    private lateinit var binding: ReminderBinding
    /**
     * Reading binding before onCreateView has assigned it throws
     * UninitializedPropertyAccessException, so this is usable only once the view exists.
     */
    fun getBinding(): ReminderBinding {
        return binding
    }

    private lateinit var backPressedCallBack: OnBackPressedCallback
    /**
     * Treats actionView, mediaView and overlayView as one radio group: each is cast to
     * AppCompatImageView, compared with selected by ==, which for views is identity, and given
     * ic_checked on a match or ic_unchecked otherwise. Example: passing mediaView checks it and
     * unchecks the other two; passing a view outside the three unchecks all of them. A view that
     * is not an AppCompatImageView throws ClassCastException at the cast.
     */
    fun updateCheckboxes(selected: AppCompatImageView) {
        listOf(
            binding.actionView, binding.mediaView, binding.overlayView
        ).forEach { iv ->
            iv as AppCompatImageView
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (iv == selected) R.drawable.ic_checked else R.drawable.ic_unchecked
                )
            )
        }
    }


    companion object {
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
        // Inflated without a parent, so the returned tree is standalone and the fragment container
        // attaches it.
        val v = layoutInflater.inflate(R.layout.fragment_uninstall_result, null, false)
        // i tracks the id of the lookup in progress, so when a null result ends the nested checks
        // it names the missing view.
        var i = R.id.adsView
        val adsView = ViewFinder.findChildView(R.id.adsView, v) as IkmWidgetAdView?
        if (adsView != null) {
            i = R.id.backBtn
            val backBtn = ViewFinder.findChildView(R.id.backBtn, v) as AppCompatImageView?
            if (backBtn != null) {
                i = R.id.cancelBtn
                val cancelBtn = ViewFinder.findChildView(R.id.cancelBtn, v) as AppCompatTextView?
                if (cancelBtn != null) {
                    i = R.id.card1heading2
                    val headingDetails =
                        ViewFinder.findChildView(R.id.card1heading2, v) as AppCompatTextView?
                    if (headingDetails != null) {
                        i = R.id.checkedUnCheckedBtn1
                        val checkedUnCheckedBtn1 =
                            ViewFinder.findChildView(R.id.checkedUnCheckedBtn1, v) as AppCompatImageView?
                        if (checkedUnCheckedBtn1 != null) {
                            i = R.id.checkedUnCheckedBtn2
                            val checkedUnCheckedBtn2 =
                                ViewFinder.findChildView(R.id.checkedUnCheckedBtn2, v) as AppCompatImageView?
                            if (checkedUnCheckedBtn2 != null) {
                                i = R.id.checkedUnCheckedBtn3
                                val checkedUnCheckedBtn3 =
                                    ViewFinder.findChildView(R.id.checkedUnCheckedBtn3, v) as AppCompatImageView?
                                if (checkedUnCheckedBtn3 != null) {
                                    i = R.id.constraintLayout6
                                    val constraintLayout6 =
                                        ViewFinder.findChildView(R.id.constraintLayout6, v) as ConstraintLayout?
                                    if (constraintLayout6 != null) {
                                        i = R.id.constraintLayout8
                                        val constraintLayout8 =
                                            ViewFinder.findChildView(R.id.constraintLayout8, v) as ConstraintLayout?
                                        if (constraintLayout8 != null) {
                                            i = R.id.constraintLayout9
                                            val constraintLayout9 =
                                                ViewFinder.findChildView(R.id.constraintLayout9, v) as ConstraintLayout?
                                            if (constraintLayout9 != null) {
                                                i = R.id.experienceUninstallImg
                                                val experienceUninstallImg =
                                                    ViewFinder.findChildView(R.id.experienceUninstallImg, v) as ImageView?
                                                if (experienceUninstallImg != null) {
                                                    i = R.id.frameLayout
                                                    val mediaView =
                                                        ViewFinder.findChildView(R.id.frameLayout, v) as FrameLayout?
                                                    if (mediaView != null) {
                                                        i = R.id.rowTwo
                                                        val rowTwo =
                                                            ViewFinder.findChildView(R.id.rowTwo, v) as ConstraintLayout?
                                                        if (rowTwo != null) {
                                                            i = R.id.unInstallll
                                                            val unInstallBtn =
                                                                ViewFinder.findChildView(
                                                                    R.id.unInstallll,
                                                                    v
                                                                ) as AppCompatTextView?
                                                            if (unInstallBtn != null) {
                                                                i = R.id.waitBefore2
                                                                val waitBefore2 =
                                                                    ViewFinder.findChildView(R.id.waitBefore2, v) as AppCompatImageView?
                                                                if (waitBefore2 != null) {
                                                                    // Built only after every lookup above succeeds; the
                                                                    // root cast throws ClassCastException if the
                                                                    // layout's root is not a ConstraintLayout.
                                                                    binding = ReminderBinding(
                                                                        v as ConstraintLayout,
                                                                        adsView,
                                                                        backBtn,
                                                                        cancelBtn,
                                                                        headingDetails,
                                                                        checkedUnCheckedBtn1,
                                                                        checkedUnCheckedBtn2,
                                                                        checkedUnCheckedBtn3,
                                                                        constraintLayout6,
                                                                        constraintLayout9,
                                                                        experienceUninstallImg,
                                                                        mediaView,
                                                                        rowTwo,
                                                                        unInstallBtn
                                                                    )
                                                                    return binding.rootLayout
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
        // Example: if every view up to checkedUnCheckedBtn2 is found but checkedUnCheckedBtn3 is
        // missing, i is R.id.checkedUnCheckedBtn3 and the exception names that resource.
        val missingId = v.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the callback when the view is destroyed
        if (::backPressedCallBack.isInitialized) {
            // Guarded because onDestroyView can run without onViewCreated having assigned the
            // callback; removing it ends the back-press absorption, which would otherwise last as
            // long as the activity.
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add the OnBackPressedCallback
        backPressedCallBack = object : OnBackPressedCallback(true) {
            // The callback is enabled with an empty handler, so while it is registered every
            // system back press is consumed and the screen stays put.
            override fun handleOnBackPressed() {
            }
        }
        activity?.let {
            // The owner is the activity, not the view lifecycle, so onDestroyView has to remove
            // the callback by hand.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallBack)
        }
        // Indices 0, 1 and 2 go to the same three views that updateCheckboxes treats as a group,
        // and each listener also gets the binding.
        getBinding().actionView.setOnClickListener(
            UninstallResultCheckListener(this,getBinding(), 0)
        )
        getBinding().mediaView.setOnClickListener(
            UninstallResultCheckListener(this,getBinding(), 1))
        getBinding().overlayView.setOnClickListener(
            UninstallResultCheckListener(this,getBinding(), 2)
        )
        // Action listeners get only the fragment and a code, 0, 1 or 2, to tell the three apart.
        getBinding().badgeView.setOnClickListener(
            UninstallResultActionListener(this,0))
        getBinding().imageView.setOnClickListener(
            UninstallResultActionListener(this,1))
        getBinding().headlineView.setOnClickListener(
            UninstallResultActionListener(this,2))
        activity?.let { hostActivity ->
            IkemeAdsManager.nativeGetReadyAdAndShow(
                viewLifecycleOwner.lifecycle,
                hostActivity,
                binding.iconView as IkmWidgetAdView,
                binding.closeView as FrameLayout,
                "native_uninstallscr_result_bottom",R.layout.layout_custom_ikem_admob_size8
            )
        }

        // The ad request above is skipped rather than returned from when no activity is attached,
        // so this block runs either way. Under a right-to-left layout, titleView gets RTL
        // direction and scaleX -1, which draws it mirrored horizontally. Otherwise both are set
        // back to LTR and 1, so the view's state always follows the current configuration.
        if(resources.configuration.layoutDirection ==View.LAYOUT_DIRECTION_RTL)
        {
            binding.titleView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.titleView.scaleX = -1f
        }else{
            binding.titleView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.titleView.scaleX = 1f
        }
    }
}
