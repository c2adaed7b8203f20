/*
 * Binds challenge records to card rows in a RecyclerView, working out a completion percentage for
 * each card and deciding whether the challenge is completed, failed or still running. Data enters
 * through updateChallenges, which replaces the shared items list. onBindViewHolder then reads one
 * model, picks a formula by uniqueId, and writes the percent to the card's text and progress bar.
 * It persists status changes through challengeRepo, and failed challenges also go to
 * daysRepo.updateChallengeData on a background coroutine. For the six-id step branch, the whole
 * decision runs off the main thread after a day lookup in daysRepo, and card clicks are forwarded
 * to listener with the bound model.
 */
package app.challenges.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChallengeCardBinding
import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import data.ChallengeSchemaImpl
import kotlin.jvm.internal.AppDateUtils.formatDateFromMillis
import kotlin.jvm.internal.AppDateUtils.getTodayDate
import kotlin.jvm.internal.AppDateUtils.isStartAfterEnd
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ChallengeDataHelper

/**
 * The context is only captured by the two lazy repositories below, so neither repository is built
 * until a bind first needs it.
 */
class ChallengesHolderAdapter(context: Context) : RecyclerView.Adapter<ChallengeViewHolder>() {

    /**
     * Kotlin's default lazy mode is synchronized, so a first access from a Default-dispatcher
     * coroutine and one from the main thread still yield a single instance.
     */
    private val challengeRepoLazy = lazy { ChallengeSchemaImpl(context) }
    val challengeRepo: ChallengeSchemaImpl get() = challengeRepoLazy.value

    private val daysRepoLazy = lazy { ChallengeDataHelper(context) }
    private val daysRepo: ChallengeDataHelper get() = daysRepoLazy.value


    var listener: ChallengesFragmentCallback? = null
    /**
     * Public and mutable; code that edits it directly instead of through updateChallenges must
     * also notify the adapter itself.
     */
    val items= ArrayList<ChallengesDataModel>()

    /**
     * Clears before adding, so passing the same list that is already shown, or an empty list,
     * leaves the adapter empty or with the new contents only; every row is then redrawn.
     */
    fun updateChallenges(challengesList: List<ChallengesDataModel>) {
        items.clear()
        items.addAll(challengesList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val challengesDataModel = items[position]

        val binding = holder.binding

        binding.topTxtChallengeCard.text = challengesDataModel.name

        // Replaces the text set just above, so the card shows the result of this call rather than
        // the raw name.
        binding.topTxtChallengeCard.text = q_2.getChallengeTitle(holder.itemView.context, challengesDataModel.name.toString())

        binding.mainTextChallengeCard.text = challengesDataModel.challengeSteps


        binding.btmDaysTxtChallengeCard.text = challengesDataModel.challengeDays

        // Any other type, including null, falls through to the third style.
        if (challengesDataModel.challengeType == "beginners") {
            binding.startClChallengeCard.setBackgroundResource(R.drawable.steps_bg_small)
            binding.btmDaysTxtChallengeCard.setBackgroundResource(R.drawable.green_bg_challenge)
        } else if (challengesDataModel.challengeType == "pro") {
            binding.startClChallengeCard.setBackgroundResource(R.drawable.calories_bg_small)
            binding.btmDaysTxtChallengeCard.setBackgroundResource(R.drawable.brown_bg_challenge)
        } else {
            binding.startClChallengeCard.setBackgroundResource(R.drawable.water_bg_small)
            binding.btmDaysTxtChallengeCard.setBackgroundResource(R.drawable.blue_bg_challenge)
        }


        // when different ones present in same number of days
        // like step one needs steps in digit inside steps and other one uses as days
        when (challengesDataModel.uniqueId) {
            "w1" -> {
                // toInt throws if the stored progress string is not a whole number.
                val progress =
                    challengesDataModel.challengeProgressSteps?.toInt() // Convert progress to int
                val waterGoal =
                    challengesDataModel.waterGoal?.toInt() // Convert water goal to int

                // Integer percent, truncated: progress 1500 with goal 2000 gives 150000 / 2000 =
                // 75; a goal of 0 makes this Int division throw.
                val progressPercent =
                    waterGoal?.let { goal -> progress?.times(100)?.div(goal) }

                Log.i("TAG_PROGRESS", "progress: $progress goal: $waterGoal progressPercent: $progressPercent")

                // Update progress text and progress bar
                binding.progressTxtChallengeCard.text =
                    "$progressPercent% completed"
                // When either value is null the text above prints "null% completed" and the bar
                // keeps whatever progress it had from a previous bind.
                if (progressPercent != null) {
                    binding.updateChallengeStatusStatement.progress =
                        progressPercent
                }

                // Get the end date as a string
                val progressEndDate = challengesDataModel.challengeProgressEndDate
                // The end date is kept as millis on the model and turned into a string, so it can
                // be compared with getTodayDate() through isStartAfterEnd.
                val endDateString = progressEndDate?.let { formatDateFromMillis(it) }


                // Check if the challenge is completed
                if (progressPercent != null && progressPercent >= 100) {
                    // Runs on every bind of a finished card, so scrolling it back into view writes
                    // the same status again; here the write happens on the main thread.
                    binding.progressTxtChallengeCard.text = "Completed"
                    if (challengesDataModel.uniqueId != null) {
                        challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                            challengesDataModel.uniqueId!!,
                            challengeStatus = "Completed",
                        )
                    }
                } else {
                    // Check if the end date is before the start date, which indicates an invalid or incomplete challenge
                    if (endDateString != null && isStartAfterEnd(
                            getTodayDate(), endDateString
                        ) && progressPercent != null && progressPercent < 100
                    ) {
                        binding.progressTxtChallengeCard.text = "Failed"
                        // The model is changed in memory before updateChallengeData receives it
                        // below, so the background call sees the status "Left".
                        challengesDataModel.challengeStatus = "Left"
                        binding.updateChallengeStatusStatement.progressTintList =
                            holder.itemView.context.resources.getColorStateList(R.color.danger)
                        if (challengesDataModel.uniqueId != null) {
                            challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                challengesDataModel.uniqueId!!,
                                challengeStatus = "Left",
                            )
                        }

                        // A new scope is made for each call and is not tied to the view or the
                        // adapter, so the update is not cancelled when the row is recycled.
                        CoroutineScope(Dispatchers.Default).launch {
                            daysRepo.updateChallengeData(
                                holder.itemView.context,
                                challengesDataModel,
                            )
                        }
                    }
                }
            }


            "p1", "p4", "p5", "b2", "b4", "b5" -> {
                // These six ids measure the step goal over the whole challenge length, unlike the
                // else branch, which uses the per-day figure alone.
                val progressDigits =
                    challengesDataModel.challengeProgressSteps?.toInt()
                val numericPart =
                    challengesDataModel.challengeSteps?.replace("[^\\d.]".toRegex(), "")
                println("progress: $progressDigits numericPart: $numericPart")
                // Example: challengeSteps "5k" and challengeDays "7 Days" give 5.0 * 1000 * 7 =
                // 35000; challengeDays must contain at least one digit or toInt throws on this
                // main-thread path.
                val stepGoal =
                    numericPart?.toDouble()?.times(1000)?.times(
                        challengesDataModel.challengeDays!!.filter { it.isDigit() }.toInt()
                    )
                // Int progress times 100 is divided by a Double: 17500 * 100 / 35000.0 = 50.0,
                // which gives 50; stepGoal must be non-null whenever progress is, and a goal of
                // 0.0 gives infinity, which toInt turns into Int.MAX_VALUE.
                val progressPercent = progressDigits?.let {
                    (it * 100 / stepGoal!!)
                }?.toInt()

                binding.progressTxtChallengeCard.text = "$progressPercent% completed"
                if (progressPercent != null) {
                    binding.updateChallengeStatusStatement.progress = progressPercent
                }

                // Get the end date as a string
                val progressEndDate = challengesDataModel.challengeProgressEndDate
                val endDateString = progressEndDate?.let { formatDateFromMillis(it) }

                // The empty handler swallows any exception thrown in this block, including a
                // failed digit parse or a repository error, so the card simply keeps its percent
                // text.
                CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }).launch {
                    // The repository lookup runs here on the Default dispatcher; with no uniqueId,
                    // model stays null and no status logic runs.
                    val model = challengesDataModel.uniqueId?.let {
                        daysRepo.getChallengeDaysWithUniqueId2(
                            holder.itemView.context, it
                        )
                    }

                    val daysNum = challengesDataModel.challengeDays!!.filter { it.isDigit() }.toInt()

                    // Without a stored day record or a percent, the card is left showing only the
                    // percent text set above.
                    if (model != null && progressPercent != null) {
                        // Completion here needs both the stored day count to equal the challenge
                        // length and the percent to reach 100; a full percent on an earlier day
                        // falls to the failure check.
                        if (model.day == daysNum && progressPercent >= 100) {
                            // View updates from this background coroutine have to switch to the
                            // main thread.
                            withContext(Dispatchers.Main) {
                                binding.progressTxtChallengeCard.text = "Completed"
                            }
                            if (challengesDataModel.uniqueId != null) {
                                // Unlike the water branches, this status write runs on the Default
                                // dispatcher.
                                challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                    challengesDataModel.uniqueId!!,
                                    challengeStatus = "Completed"
                                )
                            }
                        } else {
                            // Check if the end date is before the start date, which indicates an invalid or incomplete challenge
                            if (endDateString != null && isStartAfterEnd(
                                    getTodayDate(), endDateString
                                ) && progressPercent < 100
                            ) {
                                withContext(Dispatchers.Main) {
                                    binding.progressTxtChallengeCard.text = "Failed"
                                    // The status is set inside the main-thread block, which
                                    // finishes before the launch below, so updateChallengeData
                                    // receives "Left".
                                    challengesDataModel.challengeStatus = "Left"
                                    binding.updateChallengeStatusStatement.progressTintList =
                                        holder.itemView.context.resources.getColorStateList(R.color.danger)
                                }
                                if (challengesDataModel.uniqueId != null) {
                                    challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                        challengesDataModel.uniqueId!!, challengeStatus = "Left"
                                    )
                                }

                                CoroutineScope(Dispatchers.Default).launch {
                                    daysRepo.updateChallengeData(
                                        holder.itemView.context, challengesDataModel
                                    )
                                }
                            }
                        }
                    }
                }
            }

            "w2", "w3", "w4" -> {
                // For these ids, progress and goal are both counted against the digits of
                // challengeDays.
                val progress =
                    challengesDataModel.challengeProgressSteps?.toInt() // Convert progress to int
                // challengeDays must be non-null here; a value with no digits makes
                // waterGoal.toInt() throw below.
                val waterGoal =
                    challengesDataModel.challengeDays!!.filter { it.isDigit() } // Digits of the challenge days

                // Example: progress 3 with challengeDays "7 Days" gives 300 / 7 = 42 in integer
                // division.
                val progressPercent =
                    progress?.times(100)?.div(waterGoal.toInt())

                // Update progress text and progress bar
                binding.progressTxtChallengeCard.text =
                    "$progressPercent% completed"
                if (progressPercent != null) {
                    binding.updateChallengeStatusStatement.progress =
                        progressPercent
                }

                // Get the end date as a string
                val progressEndDate = challengesDataModel.challengeProgressEndDate
                val endDateString = progressEndDate?.let { formatDateFromMillis(it) }


                // Check if the challenge is completed
                if (progressPercent != null && progressPercent >= 100) {
                    // Same as the first water branch: a percent of 100 or more alone marks the
                    // challenge completed and persists it.
                    binding.progressTxtChallengeCard.text = "Completed"
                    if (challengesDataModel.uniqueId != null) {
                        challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                            challengesDataModel.uniqueId!!,
                            challengeStatus = "Completed",
                        )
                    }
                } else {
                    // Check if the end date is before the start date, which indicates an invalid or incomplete challenge
                    if (endDateString != null && isStartAfterEnd(
                            getTodayDate(), endDateString
                        ) && progressPercent != null && progressPercent < 100
                    ) {
                        binding.progressTxtChallengeCard.text = "Failed"
                        challengesDataModel.challengeStatus = "Left"
                        binding.updateChallengeStatusStatement.progressTintList =
                            holder.itemView.context.resources.getColorStateList(R.color.danger)
                        if (challengesDataModel.uniqueId != null) {
                            challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                challengesDataModel.uniqueId!!,
                                challengeStatus = "Left",
                            )
                        }

                        CoroutineScope(Dispatchers.Default).launch {
                            daysRepo.updateChallengeData(
                                holder.itemView.context,
                                challengesDataModel,
                            )
                        }
                    }
                }
            }

            else -> {
                // Default branch: the goal is the number in challengeSteps times 1000, with no day
                // multiplier.
                val progressDigits =
                    challengesDataModel.challengeProgressSteps?.toInt()
                val numericPart =
                    challengesDataModel.challengeSteps?.replace("[^\\d.]".toRegex(), "")
                println("progress: $progressDigits numericPart: $numericPart")
                // Example: "10k" becomes "10", so the goal is 10.0 * 1000 = 10000, and progress
                // 2500 gives 2500 * 100 / 10000.0 = 25.
                val stepGoal =
                    numericPart?.toDouble()?.times(1000)
                val progressPercent = progressDigits?.let {
                    (it * 100 / stepGoal!!)
                }?.toInt()
                println("progressPercent: $progressPercent")

                binding.progressTxtChallengeCard.text = "$progressPercent% completed"
                if (progressPercent != null) {
                    binding.updateChallengeStatusStatement.progress = progressPercent
                }

                // Both completion and failure checks are skipped when no percent could be
                // computed.
                if (progressPercent != null) {
                    // Get the end date as a string
                    val progressEndDate = challengesDataModel.challengeProgressEndDate
                    val endDateString = progressEndDate?.let { formatDateFromMillis(it) }

                    if (progressPercent >= 100) {
                        binding.progressTxtChallengeCard.text = "Completed"
                        if (challengesDataModel.uniqueId != null) {
                            challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                challengesDataModel.uniqueId!!,
                                challengeStatus = "Completed"
                            )
                        }
                    } else {
                        // Check if the end date is before the start date, which indicates an invalid or incomplete challenge
                        if (endDateString != null) {
                            Log.d(
                                "END_DATE_TAG",
                                "onBindViewHolder: end date progress: $endDateString and current date: ${getTodayDate()} and progress percent: $progressPercent"
                            )


                            // The failure check needs a date past the end as judged by
                            // isStartAfterEnd, with the percent still under 100; the second
                            // condition always holds inside this else.
                            if (isStartAfterEnd(
                                    getTodayDate(),
                                    endDateString
                                ) && progressPercent < 100
                            ) {
                                binding.progressTxtChallengeCard.text = "Failed"
                                challengesDataModel.challengeStatus = "Left"
                                binding.updateChallengeStatusStatement.progressTintList =
                                    holder.itemView.context.resources.getColorStateList(R.color.danger)
                                if (challengesDataModel.uniqueId != null) {
                                    challengeRepo.changeChallengeStatusBasedOnChallengeUniqueId(
                                        challengesDataModel.uniqueId!!, challengeStatus = "Left"
                                    )
                                }

                                // Like the other failure paths, this runs in a new scope that is
                                // not cancelled when the row is recycled.
                                CoroutineScope(Dispatchers.Default).launch {
                                    daysRepo.updateChallengeData(
                                        holder.itemView.context, challengesDataModel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }



        // The listener is set again on each bind, so the click always reports the model for the
        // current position; with no listener set, clicks do nothing.
        binding.updateWaterStatement.setOnClickListener {
            listener?.onChallengesDataModelClickListener(challengesDataModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val binding = ChallengeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeViewHolder(binding)
    }
}
