package app.challenges.ui

import androidx.appcompat.widget.d0_2
import androidx.recyclerview.widget.RecyclerView

/** One medal row of MedalsAdapter. */
class MedalViewHolder(val binding: d0_2) : RecyclerView.ViewHolder(binding.a)
