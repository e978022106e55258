package hu.peltafen.tablogreg.util

import hu.peltafen.tablogreg.model.helper.PreferenceHelper

import java.util.Locale

object LanguageUtils {

    /**
     * Runs only when no language is stored, so a stored choice is never overwritten.
     */
    fun init() {
        if (PreferenceHelper.languageCode.isNullOrEmpty()) {
            val locale = Locale.getDefault()
            var language = locale.language
            // Keeps only the part before the dash, so "de-AT" becomes "de".
            if (language.contains("-")) {
                language = language.split("-").first()
            }

            if (!SUPPORTED_LANGUAGES.contains(language)) {
                language = SUPPORTED_LANGUAGES.first()
            }
            PreferenceHelper.languageCode = language
        }
    }

    fun getLocaleForSelectedLanguage(): Locale {
        return this.localeForSelectedLanguage()
    }

    private fun localeForSelectedLanguage(): Locale {
        return try {
            // A missing language code throws and falls back to the default locale
            val localeTag = (PreferenceHelper.languageCode as String).toLowerCase()
            // The tag is lowercased first, so a stored "HU" gives "hu".
            Locale.forLanguageTag(localeTag)
        } catch (e: Exception) {
            Locale.getDefault()
        }
    }
}
