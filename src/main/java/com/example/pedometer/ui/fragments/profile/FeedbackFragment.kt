/*
 * Runs the feedback screen. onCreateView registers a back-pressed callback with the activity and
 * returns the root of the lazily built FeedbackBinding. onViewCreated attaches the attachments
 * adapter, installs an AttachmentStore as AttachedImagesAdapter's owner, and wires the toggle and
 * the back, attach and submit buttons. Picked images come back through onActivityResult, which
 * rebuilds selectedUris from the result intent and replaces the adapter's images.
 * handleFeedbackBackPress pops only while feedbackFragment is current, and onDestroyView disables
 * and removes the callback.
 */
package com.example.pedometer.ui.fragments.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.x_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.challenges.ui.AttachedImagesAdapter
import app.dispatch2.SwitchedFunction
import app.profile.settings.AttachmentStore
import app.profile.settings.FeedbackClickListener
import app.providers.ViewModelSource
import app.router.RulerValueListener
import com.example.pedometer.models.AttachedImagesModel
import com.example.pedometer.ui.activities.HomeActivity
import databinding.FeedbackBinding
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils

class FeedbackFragment : Fragment()  {


    /**
     * Assigned in onCreateView; onDestroyView checks isInitialized before disabling and removing
     * it.
     */
    lateinit var backPressedCallBack: x_2
    /**
     * Pops only when the current destination is feedbackFragment, so a back press that arrives
     * after navigation has moved on does nothing. NavController errors are caught and the press is
     * dropped.
     */
    fun handleFeedbackBackPress() {
        try {
            findNavController().currentDestination?.let { dest ->
                if (dest.id == R.id.feedbackFragment) {
                    findNavController().popBackStack()
                }
            }
        } catch (e: IllegalStateException) {
            println()
        } catch (e: IllegalArgumentException) {
            println()
        }
    }

    val lazyBinding = lazy(SwitchedFunction(this, 9))

    companion object {
        const val NO_ARG = 0
    }
    val pendingUris = mutableListOf<String>()
    val binding get() = lazyBinding.value as FeedbackBinding

    /**
     * One adapter instance serves both onViewCreated and onActivityResult, so replacing its images
     * there updates the list shown on screen.
     */
    val lazyAttachmentAdapter = lazy(ViewModelSource.provider)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only request code 0 with RESULT_OK. A cancelled pick, another request code, or
        // null data leaves the current attachments unchanged.
        if (requestCode == 0 &&  resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val clipData = data.clipData

                // selectedImages refers to the same list as selectedUris, so the clear below drops
                // the previous selection before the new items are added.
                val selectedImages: MutableList<AttachedImagesModel> = selectedUris

                selectedImages.clear()

                // clipData is present when several items were picked; otherwise the single pick is
                // in data.data, and a null there adds nothing. For example, picking three images
                // adds three models in clip order.
                if (clipData != null) {
                    // multiple selection
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        selectedImages.add(AttachedImagesModel(image = uri))
                    }
                } else {
                    data.data?.let {
                        selectedImages.add(AttachedImagesModel(image = it))
                    }
                }

                Log.d("CHIP_TAG", "uris: $selectedImages")

                // When nothing was extracted, the adapter keeps the images it already had.
                if (selectedImages.isNotEmpty()) {

                    val adapter: AttachedImagesAdapter = lazyAttachmentAdapter.value
                    // Clears and refills the adapter's list instead of appending, so it shows only
                    // this selection; notifyDataSetChanged redraws every row.
                    adapter.images.clear()
                    adapter.images.addAll(selectedImages)
                    adapter.notifyDataSetChanged()

                    Toast.makeText(requireContext(), "Images attached", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }



    /**
     * Holds the most recent picked images. Like any property initializer, it runs when the
     * instance is constructed, before onActivityResult can be called.
     */
    val selectedUris = ArrayList<AttachedImagesModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("FAILED_TAGGG", " start challenge ")
        // Registered with the activity as lifecycle owner, so it is not removed together with the
        // view; onDestroyView removes it.
        backPressedCallBack = x_2(this, 15)

        activity?.let {
            it.onBackPressedDispatcher.addCallback(it, backPressedCallBack)
        }
        return binding.root
    }




    override fun onDestroyView() {
        super.onDestroyView()
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackHomePause(it, "FeedbackFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            DateUtils.trackHomeResume(it, "FeedbackFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.attachmentsList.adapter = lazyAttachmentAdapter.value
        // attachedImagesOwner is set through the class rather than an instance, so each call
        // replaces the owner for all users of that field, and the latest fragment's store wins.
        AttachedImagesAdapter.attachedImagesOwner =
            AttachmentStore(this)
        binding.toggle.setOnCheckedChangeListener(
            RulerValueListener(this, 22),
        )
        binding.backButton.setOnClickListener(
            FeedbackClickListener(
                feedbackFragment = this,
                clickCase = 0,
            ),
        )
        binding.attachButton.setOnClickListener(
            FeedbackClickListener(
                feedbackFragment = this,
                clickCase = 1,
            ),
        )
        // The three FeedbackClickListener instances differ only in clickCase: 0 for back, 1 for
        // attach and 2 for submit.
        binding.submitButton.setOnClickListener(FeedbackClickListener(feedbackFragment = this, clickCase = 2))

        if (activity is HomeActivity) {
            (activity as HomeActivity).trackScreen("FeedbackFragment")
        }
    }
}
