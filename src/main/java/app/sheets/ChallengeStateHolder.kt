/*
 * Shows a full-screen dialog where the user enters a water count and amount and picks ml or fl oz.
 * Each control gets a WaterDialogClickListener built with a numeric action code, and that listener
 * reaches the views back through this dialog. The challenge to start is read from the shared
 * challengeHolder in the companion.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.challenges2.SingleChallengeHolder
import app.height.HeightTextWatcher
import app.binding.WaterDialogBinding
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChallengeStateHolder : DialogFragment() {
    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView ignores the
     * inflater it is passed and every listener sees the same views.
     */
    val binding: WaterDialogBinding by lazy {
        WaterDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with ml selected, using the same colour pairing that action 0 of the listener
        // applies.
        binding.mlRadio.isChecked = true
        binding.flOzRadio.isChecked = false
        binding.mlRadio.setTextColor(resources.getColor(R.color.inverse_color))
        binding.flOzRadio.setTextColor(resources.getColor(R.color.textColor))
        // Codes 0 to 5 choose the branch in WaterDialogClickListener.onClick, and 5 falls to its
        // dismissing else branch.
        binding.mlRadio.setOnClickListener(WaterDialogClickListener(action = 0, dialog = this))
        binding.flOzRadio.setOnClickListener(WaterDialogClickListener(action = 1, dialog = this))
        binding.showKeyboardButton.setOnClickListener(
            WaterDialogClickListener(
                action = 2,
                dialog = this
            )
        )
        binding.addButton.setOnClickListener(WaterDialogClickListener(action = 3, dialog = this))
        binding.cancelButton.setOnClickListener(WaterDialogClickListener(action = 4, dialog = this))
        binding.closeButton.setOnClickListener(WaterDialogClickListener(action = 5, dialog = this))
        binding.capacityValETxt.addTextChangedListener(
            HeightTextWatcher(this, 2)
        )
    }

    companion object {
        /**
         * Shared by all instances; when it is null, a valid add only closes the dialog.
         */
        var challengeHolder: SingleChallengeHolder? = null
    }
}
