/*
 * Shows completed challenges as medal cards in a RecyclerView. updateData replaces the item list
 * and redraws. onBindViewHolder picks a medal drawable from the challenge's uniqueId, fills in the
 * name and end date, and gives both buttons a MedalClickListener. Each listener carries the medal,
 * this adapter and action 0 or 1. onCreateViewHolder inflates all_medals_layout and looks up five
 * child views, throwing a NullPointerException if any is missing.
 */
package app.challenges.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.pedometer.models.CompletedChallengeModel
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

import androidx.appcompat.widget.d0_2

import kotlin.jvm.internal.DateUtils

import app.views.ViewLookup

class MedalsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: MedalActionListener? = null
    /**
     * Holds the rows for getItemCount and onBindViewHolder. updateData copies elements into it, so
     * later changes to the caller's list are not seen until updateData runs again.
     */
    val items: ArrayList<CompletedChallengeModel> = ArrayList()

    /** Shows these medals in place of the current rows. */
    fun updateData(medals: List<CompletedChallengeModel>) {
        // Clearing comes first, so calling updateData with this adapter's own items list empties
        // it: clear removes everything, and addAll then has nothing to copy.
        items.clear()
        items.addAll(medals)
        // Redraws every row, since any row may now hold a different medal.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentMedal = items[position]
        // The cast holds because onCreateViewHolder only ever returns MedalViewHolder.
        val binding = (holder as MedalViewHolder).binding
        // With a null uniqueId, the image is not set during this bind.
        if (currentMedal.uniqueId != null) {
            val itemType = currentMedal.uniqueId!!
            // Ids match exactly: b1 to b6, p1 to p6 and w1 to w4 each pick their own drawable. Any
            // other id sets no image, so a recycled holder keeps the image from its previous bind.
            when (itemType) {
                "b1" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.five_five_begin_medal)
                    )
                }

                "b2" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.three_seven_begin_medal)
                    )
                }

                "b3" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.ten_seven_begin_medal)
                    )
                }

                "b4" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.eight_four_begin_medal)
                    )
                }

                "b5" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.two_half_six_begin_medal)
                    )
                }

                "b6" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.fifteen_ten_begin_medal)
                    )
                }

                "p1" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.six_seven_pro_medal)
                    )
                }

                "p2" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.ten_five_pro_medal)
                    )
                }

                "p3" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.twenty_seven_pro_medal)
                    )
                }

                "p4" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.sixteen_four_pro_medal)
                    )
                }

                "p5" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.five_six_pro_medal)
                    )
                }

                "p6" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.thirty_ten_pro_medal)
                    )
                }

                "w1" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.daily_water_medal)
                    )
                }

                "w2" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.no_soda_medal)
                    )
                }

                "w3" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.glass_before_meal_medal)
                    )
                }

                "w4" -> {
                    (binding.e as ImageView).setImageDrawable(
                        holder.itemView.context.getDrawable(R.drawable.herbal_tea_medal)
                    )
                }
            }
        }

        (binding.d as TextView).text = currentMedal.name
        (binding.c as TextView).text = if (currentMedal.challengeProgressEndDate != null)
            // The end date is converted with toLong and formatted by DateUtils.formatMillisAsDate;
            // a null end date sets the date text to null.
            DateUtils.formatMillisAsDate(currentMedal.challengeProgressEndDate!!.toLong())
        else null

        (binding.b as MaterialButton).setOnClickListener(MedalClickListener(currentMedal, this, 0))
        (binding.f as MaterialButton).setOnClickListener(MedalClickListener(currentMedal, this, 1))
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.all_medals_layout,
            parent,
            false
        )

        // Look up each child view in turn; the first one missing is reported by its resource name
        var missingId = R.id.details_btn
        // Example: if details_btn is found but medal_date_achv is not, missingId already points to
        // medal_date_achv, and the exception names it.
        val detailsButton = ViewLookup.findChildViewById(R.id.details_btn, view) as MaterialButton?
        if (detailsButton != null) {
            missingId = R.id.medal_date_achv
            val dateText = ViewLookup.findChildViewById(R.id.medal_date_achv, view) as TextView?
            if (dateText != null) {
                missingId = R.id.medal_name_achv
                val nameText = ViewLookup.findChildViewById(R.id.medal_name_achv, view) as TextView?
                if (nameText != null) {
                    missingId = R.id.medal_rect_achv
                    val medalImage = ViewLookup.findChildViewById(R.id.medal_rect_achv, view) as ImageView?
                    if (medalImage != null) {
                        missingId = R.id.share_btn
                        val shareButton = ViewLookup.findChildViewById(R.id.share_btn, view) as MaterialButton?
                        if (shareButton != null) {
                            // The cast runs only after all five views are found, and throws
                            // ClassCastException if the layout's root is not a ConstraintLayout.
                            val layout = view as ConstraintLayout
                            return MedalViewHolder(
                                d0_2(medalImage, dateText, nameText, layout, detailsButton, shareButton)
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId then holds the id of that first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
