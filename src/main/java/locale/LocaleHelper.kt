/*
 * Converts a cross-platform locale list into Android's LocaleList, either wrapped in a LocaleSpan
 * for styled text or set directly as a TextPaint's text locales. Both paths cast every locale's
 * platform object to AndroidLocale.
 */
package locale

import android.os.LocaleList
import android.text.TextPaint
import android.text.style.LocaleSpan
import ui.text.intl.AndroidLocale
import ui.text.intl.IntlLocaleList

object LocaleHelper {
    fun toLocaleSpan(localeList: IntlLocaleList): Any =
        LocaleSpan(
            LocaleList(*localeList.map { locale -> (locale.platform as AndroidLocale).javaLocale }.toTypedArray())
        )
    
    fun applyTextLocales(textPaint: TextPaint, localeList: IntlLocaleList) {
        textPaint.textLocales =
            LocaleList(*localeList.map { locale -> (locale.platform as AndroidLocale).javaLocale }.toTypedArray())
    }
}
