package app.repository

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.c0_2
import app.binding.DashboardBinding
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class SugarInfoPopup(private val stage: Int){
    private lateinit var binding: DashboardBinding

    /**
     * Must run before any bind method, because binding is lateinit and reading it earlier throws.
     * Every stage value stores the same binding.
     */
    fun setBinding(b: DashboardBinding) {
        when (stage) {
            0 -> binding = b
            1 -> binding = b
            else -> binding = b
        }
    }

    fun bindLow(context: c0_2) {
        // This cast throws unless sugarInfoPopupHealth sits directly inside a ConstraintLayout.
        // The same holds for the icon casts below.
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#917DE0"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#917DE0"))
            it.layoutParams = iconParams
        }

        binding.sugarInfoIconHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            // Clearing first, then setting startToEnd, places the icon right after the popup, with
            // a 12 px start margin.
            iconParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            iconParams.startToEnd = binding.sugarInfoPopupHealth.id
            iconParams.marginStart = 12
            it.layoutParams = iconParams
        }
        binding.textView6.text = context.resources.getString(R.string.low)
        // Constraining both start and end to layout11 centres the popup over that range segment.
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.layout11.id
        params.endToEnd =  binding.layout11.id
        // The new layoutParams must be reassigned for the constraint changes to be laid out.
        binding.sugarInfoPopupHealth.layoutParams = params
    }

    fun bindNormal(context: c0_2) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#60DE4C"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#60DE4C"))
            it.layoutParams = iconParams
        }
        binding.textView6.text = context.resources.getString(R.string.normal)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.layout12.id
        params.endToEnd =  binding.layout12.id
        binding.sugarInfoPopupHealth.layoutParams = params

    }

    fun bindPreDiabetes(context: c0_2) {
        val params = binding.sugarInfoPopupHealth.layoutParams as ConstraintLayout.LayoutParams
        binding.sugarInfoPopupHealth.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#FFA438"))
        binding.lowerRectSugarHealth.let {
            val iconParams = it.layoutParams as ConstraintLayout.LayoutParams
            it.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#FFA438"))
            it.layoutParams = iconParams
        }
        binding.textView6.text = context.resources.getString(R.string.pre_diabetes)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.layout18.id
        params.endToEnd =  binding.layout18.id
        binding.sugarInfoPopupHealth.layoutParams = params

    }

    fun bindDiabetes(context: c0_2) {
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
            // In this stage the icon sits before the popup, mirroring the low stage.
            iconParams.endToStart = binding.sugarInfoPopupHealth.id
            iconParams.marginEnd = 12
            it.layoutParams = iconParams
        }

        binding.textView6.text = context.resources.getString(R.string.diabetes)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        // Only the end is constrained here, so the popup's end lines up with layout21's end and is
        // not centred.
        params.endToEnd = binding.layout21.id
        binding.sugarInfoPopupHealth.layoutParams = params
    }
}
