/*
 * Inflates the weight page, sets the ruler's range and starting value from OnboardingFragment,
 * then applies the stored unit once before attaching the box listeners. The boxes therefore show
 * the unit before any tap, and every later change writes back through the listeners.
 */
package screens

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentWeightBinding
import app.height.WeightUnitClickListener
import app.router.RulerValueListener
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The onboarding's weight page: a ruler in kilograms or pounds with the value shown above it. The
 * ruler and the unit boxes write OnboardingFragment's weight and unit (isHeightEnabled: kg).
 */
class WeightFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWeightBinding

    /** Enlarges the number and shrinks the unit label ("kg" or "lbs"), as the height page does. */
    fun formatWeightText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // Splits at the first space. For example, "70 kg" draws "70" at 1.5 times the size and "
        // kg" at half size. Text with no space is returned unstyled.
        val unitIndex = text.indexOf(' ')
        if (unitIndex != -1) {
            spannableString.setSpan(RelativeSizeSpan(1.5f), 0, unitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(0.5f), unitIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, as a fragment's view must be; the fragment manager attaches
        // it later.
        binding = FragmentWeightBinding(inflater.inflate(R.layout.fragment_weight, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ruler.minValue = 20f
        binding.ruler.maxValue = 300f
        binding.ruler.currentValue = OnboardingFragment.weight.toFloat()
        // Runs the matching box's handler once by hand, with the same code that box receives below
        // (0 for kg, 1 for lbs), so the page opens in the stored unit.
        WeightUnitClickListener(this, if (OnboardingFragment.isHeightEnabled) 0 else 1).onClick(binding.kgCheckBox)
        binding.kgCheckBox.setOnClickListener(WeightUnitClickListener(this, 0))
        binding.lbsCheckBox.setOnClickListener(WeightUnitClickListener(this, 1))
        // Any mode but 18 (the height ruler) is the weight ruler.
        binding.ruler.setOnValueChangedListener(RulerValueListener(this, 0))
    }
}
