/*
 * Wraps one language row, reading its flag, name and radio button under the row root when the
 * binding is made.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** View binding of language_item, one selectable row of the language list. */
class LanguageItemBinding(val root: LinearLayout) {
    /**
     * The same object as root, held under a second name.
     */
    val container: LinearLayout = root
    val flag: ImageView = root.requireViewById(R.id.flag)
    val languageName: TextView = root.requireViewById(R.id.languageName)
    val radio: RadioButton = root.requireViewById(R.id.radio)

    companion object {
        // The cast needs inflate's result to be a LinearLayout; with attachToParent false, that
        // result is the inflated row itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageItemBinding =
            LanguageItemBinding(inflater.inflate(R.layout.language_item, parent, attachToParent) as LinearLayout)
    }
}
