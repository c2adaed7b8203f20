package ui.text.intl

/** The locales of a text span, in order (locale.LocaleHelper turns them into platform lists). */
class IntlLocaleList(private val locales: List<IntlLocale>) : Iterable<IntlLocale> by locales
