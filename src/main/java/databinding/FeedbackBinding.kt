package databinding

import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup

/** Views of the feedback screen (fragment_feedback) that FeedbackFragment uses. */
class FeedbackBinding(
    val root: ConstraintLayout,
    val attachButton: ConstraintLayout,
    val attachmentsList: RecyclerView,
    val backButton: ImageView,
    val detailsEditText: EditText,
    val toggle: ChipGroup,
    val submitButton: MaterialButton
)
