package app.challenges.ui

import androidx.recyclerview.widget.RecyclerView
import bindings.BindingHolder

/** One glass row of WaterChallengesAdapter. */
class WaterViewHolder(val binding: BindingHolder) : RecyclerView.ViewHolder(binding.root)
