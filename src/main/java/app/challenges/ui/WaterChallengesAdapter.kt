/*
 * Shows water challenge glasses in a RecyclerView, one row per WaterChallengeModel. The row text
 * is its amount and units, and the image shows whether it is selected. submitList copies glasses
 * into items without redrawing. waterAmount and waterGoal can only be changed through their setter
 * functions.
 */
package app.challenges.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.pedometer.models.WaterChallengeModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

import bindings.BindingHolder

import app.views.ViewLookup

class WaterChallengesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows read by getItemCount and onBindViewHolder; only submitList changes it.
     */
    val items: ArrayList<WaterChallengeModel> = ArrayList()

    /** The challenge's glass amount and its goal, as the day's completion hands them over. */
    var waterAmount: Int? = null
        private set
    var waterGoal: Int? = null
        private set

    fun setWaterAmount(amount: Int?) {
        waterAmount = amount
    }

    fun setWaterGoal(goal: Int?) {
        waterGoal = goal
    }

    /** Shows these glasses in place of the current ones; the caller redraws the list. */
    fun submitList(glasses: List<WaterChallengeModel>) {
        // The identity check skips calls that pass this adapter's own list; otherwise clear would
        // empty it and addAll would copy nothing.
        if (glasses !== items) {
            items.clear()
            items.addAll(glasses)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as WaterViewHolder).binding
        val waterChallengeModel = items[position]
        // Example: amount 250 and units "ml" give the text "250 ml".
        binding.waterText.text = waterChallengeModel.amount.toString() + " " + waterChallengeModel.units
        // Both branches set an image, so a recycled row never keeps the previous row's state.
        if (waterChallengeModel.isSelected) {
            binding.waterImage.setImageResource(R.drawable.checked_water)
        } else {
            binding.waterImage.setImageResource(R.drawable.unchecked_water)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.water_challenge_layout, parent, false)
        // The root is cast before any lookup, so a wrong root type throws ClassCastException
        // before a missing child can be reported.
        val layout = view as ConstraintLayout

        // Look up each child view in turn; the first one missing is reported by its resource name
        var missingId = R.id.water_image
        val waterImage = ViewLookup.findChildViewById(R.id.water_image, view) as ImageView?
        if (waterImage != null) {
            missingId = R.id.water_text
            val waterText = ViewLookup.findChildViewById(R.id.water_text, view) as TextView?
            if (waterText != null) {
                return WaterViewHolder(BindingHolder(layout, layout, waterImage, waterText, 10))
            }
        }
        // Reached only when a lookup returns null; missingId names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
