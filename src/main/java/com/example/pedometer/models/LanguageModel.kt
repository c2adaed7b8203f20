/*
 * Describes one selectable app language as a display name, a drawable resource id for its flag and
 * a language code. The companion object supplies a fixed list of 25 such entries that any caller
 * can read through the class name.
 */
package com.example.pedometer.models

import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Being a data class, two entries are equal only when name, flag resource and code all match.
 */
data class LanguageModel(
    val languageName: String,
    val flagImage: Int = 0,
    val languageCode: String = "",
) {

    companion object {
        /**
         * Declared var, so any code can swap in a whole new list. The list built by listOf is
         * read-only and cannot be edited in place. English comes first, so index 0 yields English.
         */
        var languageModelList = listOf(
            LanguageModel("English", R.drawable.uk_flag, "en"),
            LanguageModel("Arabic", R.drawable.arabic_flag, "ar"),
            LanguageModel("French", R.drawable.french_flag, "fr"),
            LanguageModel("German", R.drawable.german_flag, "de"),
            LanguageModel("Hindi", R.drawable.hindi_flag, "hi"),
            LanguageModel("Italian", R.drawable.italian_flag, "it"),
            LanguageModel("Japanese", R.drawable.japanese_flag, "ja"),
            LanguageModel("Korean", R.drawable.korean_flag, "ko"),
            LanguageModel("Russian", R.drawable.russian_flag, "ru"),
            LanguageModel("Spanish", R.drawable.spanish_flag, "es"),
            LanguageModel("Turkish", R.drawable.turkish_flag, "tr"),
            LanguageModel("Chinese", R.drawable.chinese_flag, "zh"),
            LanguageModel("Dutch", R.drawable.dutch_flag, "nl"),
            LanguageModel("Polish", R.drawable.polish_flag, "pl"),
            LanguageModel("Tamil", R.drawable.tamil_flag, "ta"),
            LanguageModel("Thai", R.drawable.thai_flag, "th"),
            LanguageModel("Urdu", R.drawable.urdu_flag, "ur"),
            LanguageModel("Romanian", R.drawable.romanian_flag, "ro"),
            LanguageModel("Portuguese", R.drawable.portugese_flag, "pt"),
            LanguageModel("Persian", R.drawable.persian_flag, "fa"),
            LanguageModel("Indonesian", R.drawable.indonesian_flag, "in"),
            LanguageModel("Philippines", R.drawable.philippines_flag, "tl"),
            LanguageModel("Bengali", R.drawable.bengali_flag, "bn"),
            LanguageModel("Malay", R.drawable.malay_flag, "ms"),
            LanguageModel("african", R.drawable.afrikans_flag, "af"),
        )
    }
}
