/*
 * Shows the submitted list of water entries, one glass image and amount text per row. ListAdapter
 * diffs each new list against the previous one off the main thread and updates only the rows that
 * changed.
 */
package app.challenges.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.pedometer.models.AddWaterModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Today's cups on the home screen's water card: one glass and its amount per entry. */
class WaterAdapter : ListAdapter<AddWaterModel, WaterAdapter.CupViewHolder>(CupDiff) {

    class CupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val glass: ImageView = view.requireViewById(R.id.water_item_glass)
        val amount: TextView = view.requireViewById(R.id.water_item_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_water_item, parent, false)
        return CupViewHolder(view)
    }

    override fun onBindViewHolder(holder: CupViewHolder, position: Int) {
        val cup = getItem(position)
        holder.glass.setImageResource(cup.waterImage)
        holder.amount.text = cup.waterValue
    }

    private object CupDiff : DiffUtil.ItemCallback<AddWaterModel>() {
        /**
         * Entries with equal ids count as the same row, so an entry whose fields changed is
         * rebound in place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: AddWaterModel, newItem: AddWaterModel): Boolean = oldItem.id == newItem.id

        /**
         * Contents are compared with equals, and any difference it reports makes that row rebind.
         */
        override fun areContentsTheSame(oldItem: AddWaterModel, newItem: AddWaterModel): Boolean = oldItem == newItem
    }
}
