/*
 * Reacts to taps on the single-challenge screen, with the integer given at construction choosing
 * the response: 0 pops the back stack, 1 fills the details binding from the challenge model and
 * shows it in the items sheet, 2 pops back to the challenges list, and any other value dismisses
 * that sheet.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

internal class ChallengeClickListener(private val fragment: SingleChallengeFragment, private
val action: Int) : View.OnClickListener {
 override fun onClick(it: View) {
 when (action) {
 0 ->
 NavigationHelper.findNavController(fragment).popBackStack()
 1 -> {
 fragment.activity?.let { activity ->
 fragment.detailsBinding.detailsText.text = (fragment.challengeModel?.challengeSteps + " " +
 fragment.challengeModel?.challengeDays + " " +
 fragment.getString(R.string.challenge))
 fragment.detailsBinding.nameText.text =
 (com.moloco.sdk.internal.publisher.nativead.q_2.getChallengeTitle(activity, fragment.challengeModel?.name.toString()))
 fragment.detailsBinding.durationText.text = (fragment.challengeModel?.challengeDays + " " +
 fragment.getString(R.string.days))
 fragment.detailsBinding.startedOnText.text = (kotlin.jvm.internal.DateUtils.getTodayDate())
 val today = kotlin.jvm.internal.DateUtils.getTodayDate()
 val dayDigits = fragment.challengeModel?.challengeDays?.filter {
it.isDigit() }
 // Only the digits of challengeDays are kept, so "30 Days" gives 30 and the end date is today
 // shifted by 30 days; the model and its days text must be non-null and hold a digit, or this line
 // throws.
 fragment.detailsBinding.endedOnText.text = (kotlin.jvm.internal.DateUtils.shiftDate(dayDigits!!.toInt(), today))
 }

 // This runs even when the activity is null, and then the sheet shows whatever text the binding
 // held before.
 fragment.itemsHelper.value.setContentView(fragment.detailsBinding.root)
 fragment.itemsHelper.value.show()
 }
 2 -> {
 NavigationHelper.findNavController(fragment).popBackStack(R.id.challengesFragment, false)
 }
 else -> fragment.itemsHelper.value.dismiss()
 }
 }

}
