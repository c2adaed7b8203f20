/*
 * Lists languages in a RecyclerView. Position 0 is always drawn as a title row, and every other
 * position as a row with flag, name and radio button. A radio is checked when the row's
 * languageCode equals selectedLanguageCode. A tap stores that code, redraws all rows and reports
 * the pick to languageSelectListener together with a counter.
 */
package app.challenges.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding
import app.binding.LanguageTitleBinding
import com.example.pedometer.models.LanguageModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class LanguageAdapter(private val context: Context,
                      private val languageSelectListener: (Any?, Any?) -> Any?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty and changes only through setSelectedLanguageCode. Rows compare their
     * languageCode to it on each bind.
     */
    var selectedLanguageCode = ""
        private set
    private val languageList = arrayListOf<LanguageModel>()
    private val selectedLanguageTitle = context.getString(R.string.selected_language)
    private val allLanguagesTitle = context.getString(R.string.all_languages)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = languageList[position]

        if (holder is LanguageTitleHolder) {
            holder.binding.tv.text = item.languageName
        } else if (holder is LanguageItemHolder) {
            holder.binding.flag.setImageResource(item.flagImage)
            holder.binding.languageName.text = item.languageName

            Log.d("P_TAG", "onBindViewHolder: selectedPosition $selectedLanguageCode and position $position")
            // Each row whose code matches is checked. The tap below redraws every row, so the
            // previous choice is unticked.
            holder.binding.radio.isChecked = selectedLanguageCode == item.languageCode
            // A tap selects the row's language and redraws the list; the listener is told that a
            // language is picked and how many picks this process has seen (1 on the first).
            holder.binding.container.setOnClickListener {
                setSelectedLanguageCode(item.languageCode)
                notifyDataSetChanged()
                x++
                languageSelectListener.invoke(true, x)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_TITLE -> {
                val itemTitle = LayoutInflater.from(parent.context)
                val binding = LanguageTitleBinding.inflate(itemTitle, parent, false)
                return LanguageTitleHolder(binding)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                val binding = LanguageItemBinding.inflate(itemView, parent, false)
                return LanguageItemHolder(binding)
            }
        }
    }

    /**
     * Position 0 is the title row whatever the first model holds, and only its languageName is
     * shown. Five models give one title and four language rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_TITLE
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Replaces the list without notifying the RecyclerView, so a notify call is needed for an
     * attached list to show the change.
     */
    fun setLanguages(languages: List<LanguageModel>) {
        languageList.clear()
        languageList.addAll(languages)
    }

    fun setSelectedLanguageCode(languageCode: String) {
        Log.e("TAG_SIZE", "setSelectedLanguageCode: $languageCode")
        selectedLanguageCode = languageCode
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
        /**
         * Lives in the companion, so one count is shared by every LanguageAdapter and kept while
         * the process lives. A new adapter does not reset it.
         */
        private var x = 0
    }

    class LanguageTitleHolder(
        val binding: LanguageTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LanguageItemHolder(
        val binding: LanguageItemBinding
    ): RecyclerView.ViewHolder(binding.root)
}
