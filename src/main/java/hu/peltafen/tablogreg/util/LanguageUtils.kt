/*
 * Resolves string resources in a chosen locale and manages the stored language preference. The
 * lookups build a context from a copy of the app configuration with the locale swapped in, and
 * return the id itself as text on failure. Call LanguageUtils.init before
 * getLocaleForSelectedLanguage: init stores a supported code when none is saved, and otherwise the
 * lookup falls back to the device default.
 */
package hu.peltafen.tablogreg.util

import android.content.res.Configuration

import hu.peltafen.tablogreg.TabLogRegApp
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

import java.util.Locale

const val LANG_PREFIX = "lang_"

fun getStringResource(resourceId: Int, requestedLocale: Locale = Locale.getDefault()): String {
    return try {
        // Copying leaves the shared app configuration untouched.
        val configuration = Configuration(TabLogRegApp.app.resources.configuration)
        configuration.setLocale(requestedLocale)
        TabLogRegApp.app.createConfigurationContext(configuration).getText(resourceId).toString()
    } catch (ex: Exception) {
        resourceId.toString()
    }

}

/**
 * An unknown name gives id 0 from getIdentifier; the Int overload then fails and returns "0", not
 * the name.
 */
fun getStringResource(resourceId: String, requestedLocale: Locale = Locale.getDefault()): String {
    return try {
        getStringResource(
            TabLogRegApp.app.resources.getIdentifier(
                resourceId,
                "string",
                TabLogRegApp.app.packageName
            ), requestedLocale
        )
    } catch (ex: Exception) {
        resourceId
    }
}

/**
 * The same lookup called on a string id, as in R.string.back_label.getStringResource(locale).
 */
@JvmName("getStringResourceOf")
fun Int.getStringResource(requestedLocale: Locale = Locale.getDefault()): String = getStringResource(this, requestedLocale)

object LanguageUtils {

    fun init() {
        if (PreferenceHelper.languageCode.isNullOrEmpty()) {
            val locale = Locale.getDefault()
            var language = locale.language
            if (language.contains("-")) {
                language = language.split("-").first()
            }

            // For example, a French device gives "fr", which is not listed, so "en" is stored.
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
            Locale.forLanguageTag(localeTag)
        } catch (e: Exception) {
            Locale.getDefault()
        }
    }
}
