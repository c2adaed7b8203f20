/*
 * Shows the details of one completed challenge whose id comes from the fragment arguments. Every
 * dependency comes from CompletedChallengeProvider by index and is cast; most are lazy delegates,
 * but sharedViewModel and headerView are plain Lazy objects that callers must read through value.
 * onViewCreated reads the id, starts completedChallengeInit on the IO dispatcher and wires the
 * back button, the system back handler, the info button and the bottom sheet's close and action
 * buttons.
 */
package com.example.pedometer.ui.fragments.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.CompletedChallengeBinding
import app.binding.ShortChallengeSheetBinding
import app.repository.ChallengeDataHelper
import app.repository.BarChartManager
import app.repository.ChartMarkerView
import app.repository.HealthResources
import app.prefs.ChallengeStatusStore
import callbacks.BackPressCallback
import app.challenges2.CompletedChallengeClickListener
import app.challenges2.completedChallengeInit
import app.challenges2.CompletedChallengeProvider
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import kotlin.jvm.internal.DateUtils.Companion.trackHomePause as launch_log_event
import kotlin.jvm.internal.DateUtils.Companion.trackHomeResume as resume_log_event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q1.ReportLambda
import utils.setSafeOnClickListener

class CompletedChallengeFragment : Fragment() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    var uniqueId: String? = null
    var dataSource: ChartMarkerView? = null
    var challengeData: ChallengesDataModel? = null
    val binding: CompletedChallengeBinding by lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 1)() as CompletedChallengeBinding }
    /**
     * Not a delegate: the field's type is Lazy, so nothing is built until value is read.
     */
    internal val sharedViewModel = lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 6)() as ChallengeStatusStore }
    val layoutBinding: ShortChallengeSheetBinding by lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 3)() as ShortChallengeSheetBinding }
    internal val stackedChartHelper by lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 2)() as BarChartManager }
    val viewModel: ChallengeDataHelper by lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 5)() as ChallengeDataHelper }
    /**
     * Also a Lazy object, so the dialog is built only on the first read of value.
     */
    val headerView = lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 4)() as BottomSheetDialog }
    val repository: HealthResources by lazy { CompletedChallengeProvider(this@CompletedChallengeFragment, 0)() as HealthResources }
    internal val exceptionHandler =
        ReportLambda(10)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root

    }


    override fun onPause() {
        super.onPause()
        activity?.let { launch_log_event(it, "CompletedChallengesFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { resume_log_event(it, "CompletedChallengesFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setSelected(true)


        val arguments = arguments
        // Stays null when there are no arguments or the key is absent; it is assigned before the
        // background init below is launched.
        uniqueId = arguments?.getString("uniqueId_s_to_c")
        Log.d("COMPLETED_TAG","init uniqueId: "+uniqueId);
        CoroutineScope(Dispatchers.IO).launch { completedChallengeInit() }
        binding.backButton.setOnClickListener(CompletedChallengeClickListener(this, 0))
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked up on view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this, 1)
        )
        binding.infoCC.setSafeOnClickListener { CompletedChallengeProvider(this, 7)() }
        // The first access here creates the sheet binding lazily during view setup.
        layoutBinding.closeButton.setOnClickListener(CompletedChallengeClickListener(this, 1))
        binding.actionButton.setOnClickListener(CompletedChallengeClickListener(this, 2))
        when (val parentActivity = activity) {
            is HomeActivity -> parentActivity.setCurrentFragmentName("CompletedChallengesFragment")
        }
    }
}
