/*
 * Looks up the four gender-choice views once, when constructed, and requireViewById throws if the
 * layout lacks any of these ids.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * View binding of fragment_gender. Its callers read the views by the names of the merged binding
 * that held them: state and handler are male's choice and picture, pending and factories female's.
 */
class FragmentGenderBinding(val root: ConstraintLayout) {
    val state: RadioButton = root.requireViewById(R.id.male_radio)
    val handler: ImageView = root.requireViewById(R.id.male_image)
    val pending: RadioButton = root.requireViewById(R.id.female_radio)
    val factories: ImageView = root.requireViewById(R.id.female_image)

    companion object {
        // Expects the layout's root view; a view that is not a ConstraintLayout fails the cast
        // with ClassCastException.
        fun bind(view: View): FragmentGenderBinding = FragmentGenderBinding(view as ConstraintLayout)
    }
}
