/*
 * Sets up the single-challenge screen as a suspending extension on SingleChallengeFragment. It
 * first resolves challengeModel from the navigation arguments, or else by loading it off the main
 * thread. It then fills the title, date, day-count and name views from that model, and picks
 * header art and description by the model's uniqueId. Finally it publishes a SingleChallengeHolder
 * to ChallengeStateHolder and wires the start, restart, exit, close, header-back and system-back
 * actions. The binding writes assume the view exists, so this must run after the fragment's view
 * is created.
 */
package app.challenges2

import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import extensions.setClickAction
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sheets.ChallengeStateHolder

/**
 * Suspends only when the model has to be loaded by id, so callers must launch it from a coroutine
 * tied to the fragment.
 */
suspend fun SingleChallengeFragment.initSingleChallenge() {
    // Card data passed through navigation args wins, and the id lookup below runs only when it is
    // absent.
    if (args.cardData != null) {
        Log.i("single_challenge_fragment", "args.cardData is not null")
        challengeModel = args.cardData
    }
    else {
        Log.i("single_challenge_fragment", "args.cardData is null")
        // Falls back to a raw "uniqueId" bundle entry. If that is also missing, challengeModel
        // keeps whatever value it already held and may stay null.
        val uniqueId = arguments?.getString("uniqueId")
        Log.i("single_challenge_fragment", "uniqueId when null data: $uniqueId")
        if (uniqueId != null) {
            // The load runs on Dispatchers.IO. withContext then resumes on the caller's
            // dispatcher, so the later binding writes happen back on that context.
            val challengeData =
                withContext(Dispatchers.IO) { loadChallengeData(uniqueId) }

            Log.i("single_challenge_fragment", "challengeData: $challengeData")
            challengeModel = challengeData
        }
    }
    val index = SingleChallengeFragment.DEFAULT_INDEX

    // All text setup is skipped while the fragment has no activity. The image and listener setup
    // further down still runs.
    activity?.let { appCompatActivity ->
        binding.titleTv.text = q_2.getChallengeTitle(appCompatActivity, challengeModel?.name.toString())

        binding.dateTv.text = DateUtils.getTodayDate()
        Log.i("single_challenge_fragment", "init: ${challengeModel?.challengeDays?.filter { it.isDigit() }}")
        // challengeDays is stripped to its digits before parsing, so "7 days" becomes "7". That
        // value then goes to DateUtils.shiftDate(7, today) for daysLeftTv.
        val filteredChallengeSteps = challengeModel?.challengeDays?.filter { it.isDigit() }

        filteredChallengeSteps?.let { steps ->
            val currentDate = DateUtils.getTodayDate()
            binding.daysLeftTv.text = DateUtils.shiftDate(steps.toInt(), currentDate)
        }

        challengeModel?.let { model ->
            if (model.uniqueId?.startsWith("w") == true) {
                // The banner loads only when the host is HomeActivity, under the
                // "water_challenges_bottom" screen key, with this fragment passed as the first
                // argument.
                if (appCompatActivity is HomeActivity) { // add ADS banner
                    IkemeAdsManager.loadBannerWithScreenKey(
                        this@initSingleChallenge,
                        appCompatActivity,
                        binding.adsView,
                        "water_challenges_bottom"
                    )
                }
                binding.challengeNameTv.text = q_2.getChallengeTitle(appCompatActivity,
                    challengeModel?.name.toString())

                binding.subtitleTv.text = q_2.getChallengeTitle(appCompatActivity,
                    challengeModel?.name.toString())
            } else {
                binding.adsView.visibility = View.GONE
                // Here the name is built from raw fields. For example, steps "5000" and days "7"
                // give "5000 7 " followed by the localized challenge string. The subtitle below
                // adds the steps and days-challenge strings in the same pattern.
                binding.challengeNameTv.text =
                    "${challengeModel!!.challengeSteps} ${challengeModel!!.challengeDays} ${getString(R.string.challenge)}"
                binding.subtitleTv.text =
                    "${challengeModel?.challengeSteps} ${getString(R.string.steps)} ${challengeModel?.challengeDays} ${getString(R.string.days_challenge)}"
            }
        }
    }
    // Ids b1–b6 share the regular header, p1–p6 the pro header, and w1–w4 each have their own
    // header. Any other id leaves the three views as the layout defines them.
    challengeModel?.uniqueId?.let { id ->
        when (id) {
            "b1" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.fivex5_beginners_start)
                binding.descriptionTv.text = resources.getString(R.string.b1_st_desc)
            }

            "b2" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.threex7_beginners_start)
                binding.descriptionTv.text = resources.getString(R.string.b2_st_desc)
            }

            "b3" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.ten_x7_beginners_start)
                binding.descriptionTv.text = resources.getString(R.string.b3_st_desc)
            }

            "b4" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.eight_x4_beginners_started)
                binding.descriptionTv.text = resources.getString(R.string.b4_st_desc)
            }

            "b5" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.two_half_beginners_started)
                binding.descriptionTv.text = resources.getString(R.string.b5_st_desc)
            }

            "b6" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img)
                binding.startImg.setImageResource(R.drawable.fifteen_x10_beginners_started)
                binding.descriptionTv.text = resources.getString(R.string.b6_st_desc)
            }

            "p1" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.sixx7_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p1_st_desc)
            }

            "p2" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.ten_x5_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p2_st_desc)
            }

            "p3" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.twenty_x7_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p3_st_desc)
            }

            "p4" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.sixteen_x4_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p4_st_desc)
            }

            "p5" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.fivex6_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p5_st_desc)
            }
            "p6" -> {
                binding.headerImg.setImageResource(R.drawable.single_challenge_img_pro)
                binding.startImg.setImageResource(R.drawable.thirty_x7_pro_started)
                binding.descriptionTv.text = resources.getString(R.string.p6_st_desc)
            }

            "w1" -> {
                binding.headerImg.setImageResource(R.drawable.single_water_one_img)
                binding.startImg.setImageResource(R.drawable.daily_water_start)
                binding.descriptionTv.text = resources.getString(R.string.w1_st_desc)
            }

            "w2" -> {
                binding.headerImg.setImageResource(R.drawable.single_water_two_img)
                binding.startImg.setImageResource(R.drawable.no_soda_start)
                binding.descriptionTv.text = resources.getString(R.string.w2_st_desc)
            }

            "w3" -> {
                binding.headerImg.setImageResource(R.drawable.single_water_three_img)
                binding.startImg.setImageResource(R.drawable.glass_before_meal_start)
                binding.descriptionTv.text = resources.getString(R.string.w3_st_desc)
            }

            "w4" -> {
                binding.headerImg.setImageResource(R.drawable.single_water_four_img)
                binding.startImg.setImageResource(R.drawable.herbal_tea_start)
                binding.descriptionTv.text = resources.getString(R.string.w4_st_desc)
            }

            else -> {}
        }
    }

    // The holder wraps this fragment and goes into the shared ChallengeStateHolder slot, replacing
    // any holder stored there before.
    val singleChallengeHoler = SingleChallengeHolder(this@initSingleChallenge)
    ChallengeStateHolder.challengeHolder = singleChallengeHoler

    // Start runs the start action (the lazy factory's case 3): it saves the challenge and its days
    // and opens the started screen.
    binding.startBtnSC.setClickAction {
        // The start action is built and run only while an activity is attached, so a tap after
        // detaching does nothing.
        activity?.let { currentActivity ->
            SingleChallengeLazyFactory(this, 3)()
        }
    }

    // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed.
    // While active, it sends system back through the same dismissFragment path as the exit, close
    // and header back buttons.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        dismissFragment()
    }
    binding.exitBtn.setOnClickListener {
        dismissFragment()
    }
    // Restart does not reset anything here; it only opens the quit-for-restart dialog.
    binding.restartBtn.setOnClickListener {
        challengeModel.let {
            quitForRestartDialogueBox()
        }
    }
    binding.closeBtn.setOnClickListener {
        dismissFragment()
    }
    headerBinding().backBtn.setOnClickListener {
        dismissFragment()
    }
    // Only a HomeActivity host is told which screen is current; any other host is left untouched.
    activity?.let {
        if (it is HomeActivity) {
            it.setCurrentScreen("SingleChallengeFragment")
        }
    }
}
