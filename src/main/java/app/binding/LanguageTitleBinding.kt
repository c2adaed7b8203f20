/*
 * Wraps the language list's header row, whose layout root is a single TextView.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** View binding of language_title_item, the header row of the language list. */
class LanguageTitleBinding(val root: TextView) {
    /**
     * The same view as root; there are no child views to look up.
     */
    val tv: TextView = root

    companion object {
        /**
         * With attachToParent false, the cast applies to the inflated TextView itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageTitleBinding =
            LanguageTitleBinding(inflater.inflate(R.layout.language_title_item, parent, attachToParent) as TextView)
    }
}
