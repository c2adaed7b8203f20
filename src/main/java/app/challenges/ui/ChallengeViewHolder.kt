package app.challenges.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChallengeCardBinding

/**
 * One ongoing challenge card of ChallengesHolderAdapter.
 */
class ChallengeViewHolder(val binding: ChallengeCardBinding) : RecyclerView.ViewHolder(binding.root)
