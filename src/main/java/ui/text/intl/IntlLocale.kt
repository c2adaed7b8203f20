package ui.text.intl

/** A text locale; platform is its platform form ([AndroidLocale] on Android). */
class IntlLocale(val platform: Any)
