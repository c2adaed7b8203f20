/*
 * Click handler for a started drink challenge. It updates the card binding and launches a fragment
 * routine, chosen by the action code given at construction. Actions 0 and 1 branch again on the
 * challenge's uniqueId. Action 0 records a miss with a dark red indicator and a cancel icon, and
 * action 1 records a success. Both hide the task controls and show the completed button. Action 2
 * and any other value only launch loading routines. Each coroutine is started in a new IO scope
 * that has no link to the fragment's lifecycle.
 */
package app.challenges2

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.DistanceSample
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance handles a single action for its whole life; reuse it with a different code to get a
 * different behavior.
 */
class WaterChallengeClickListener (
    private val fragment: StartedChallengeFragment,
    private val binding: DistanceSample,
    private val action: Int // selects which of the click handlers below runs
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Inside with(fragment) and with(binding), view names resolve on the binding,
                // while getString, resources and the launched routines resolve on the fragment.
                with(fragment) {
                    // Only the ids w2, w3 and w4 are handled; any other id or a null challengeData
                    // makes the click do nothing.
                    when (challengeData?.uniqueId) {
                        "w2" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            // Unlike w3 and w4, the w2 miss path hides the add-entry button.
                            addEntryBtn.visibility = View.GONE
                            // Miss paths use this fixed dark red indicator; the w3 and w4 success
                            // paths use the theme's primaryColor.
                            progressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                            challengeText.text = getString(R.string.soda_today)
                            statusIcon.setImageResource(R.drawable.cancel)
                            // The view changes above are applied on the click thread before the
                            // background routine starts, so the screen shows the new state right
                            // away.
                            CoroutineScope(Dispatchers.IO).launch {
                                startedChallengeResetCoroutine()
                            }
                        }

                        "w3" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            addEntryBtn.visibility = View.VISIBLE
                            challengeText.text = getString(R.string.no_glass_of_water_before_meal)
                            // Miss text is set to 12sp and success text to 14sp; both w2 paths
                            // leave the text size unchanged.
                            challengeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            statusIcon.setImageResource(R.drawable.cancel)
                            progressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))

                            CoroutineScope(Dispatchers.IO).launch {
                                // Each id calls a different fragment routine for its miss, so
                                // changes to miss handling must be made per id.
                                challengeResetTask()
                            }
                        }

                        "w4" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            addEntryBtn.visibility = View.VISIBLE
                            challengeText.text = getString(R.string.no_herbal_tea_exploration)
                            challengeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            statusIcon.setImageResource(R.drawable.cancel)
                            progressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                            CoroutineScope(Dispatchers.IO).launch {
                                startedChallengeStatusUpdater()
                            }
                        }
                    }
                }
            }

            // Success path. Unlike the miss paths, every routine here receives the binding.
            1 -> {
                with(fragment) {
                    when (challengeData?.uniqueId) {
                        "w2" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            addEntryBtn.visibility = View.VISIBLE
                            challengeText.text = getString(R.string.no_soda_today)
                            // The w2 success path changes neither the status icon nor the
                            // indicator color. It centers the text instead.
                            challengeText.gravity = Gravity.CENTER
                            CoroutineScope(Dispatchers.IO).launch {
                                startedChallengeStepUpdate(binding)
                            }
                        }

                        "w3" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            addEntryBtn.visibility = View.VISIBLE
                            challengeText.text = getString(R.string.glass_of_water_before_meal)
                            challengeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            statusIcon.setImageResource(R.drawable.checked_tick)
                            // The color is resolved through the fragment's resources with no theme
                            // argument.
                            progressIndicator.setIndicatorColor(
                                resources.getColor(
                                    R.color.primaryColor
                                )
                            )
                            CoroutineScope(Dispatchers.IO).launch {
                                startedChallengeUpdateJob(binding)
                            }
                        }

                        "w4" -> with(binding) {
                            countTask.visibility = View.GONE
                            btnHolder.visibility = View.GONE
                            challengeStartedActiveBtn.visibility = View.GONE
                            completedBtn.visibility = View.VISIBLE
                            addEntryBtn.visibility = View.VISIBLE
                            challengeText.text = getString(R.string.herbal_tea_exploration)
                            challengeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            statusIcon.setImageResource(R.drawable.checked_tick)
                            progressIndicator.setIndicatorColor(
                                resources.getColor(
                                    R.color.primaryColor
                                )
                            )
                            CoroutineScope(Dispatchers.IO).launch {
                                challengeProgressUpdateCoroutine(binding)
                            }
                        }
                    }
                }
            }

            // Action 2 changes no views in this listener; it only passes the binding to
            // startedChallengeNextDateLoader in the background.
            2 -> {
                with(fragment) {
                    CoroutineScope(Dispatchers.IO).launch {
                        startedChallengeNextDateLoader(binding)
                    }
                }
            }

            else -> {
                // Any action value other than 0, 1 or 2, including negative values, falls through
                // to this load task.
                with(fragment) {
                    CoroutineScope(Dispatchers.IO).launch {
                        startedChallengeLoadTask(binding)
                    }
                }
            }
        }
    }
}
