/*
 * Builds one of two UI objects on demand. Kind 8 gives an achievements list adapter bound to the
 * fragment's context. Any other kind gives a feedback screen binding, made by inflating
 * fragment_feedback and resolving its child views. The feedback path inflates the layout, runs a
 * fixed sequence of ID lookups through ViewLookup that each fail fast, and then calls the binding
 * constructor. A FeedbackBinding is therefore returned only after every looked-up view was found
 * with the expected type. Both constructor values are read-only and are read again on each call,
 * so every invocation inflates a fresh layout.
 */
package app.dispatch2

import achievements.AchievementsAdapter

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.views.ViewLookup

import com.example.pedometer.ui.fragments.profile.AchievementsFragment
import com.example.pedometer.ui.fragments.profile.FeedbackFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

import databinding.FeedbackBinding

import kotlin.jvm.internal.Lambda

/**
 * One no-argument function that dispatches on kind: each kind casts target to its own type, so a
 * target that does not match its kind fails with ClassCastException when invoked. The app builds
 * it with kinds 8 (achievements) and 9 (feedback); any other kind falls through to the else
 * branch, which casts to FeedbackFragment. The merged kinds that nothing builds are in
 * SwitchedFunctionKinds.
 */
class SwitchedFunction(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * The result is typed Any?, so the caller must cast it to AchievementsAdapter or
     * FeedbackBinding according to the kind it passed, and nothing is cached between calls.
     */
    override fun invoke(): Any? {
        when (kind) {
            8 -> {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run while the fragment has a host.
                return AchievementsAdapter((target as AchievementsFragment).requireContext())
            }

            else -> {
                // With a null root and attachToRoot false, the inflated view is a detached tree
                // with no parent, so whoever receives the binding has to attach its root.
                val layoutInflaterInvoke4 = (target as FeedbackFragment).layoutInflater.inflate(
                    R.layout.fragment_feedback,
                    null,
                    false
                )

                // This pattern repeats for every ID below. The lookup result is cast to a nullable
                // type, so a view of the wrong class throws ClassCastException. An absent view
                // falls to the elvis branch and throws NullPointerException, whose message carries
                // the full resource name in the form package:id/add_attachment_text.
                val addAttachmentText = ViewLookup.findChildViewById(R.id.add_attachment_text, layoutInflaterInvoke4)
                val textView9 = addAttachmentText as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.add_attachment_text))

                val attachmentCard = ViewLookup.findChildViewById(R.id.attachment_card, layoutInflaterInvoke4)
                val constraintLayout5 = attachmentCard as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.attachment_card))

                // This view is checked for presence and type only and its result is not kept, yet
                // a missing attachment_layout still aborts the build here.
                ViewLookup.findChildViewById(R.id.attachment_layout, layoutInflaterInvoke4) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.attachment_layout))

                val attachmentRecyclerView =
                    ViewLookup.findChildViewById(R.id.attachment_recycler_view, layoutInflaterInvoke4)
                // The attachments recycler view is kept and becomes the binding's third argument.
                val recyclerView = attachmentRecyclerView as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.attachment_recycler_view))

                ViewLookup.findChildViewById(R.id.attachment_text, layoutInflaterInvoke4) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.attachment_text))

                val backIconToolbarFeedback =
                    ViewLookup.findChildViewById(R.id.back_icon_toolbar_feedback, layoutInflaterInvoke4)
                val imageView5 = backIconToolbarFeedback as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.back_icon_toolbar_feedback))

                // Each of the eight chips, chip1 through chip8, is required. Lookups run in source
                // order, so the exception names the first missing ID and later IDs are never
                // checked.
                val chip1 = ViewLookup.findChildViewById(R.id.chip1, layoutInflaterInvoke4)
                val chip = chip1 as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip1))

                val chip2Obj = ViewLookup.findChildViewById(R.id.chip2, layoutInflaterInvoke4)
                val chip2 = chip2Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip2))

                val chip3Obj = ViewLookup.findChildViewById(R.id.chip3, layoutInflaterInvoke4)
                val chip3 = chip3Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip3))

                val chip4Obj = ViewLookup.findChildViewById(R.id.chip4, layoutInflaterInvoke4)
                val chip4 = chip4Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip4))

                val chip5Obj = ViewLookup.findChildViewById(R.id.chip5, layoutInflaterInvoke4)
                val chip5 = chip5Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip5))

                val chip6Obj = ViewLookup.findChildViewById(R.id.chip6, layoutInflaterInvoke4)
                val chip6 = chip6Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip6))

                val chip7Obj = ViewLookup.findChildViewById(R.id.chip7, layoutInflaterInvoke4)
                val chip7 = chip7Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip7))

                val chip8Obj = ViewLookup.findChildViewById(R.id.chip8, layoutInflaterInvoke4)
                val chip8 = chip8Obj as Chip?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.chip8))

                ViewLookup.findChildViewById(R.id.details_card, layoutInflaterInvoke4) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.details_card))

                val detailsEditText = ViewLookup.findChildViewById(R.id.details_edit_text, layoutInflaterInvoke4)
                // details_edit_text must be an EditText and is passed to the binding as its fifth
                // argument.
                val editText2 = detailsEditText as EditText?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.details_edit_text))

                ViewLookup.findChildViewById(R.id.details_text, layoutInflaterInvoke4) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.details_text))

                val feedbackToolBar =
                    ViewLookup.findChildViewById(R.id.feedback_tool_bar, layoutInflaterInvoke4)
                // This cast expects the androidx.appcompat Toolbar, so a framework
                // android.widget.Toolbar in the layout would throw ClassCastException here.
                val toolbarObj = feedbackToolBar as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.feedback_tool_bar))

                ViewLookup.findChildViewById(R.id.problems_card, layoutInflaterInvoke4) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.problems_card))

                val problemsChipGroup =
                    ViewLookup.findChildViewById(R.id.problems_chip_group, layoutInflaterInvoke4)
                // The problems group must be a ChipGroup and becomes the binding's sixth argument.
                val chipGroup = problemsChipGroup as ChipGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.problems_chip_group))

                ViewLookup.findChildViewById(R.id.problems_text, layoutInflaterInvoke4) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.problems_text))

                val submitBtn = ViewLookup.findChildViewById(R.id.submit_btn, layoutInflaterInvoke4)
                // submit_btn is the last view checked and must be a MaterialButton. It becomes the
                // final argument.
                val materialButton3 = submitBtn as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke4.resources.getResourceName(R.id.submit_btn))

                // The root cast to ConstraintLayout runs only after every lookup succeeded, so a
                // missing child is reported before a wrong root type would be. The seven arguments
                // are positional, matched to FeedbackBinding's parameters by order: root,
                // attachment card, recycler view, back icon, details field, chip group, submit
                // button.
                return FeedbackBinding(
                    layoutInflaterInvoke4 as ConstraintLayout,
                    constraintLayout5,
                    recyclerView,
                    imageView5,
                    editText2,
                    chipGroup,
                    materialButton3
                )
            }

        }
    }
}
