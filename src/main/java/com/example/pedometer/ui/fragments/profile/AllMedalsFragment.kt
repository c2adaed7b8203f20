/*
 * Shows every medal in a vertical RecyclerView. The view comes from a lazily built
 * FragmentAllMedalsBinding. onViewCreated sets up the layout manager and the ViewModelSource
 * adapter, makes this fragment the adapter's DateSaveTask listener, starts LoadMedalsCoroutine on
 * an IO coroutine, and hooks up the icon click and the back press. Each lazy property creates its
 * object on first read and returns that same instance afterwards. onResume and onPause report the
 * screen name to DateUtils.
 */
package com.example.pedometer.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenges.ui.DateSaveTask
import app.challenges.ui.MedalsAdapter
import app.binding.ChallengeDetailsSheetBinding
import app.binding.FragmentAllMedalsBinding
import callbacks.BackPressCallback
import app.profile.settings.LoadMedalsCoroutine
import app.profile.settings.MedalsBindingProvider
import app.profile.settings.MedalsClickListener
import app.providers.ViewModelSource
import com.example.pedometer.ui.activities.HomeActivity
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllMedalsFragment : Fragment(), DateSaveTask {

    val lazyBinding = lazy(MedalsBindingProvider(this, 0))
    val lazyMedalsAdapter = lazy(MedalsBindingProvider(this, 2))


    val lazyChipAdapter = lazy(MedalsBindingProvider(this, 3))
    val lazyAdapter = lazy(ViewModelSource.factory)
    val lazyBackHandler = lazy(MedalsBindingProvider(this, 1))

    companion object {
        const val NO_ARG = 0
    }

    /**
     * Casts the lazy value on each read. The first read, in onCreateView, builds the binding;
     * every later read in onViewCreated returns the same instance.
     */
    val binding get() = lazyBinding.value as FragmentAllMedalsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootLayout
    }

    /**
     * The lazy behind this getter is built only when the getter is first read.
     */
    val medalsAdapter get() = lazyMedalsAdapter.value as ChallengeDetailsSheetBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView needs a layout manager before it lays out any rows; LinearLayoutManager
        // gives a vertical list by default.
        binding.recyclerView.layoutManager = linearLayoutManager
        val adapter: MedalsAdapter = lazyAdapter.value
        val listener = this as DateSaveTask
        binding.recyclerView.adapter = adapter
        adapter.listener = listener
        adapter.listener = listener
        // A new IO-dispatcher scope that this class never cancels, so the loading can continue
        // after the view is gone.
        CoroutineScope(Dispatchers.IO).launch {
            LoadMedalsCoroutine(this@AllMedalsFragment).run()
        }
        binding.iconView.setOnClickListener(
            MedalsClickListener(this, 0),
        )

        // back pressed handler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = BackPressCallback(this, 5)
        )
        // Only a HomeActivity host receives the trackScreen call.
        if (activity is HomeActivity) {
            (activity as HomeActivity).trackScreen(screenName = "AllMedalsFragment")
        }

    }

    /**
     * Pairs with the trackHomePause call in onPause under the same screen name.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            DateUtils.trackHomeResume(it, "AllMedalsFragment")
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackHomePause(it, "AllMedalsFragment")
        }
    }


}
