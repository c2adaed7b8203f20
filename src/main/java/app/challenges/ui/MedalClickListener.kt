/*
 * Handles the two buttons of a medal row by reaching the host screen through the adapter's
 * listener. Nothing happens if that listener is not the all-medals screen or the medal has no
 * uniqueId.
 */
package app.challenges.ui

import android.view.View
import app.profile.settings.AllMedalsSelectDetail
import app.profile.settings.AllMedalsShowDetail
import app.profile.settings.MedalsClickListener
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A medal row's buttons: kind 0 opens the challenge's detail sheet, any other kind shares the
 * challenge. Both look the challenge up again by its uniqueId on IO (the screen is the adapter's
 * listener).
 */
class MedalClickListener(val medal: CompletedChallengeModel, val adapter: MedalsAdapter, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = adapter.listener as? AllMedalsFragment ?: return
        val id = medal.uniqueId ?: return
        when (kind) {
            0 -> {
                val sheet = fragment.lazyChipAdapter.value as BottomSheetDialog
                // The content view is set only while the detail root has no parent, so reopening
                // the sheet reuses the attached view instead of adding it a second time, which
                // Android rejects with an exception.
                if (fragment.medalsAdapter.root.parent == null) sheet.setContentView(fragment.medalsAdapter.root)
                fragment.medalsAdapter.closeButton.setOnClickListener(MedalsClickListener(fragment, 1))
                sheet.show()
                // The lookup starts on an IO dispatcher after show, so the sheet appears without
                // waiting for it; the scope is new and not tied to the screen's lifecycle.
                CoroutineScope(Dispatchers.IO).launch { AllMedalsShowDetail(fragment, id) }
            }
            else -> CoroutineScope(Dispatchers.IO).launch { AllMedalsSelectDetail(fragment, id) }
        }
    }
}
