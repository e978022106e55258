package hu.peltafen.tablogreg.util

import android.content.res.Configuration

import hu.peltafen.tablogreg.TabLogRegApp

import java.util.Locale

const val LANG_PREFIX = "lang_"

/**
 * Resolves the text in the requested locale without changing the app configuration. On failure it
 * returns the numeric id as text.
 */
fun getStringResource(resourceId: Int, requestedLocale: Locale = Locale.getDefault()): String {
    return try {
        val configuration = Configuration(TabLogRegApp.app.resources.configuration)
        configuration.setLocale(requestedLocale)
        TabLogRegApp.app.createConfigurationContext(configuration).getText(resourceId).toString()
    } catch (ex: Exception) {
        resourceId.toString()
    }

}

/**
 * getIdentifier returns 0 for an unknown name. That makes the int overload fail, so the result is
 * "0", not the name.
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
