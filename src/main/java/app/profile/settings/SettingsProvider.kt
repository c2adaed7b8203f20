/*
 * Builds the additional-settings screen's preference objects by index, on the fragment's context:
 * 0 gives a PreferenceStore, and any other index gives an AppPreferences.
 */
package app.profile.settings

import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import com.example.pedometer.ui.fragments.profile.AdditionalSettingsFragment

class SettingsProvider(val fragment: AdditionalSettingsFragment, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> PreferenceStore(fragment.requireContext())
            else -> AppPreferences(fragment.requireContext())
        }

    }
}
