/*
 * Builds the profile screen's objects and actions from one integer kind, as a no-argument
 * function. invoke switches on kind. Some kinds run runAction and return Unit, and some inflate a
 * settings or rating layout and return its binding. Some return a preferences or dialog-view
 * helper, and the rest return a styled bottom sheet from createSheetDialog. runAction in turn
 * opens the history screen, shows the reset or turn-off confirmation, loads an ad or shares a
 * referral link. The class holds no state but the fragment and kind, so every invoke repeats its
 * work.
 */
package app.profile.settings

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogBinding
import app.binding.GoalSheetBinding
import app.binding.RatingDialogBinding
import app.binding.SeekBarSheetBinding
import app.binding.WeightSheetBinding
import navigation.NavigationHelper
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import app.repository.ContextDialogView
import app.views.ViewFinder
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements () -> Any, so an instance can be passed wherever a
 * Kotlin no-argument function is expected; kind is fixed at construction and picks what invoke
 * produces.
 */
class ProfileDialogFactory(
    val fragment: ProfileFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Every kind gets the same result: a new BottomSheetDialog on the fragment's context with the
     * SheetDialog style; requireContext throws if the fragment is not attached.
     */
    fun createSheetDialog(): BottomSheetDialog {
        when (kind) {
            4 -> return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            8 -> return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            10 -> return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            else -> return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        }
    }

    /**
     * Returns Unit for kinds 0, 1, 2, 5 and 11 after runAction, a binding for 3, 7, 9 and 14,
     * PreferenceStore for 6, AppPreferences for 12 and ContextDialogView for 13. Kinds 4, 8, 10
     * and any unlisted kind, such as -1 or 15, get a sheet dialog, so callers must cast the Any
     * result to what their kind gives.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                runAction()
                return Unit
            }
            // Inflating with no parent and attachToRoot false returns the layout's own root
            // unattached, leaving it to the caller to place.
            3 -> {
                // Inflate the sheet and bind its views, failing on the first missing one
                val view = fragment.layoutInflater.inflate(R.layout.goal_settings_sheet, null, false)
                // missingId is set to each ID just before its lookup, so a null result leaves that
                // ID for the throw below; if goal_txt_add_goal_sheet is absent, the chain stops
                // there and the message carries its resource name. The constraint layout and the
                // two text views are required but not kept in the binding. A view of the wrong
                // type throws ClassCastException from the as cast instead of counting as missing.
                var missingId = R.id.cancel_btn_add_goal_sheet
                val cancelButton = ViewFinder.findChildViewById(R.id.cancel_btn_add_goal_sheet, view) as MaterialButton?
                if (cancelButton != null) {
                    missingId = R.id.change_goal_cl_add_goal_sheet
                    if ((ViewFinder.findChildViewById(R.id.change_goal_cl_add_goal_sheet, view) as ConstraintLayout?) != null) {
                        missingId = R.id.goal_txt_add_goal_sheet
                        if ((ViewFinder.findChildViewById(R.id.goal_txt_add_goal_sheet, view) as TextView?) != null) {
                            missingId = R.id.goal_unit_txt
                            if ((ViewFinder.findChildViewById(R.id.goal_unit_txt, view) as TextView?) != null) {
                                missingId = R.id.goal_val_e_txt
                                val goalValue = ViewFinder.findChildViewById(R.id.goal_val_e_txt, view) as EditText?
                                if (goalValue != null) {
                                    missingId = R.id.save_btn_add_goal_sheet
                                    val saveButton = ViewFinder.findChildViewById(R.id.save_btn_add_goal_sheet, view) as MaterialButton?
                                    if (saveButton != null) {
                                        // The layout root itself must be a ConstraintLayout or
                                        // this cast throws; the same holds for kinds 7, 9 and 14.
                                        val root = view as ConstraintLayout
                                        return GoalSheetBinding(root, cancelButton, goalValue, saveButton)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                return createSheetDialog()
            }
            5 -> {
                runAction()
                return Unit
            }
            6 -> {
                // Each call creates a new PreferenceStore on the fragment's context, as kinds 12
                // and 13 do for their helpers.
                return PreferenceStore(fragment.requireContext())
            }
            7 -> {
                // Same fail-fast pattern as kind 3: the layout must hold both buttons, both text
                // views and the rating bar, and the text views are checked but not passed to
                // RatingDialogBinding.
                val view = fragment.layoutInflater.inflate(R.layout.rate_us_sheet, null, false)
                var missingId = R.id.later_btn
                val laterButton = ViewFinder.findChildViewById(R.id.later_btn, view) as MaterialButton?
                if (laterButton != null) {
                    missingId = R.id.rate_us_btn
                    val rateUsButton = ViewFinder.findChildViewById(R.id.rate_us_btn, view) as MaterialButton?
                    if (rateUsButton != null) {
                        missingId = R.id.rate_us_desc
                        if ((ViewFinder.findChildViewById(R.id.rate_us_desc, view) as TextView?) != null) {
                            missingId = R.id.rate_us_title
                            if ((ViewFinder.findChildViewById(R.id.rate_us_title, view) as TextView?) != null) {
                                missingId = R.id.rating_bar
                                val ratingBar = ViewFinder.findChildViewById(R.id.rating_bar, view) as RatingBar?
                                if (ratingBar != null) {
                                    val root = view as ConstraintLayout
                                    return RatingDialogBinding(root, laterButton, rateUsButton, ratingBar)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            8 -> {
                return createSheetDialog()
            }
            9 -> {
                // Checks eight views in order; only the cancel button, save button and seek bar go
                // into SeekBarSheetBinding, while the five text views are presence checks only.
                val view = fragment.layoutInflater.inflate(R.layout.sensitivity_settings_sheet, null, false)
                var missingId = R.id.cancel_btn_add_weight_sheet
                val cancelButton = ViewFinder.findChildViewById(R.id.cancel_btn_add_weight_sheet, view) as MaterialButton?
                if (cancelButton != null) {
                    missingId = R.id.high_txt_add_sensitivity_sheet
                    if ((ViewFinder.findChildViewById(R.id.high_txt_add_sensitivity_sheet, view) as TextView?) != null) {
                        missingId = R.id.low_txt_add_sensitivity_sheet
                        if ((ViewFinder.findChildViewById(R.id.low_txt_add_sensitivity_sheet, view) as TextView?) != null) {
                            missingId = R.id.medium_txt_add_sensitivity_sheet
                            if ((ViewFinder.findChildViewById(R.id.medium_txt_add_sensitivity_sheet, view) as TextView?) != null) {
                                missingId = R.id.save_btn_add_weight_sheet
                                val saveButton = ViewFinder.findChildViewById(R.id.save_btn_add_weight_sheet, view) as MaterialButton?
                                if (saveButton != null) {
                                    missingId = R.id.seekbar_sensitivity_sheet
                                    val seekBar = ViewFinder.findChildViewById(R.id.seekbar_sensitivity_sheet, view) as SeekBar?
                                    if (seekBar != null) {
                                        missingId = R.id.sensitivity_info_txt_add_sensitivity_sheet
                                        if ((ViewFinder.findChildViewById(R.id.sensitivity_info_txt_add_sensitivity_sheet, view) as TextView?) != null) {
                                            missingId = R.id.sensitivity_txt_add_sensitivity_sheet
                                            if ((ViewFinder.findChildViewById(R.id.sensitivity_txt_add_sensitivity_sheet, view) as TextView?) != null) {
                                                val root = view as ConstraintLayout
                                                return SeekBarSheetBinding(root, cancelButton, saveButton, seekBar)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                return createSheetDialog()
            }
            11 -> {
                runAction()
                return Unit
            }
            12 -> {
                return AppPreferences(fragment.requireContext())
            }
            13 -> {
                return ContextDialogView(fragment.requireContext())
            }
            14 -> {
                val view = fragment.layoutInflater.inflate(R.layout.weight_settings_sheet, null, false)
                var missingId = R.id.cancel_btn_add_weight_sheet
                // Here the buttons are looked up as plain Button; of the eight views checked, six
                // go into WeightSheetBinding, and the constraint layout and
                // weight_txt_add_weight_sheet are only checked.
                val cancelButton = ViewFinder.findChildViewById(R.id.cancel_btn_add_weight_sheet, view) as Button?
                if (cancelButton != null) {
                    missingId = R.id.change_weight_cl_add_weight_sheet
                    if ((ViewFinder.findChildViewById(R.id.change_weight_cl_add_weight_sheet, view) as ConstraintLayout?) != null) {
                        missingId = R.id.kg_btn_add_weight
                        val kgBox = ViewFinder.findChildViewById(R.id.kg_btn_add_weight, view) as CheckBox?
                        if (kgBox != null) {
                            missingId = R.id.lbs_btn_add_weight
                            val lbsBox = ViewFinder.findChildViewById(R.id.lbs_btn_add_weight, view) as CheckBox?
                            if (lbsBox != null) {
                                missingId = R.id.save_btn_add_weight_sheet
                                val saveButton = ViewFinder.findChildViewById(R.id.save_btn_add_weight_sheet, view) as Button?
                                if (saveButton != null) {
                                    missingId = R.id.weight_txt_add_weight_sheet
                                    if ((ViewFinder.findChildViewById(R.id.weight_txt_add_weight_sheet, view) as TextView?) != null) {
                                        missingId = R.id.weight_unit_txt
                                        val unitText = ViewFinder.findChildViewById(R.id.weight_unit_txt, view) as TextView?
                                        if (unitText != null) {
                                            missingId = R.id.weight_val_e_txt
                                            val weightValue = ViewFinder.findChildViewById(R.id.weight_val_e_txt, view) as EditText?
                                            if (weightValue != null) {
                                                val root = view as ConstraintLayout
                                                return WeightSheetBinding(root, cancelButton, kgBox, lbsBox, saveButton, unitText, weightValue)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> return createSheetDialog()
        }
    }

    /**
     * Performs the side effect for kinds 0, 1, 2 and 5; any other kind, including 11, which invoke
     * routes here, falls to the share branch. Kinds 1 and 2 call requireContext, which throws if
     * the fragment is detached.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                NavigationHelper.navController(fragment).navigate(
                    R.id.action_profile_menu_to_historyFragment, //this is the id of fragment you want to move on
                    null,
                    null
                )
            }
            1 -> {
                // The event is logged only when the host is a HomeActivity; under any other host
                // the dialog still opens.
                val activity = fragment.activity
                if (activity is HomeActivity) {
                    activity.logEvent("menu_reset_clicked")
                }
                val binding = DialogBinding.inflateResetDialog(fragment.layoutInflater)
                val builder = AlertDialog.Builder(fragment.requireContext()).setView(binding.rootLayout)
                val dialog = builder.create()
                // Back presses and outside taps do not close it, so the user has to pick one of
                // the two buttons.
                dialog.setCancelable(false)
                // ColorDrawable(0) is fully transparent, so the inflated layout's own shape shows
                // instead of the default dialog background.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                binding.primaryButton.setOnClickListener { dialog.dismiss() }
                // Here the second (reset) button performs the reset and the first (cancel) button
                // only dismisses.
                binding.secondaryButton.setOnClickListener { ProfileFragment.resetSteps(fragment, dialog) }
                dialog.show()
            }
            2 -> {
                val binding = DialogBinding.inflateTurnOffDialog(fragment.layoutInflater)
                val builder = AlertDialog.Builder(fragment.requireContext()).setView(binding.rootLayout)
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                binding.primaryButton.setOnClickListener { dialog.dismiss() }
                // Built like kind 1 on the turn-off dialog; it calls resetStepsData instead of
                // resetSteps.
                binding.secondaryButton.setOnClickListener { ProfileFragment.resetStepsData(fragment, dialog) }
                dialog.show()
            }
            5 -> {
                // Hands the fragment to IkemeAdsManager.loadIkemInterAd; nothing else happens for
                // this kind.
                IkemeAdsManager.loadIkemInterAd(fragment)
            }
            else -> {
                // With no activity attached, sharing is skipped silently.
                val activity: Context? = fragment.activity
                if (activity != null) {
                    // Reads the stored referral code, defaulting to an empty string, and appends
                    // it to a store link built from this app's package name.
                    val referralCode =
                        fragment.editorHolder.prefs.getString("referralCode", "").toString()
                    Log.i(
                        "REFERRAL_TAG",
                        "shareAppListener: referral link is https://play.google.com/store/apps/details?id=" +
                                activity.packageName + "&referralCode=" + referralCode
                    )
                    if (activity is HomeActivity) {
                        activity.logEvent("settings_share_app_clicked")
                    }
                    // An ACTION_SEND intent with plain text, carrying a subject and the message as
                    // extras.
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", "Pedometer")
                    // trimIndent drops the empty first line and the space-only last line. The
                    // message line has no indent, so nothing else is cut, and the text still
                    // begins and ends with a line of spaces.
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        ("\n                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" +
                                activity.packageName + "&referralCode=" + referralCode +
                                "\n              \n                ").trimIndent()
                    )
                    // The chooser shows the app picker, titled choose one, each time rather than
                    // reusing a default handler.
                    fragment.startActivity(Intent.createChooser(intent, "choose one"))
                }
            }
        }
    }
}
