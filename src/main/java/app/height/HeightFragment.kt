/*
 * Hosts the onboarding height step, where the user either picks centimetres on a ruler or types
 * feet and inches, and a headline shows the value with large numbers and small unit labels.
 * onCreateView inflates the layout and builds FragmentHeightBinding by hand. onViewCreated then
 * starts in centimetre mode and attaches the helpers that keep the headline and
 * OnboardingFragment's shared height fields current: HeightButtonListener, RulerTouchListener,
 * RulerValueListener and HeightTextWatcher. Those helpers reach back into binding and
 * formatHeightText, so binding has to be assigned before any of them runs.
 */
package app.height

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.binding.PermissionSheetBinding
import app.binding.FragmentHeightBinding
import com.example.pedometer.rulerview.RuleView
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.utils.LockableNestedScrollView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.router.RulerValueListener
import app.gestures.RulerTouchListener
import kotlin.jvm.internal.DateUtils

class HeightFragment : Fragment() {
    /**
     * Public so the listener classes can read and write these views; it is assigned in
     * onCreateView, and any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHeightBinding
    /**
     * Enlarges numbers 1.5 times and shrinks unit labels to half size, using the first
     * case-sensitive occurrence of "ft", "in" and "cm". For "5 ft 7 in", ft is at index 2 and in
     * is at index 7, so ranges 0..2 and 4..7 grow while 2..4 and 7..9 shrink. A string with no
     * label comes back unstyled.
     */
    fun formatHeightText(text: String): SpannableString {
        val spannableString = SpannableString(text)

        // Find the starting positions of the unit labels
        val ftIndex = text.indexOf("ft", 0, ignoreCase = false)
        val inIndex = text.indexOf("in", 0, ignoreCase = false)
        val cmIndex = text.indexOf("cm", 0, ignoreCase = false)
        // Check if "ft" exists in the text
        if (ftIndex != -1) {
            // Set relative size for the number before "ft" as 1.5
            spannableString.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                ftIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The middle number is enlarged only when both labels exist and ft comes first, so "7 in"
        // alone gets only its label shrunk.
        if (ftIndex != -1 && inIndex != -1 && ftIndex < inIndex) {
            // Set relative size for the number between "ft" and "in" as 1.5
            spannableString.setSpan(
                RelativeSizeSpan(1.5f),
                ftIndex + 2,
                inIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // For "170 cm", cm is at index 4, so the enlarged range 0..4 covers the number and its
        // trailing space.
        if (cmIndex != -1) {
            // Set relative size for the number before "cm" as 1.5
            spannableString.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                cmIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Each label span covers exactly the two characters that start at the index where the
        // label was found.
        if (ftIndex != -1) {
            // Set relative size for "ft" as 0.5
            spannableString.setSpan(
                RelativeSizeSpan(0.5f),
                ftIndex,
                ftIndex + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (inIndex != -1) {
            // Set relative size for "in" as 0.5
            spannableString.setSpan(
                RelativeSizeSpan(0.5f),
                inIndex,
                inIndex + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (cmIndex != -1) {
            // Set relative size for "cm" as 0.5
            spannableString.setSpan(
                RelativeSizeSpan(0.5f),
                cmIndex,
                cmIndex + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Built lazily on first use in onViewCreated: the permission sheet's binding, as the onboarding
     * builds it.
     */
    private val permissionBannerHolder = lazy { PermissionSheetBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_height, container, false)

        // A required view that is missing is reported by its resource name
        fun <T : View> bindView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast requires the layout's root to be a LockableNestedScrollView, or a
        // ClassCastException is thrown. Each bindView call throws with the resource name if its id
        // is absent, so a mismatched layout fails here rather than later.
        binding = FragmentHeightBinding(
            view as LockableNestedScrollView,
            cmBtnHeight = bindView<CheckBox>(R.id.cm_btn_height),
            ftBtnHeight = bindView<CheckBox>(R.id.ft_btn_height),
            ftClHeightSheet = bindView<ConstraintLayout>(R.id.ft_cl_height_sheet),
            ftUnitTxt = bindView<TextView>(R.id.ft_unit_txt),
            ftValETxt = bindView<EditText>(R.id.ft_val_e_txt),
            guideline3 = bindView<Guideline>(R.id.guideline3),
            heightTxtHeight = bindView<TextView>(R.id.height_txt_height),
            inClHeightSheet = bindView<ConstraintLayout>(R.id.in_cl_height_sheet),
            inUnitTxt = bindView<TextView>(R.id.in_unit_txt),
            inValETxt = bindView<EditText>(R.id.in_val_e_txt),
            root = view,
            ruleView = bindView<RuleView>(R.id.ruler_view),
            upperArrowHeight = bindView<ImageView>(R.id.upper_arrow_height)
        )



        return binding.root
    }

    /**
     * The pause is reported under the screen name only while the fragment is attached to an
     * activity.
     */
    override fun onPause() {
        super.onPause()
        (activity)?.let { DateUtils.trackStartingPause(it, "HeightFragment") }
    }

    override fun onResume() {
        super.onResume()
        (activity)?.let { DateUtils.trackStartingResume(it, "HeightFragment") }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial headline uses the ruler's starting value, truncated to whole centimetres.
        binding.heightTxtHeight.text =
            formatHeightText(binding.ruleView.currentValue.toInt().toString() + " cm")

        // These are the same view states that HeightButtonListener mode 0 sets, except that
        // OnboardingFragment.isHeightInCm is not written and the keyboard is left alone.
        binding.cmBtnHeight.isChecked = true
        binding.cmBtnHeight.setTextColor(resources.getColor(R.color.inverse_color))
        binding.ftBtnHeight.isChecked = false
        binding.ftBtnHeight.setTextColor(resources.getColor(R.color.textColor))
        binding.ruleView.visibility = View.VISIBLE
        binding.upperArrowHeight.visibility = View.VISIBLE
        binding.ftClHeightSheet.visibility = View.GONE
        binding.inClHeightSheet.visibility = View.GONE
        // On Android 13 (TIRAMISU) and above, the sheet's second description line is shown; below
        // that, it is hidden. The first read of permissionBannerHolder.value inflates the binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (permissionBannerHolder.value as PermissionSheetBinding).permissionDescTxt2.visibility =
                View.VISIBLE
        } else {
            (permissionBannerHolder.value as PermissionSheetBinding).permissionDescTxt2.visibility =
                View.GONE
        }
        // The mode argument picks the unit each button switches to: 0 for centimetres, 1 for feet
        // and inches.
        binding.cmBtnHeight.setOnClickListener(HeightButtonListener(this, 0))
        binding.ftBtnHeight.setOnClickListener(HeightButtonListener(this, 1))
        binding.ruleView.setOnTouchListener(RulerTouchListener(this, 2))


        binding.ruleView.setOnValueChangedListener(RulerValueListener(this, 18))
        // Mode 0 watches feet and mode 1 watches inches; both rebuild the headline from both
        // fields after every edit.
        binding.ftValETxt.addTextChangedListener(HeightTextWatcher(this, 0))
        binding.inValETxt.addTextChangedListener(HeightTextWatcher(this, 1))
        // The event is logged only when the host is a StartingActivity; any other host skips it.
        if (activity is StartingActivity) (activity as StartingActivity).logEvent("onboarding_height_screen")
    }
}
