/*
 * Moves and recolors a category label popup over a four-stage sugar scale, using the views of a
 * health screen's binding. A caller stores the binding with setBinding, then calls one of four
 * bind methods. Each one tints the popup and the lower rectangle in a single color and sets the
 * label from a string resource. It then re-anchors the popup to that category's container by
 * changing its ConstraintLayout params and assigning them back. Only the low and diabetes variants
 * move the info icon, and they place it on opposite sides of the popup.
 */
package app.repository

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding.FragmentHealthBinding
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class SugarInfoPopup(private val stage: Int){
    lateinit var binding: FragmentHealthBinding
        private set

    /**
     * Every branch stores b, so the result does not depend on stage. This must run before any bind
     * method, because reading the lateinit binding earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setBinding(b: FragmentHealthBinding) {
        when (stage) {
            0 -> binding = b
            1 -> binding = b
            else -> binding = b
        }
    }

    fun bindLow(context: FragmentActivity) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#917DE0"))
        // Assigning the same params object back changes no constraint, but it makes the view
        // request a new layout pass.
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#917DE0"))
            it.layoutParams = iconParams
        }

        binding.sugarInfoIconHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            // The icon is chained to the popup's end edge with a 12 px start margin, so it sits
            // just after the popup.
            iconParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            iconParams.startToEnd = binding.sugarInfoPopupHealth.id
            iconParams.marginStart = 12
            it.layoutParams = iconParams
        }
        binding.sugarInfoTextHealth.text = context.resources.getString(R.string.low)
        // Both anchors are cleared and then set to the low container, which centers the popup
        // horizontally over it. Assigning the params back at the end is what applies the change.
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.lowSugarClHealth.id
        params.endToEnd =  binding.lowSugarClHealth.id
        binding.sugarInfoPopupHealth.layoutParams = params
    }

    fun bindNormal(context: FragmentActivity) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#60DE4C"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#60DE4C"))
            it.layoutParams = iconParams
        }
        // Unlike bindLow and bindDiabetes, this leaves the info icon's constraints as the previous
        // bind call set them.
        binding.sugarInfoTextHealth.text = context.resources.getString(R.string.normal)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.normalSugarClHealth.id
        params.endToEnd =  binding.normalSugarClHealth.id
        binding.sugarInfoPopupHealth.layoutParams = params

    }

    fun bindPreDiabetes(context: FragmentActivity) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#FFA438"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#FFA438"))
            it.layoutParams = iconParams
        }
        // As in bindNormal, the icon keeps its earlier position, and the popup is centered over
        // the pre-diabetes container.
        binding.sugarInfoTextHealth.text = context.resources.getString(R.string.pre_diabetes)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.preDiaClHealth.id
        params.endToEnd =  binding.preDiaClHealth.id
        binding.sugarInfoPopupHealth.layoutParams = params

    }

    fun bindDiabetes(context: FragmentActivity) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#EA5353"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#EA5353"))
            it.layoutParams = iconParams
        }
        binding.sugarInfoIconHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            iconParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            // The icon's start link is cleared and it is chained before the popup's start edge
            // with a 12 px end margin, the mirror of bindLow.
            iconParams.endToStart = binding.sugarInfoPopupHealth.id
            iconParams.marginEnd = 12
            it.layoutParams = iconParams
        }

        binding.sugarInfoTextHealth.text = context.resources.getString(R.string.diabetes)
        // startToStart stays UNSET and only endToEnd is set, so the popup aligns to the end edge
        // of sugarInfoClHealth instead of being centered over one container.
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = binding.sugarInfoClHealth.id
        binding.sugarInfoPopupHealth.layoutParams = params
    }
}
