/*
 * Holds the list of languages as state, starting with an empty list; the mutable flow is public
 * for writers, and the read-only view is what gets collected.
 */
package app.height

import androidx.lifecycle.ViewModel
import com.example.pedometer.models.LanguageModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguagesViewModel : ViewModel() {
    /**
     * The type allows null, but the initial value is an empty list, so collectors first receive an
     * empty list.
     */
    val languagesState = MutableStateFlow<List<LanguageModel>?>(ArrayList<LanguageModel>())
    val languages: StateFlow<List<LanguageModel>?> = this.languagesState.asStateFlow()
}
