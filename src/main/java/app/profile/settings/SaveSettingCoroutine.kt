/*
 * Passes the input text and the fragment's context to ContextDialogView.saveSetting;
 * requireContext throws if the fragment is detached.
 */
package app.profile.settings

import app.repository.ContextDialogView

import com.example.pedometer.ui.fragments.profile.ProfileFragment

suspend fun saveSettingCoroutine(fragment: ProfileFragment, inputText: String) {
    with(fragment){
        (contextDialogView.value as ContextDialogView).saveSetting(requireContext(), inputText)
    }
}
