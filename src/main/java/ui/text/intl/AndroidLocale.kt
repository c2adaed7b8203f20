package ui.text.intl

/** The platform form of an [IntlLocale] on Android: a java.util.Locale. */
class AndroidLocale(val javaLocale: java.util.Locale)
