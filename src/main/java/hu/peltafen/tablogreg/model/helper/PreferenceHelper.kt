/*
 * Typed getters and setters over fixed keys. Each getter reads the default preferences afresh, and
 * each setter opens its own editor and applies it.
 */
package hu.peltafen.tablogreg.model.helper

import android.content.SharedPreferences
import androidx.preference.PreferenceManager

import hu.peltafen.tablogreg.TabLogRegApp

/**
 * The app's settings. They live in the default SharedPreferences, which PrinterManager also reads
 * and writes directly.
 */
object PreferenceHelper {
    private const val CODE = "code"
    private const val TOKEN = "token"
    private const val LANGUAGE_CODE = "languageCode"
    private const val LANGUAGE_NAME = "languageName"
    private const val GUEST_REG_TEXT_SIZE = "guestRegTextSize"
    private const val KIOSK_ENABLED = "kioskEnabled"
    private const val SCREEN_PINNING = "screenPinning"

    val sharedPref: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(TabLogRegApp.app)

    /**
     * Each access creates a new editor, so two setters write in two separate apply calls.
     */
    val editPref: SharedPreferences.Editor
        get() = sharedPref.edit()

    /**
     * putString with null removes the key, so the getter then returns null again.
     */
    var code: String?
        get() = sharedPref.getString(CODE, null)
        set(value) = editPref.putString(CODE, value).apply()

    var token: String?
        get() = sharedPref.getString(TOKEN, null)
        set(value) = editPref.putString(TOKEN, value).apply()

    var languageCode: String?
        get() = sharedPref.getString(LANGUAGE_CODE, null)
        set(value) = editPref.putString(LANGUAGE_CODE, value).apply()

    var languageName: String?
        get() = sharedPref.getString(LANGUAGE_NAME, null)
        set(value) = editPref.putString(LANGUAGE_NAME, value).apply()

    /**
     * The value is 24f until a size is first stored, and again after clear.
     */
    var guestRegTextSize: Float
        get() = sharedPref.getFloat(GUEST_REG_TEXT_SIZE, 24f)
        set(value) = editPref.putFloat(GUEST_REG_TEXT_SIZE, value).apply()

    /**
     * Kiosk mode is on by default, while screen pinning is off.
     */
    fun isKioskEnabled(): Boolean = sharedPref.getBoolean(KIOSK_ENABLED, true)

    fun setKioskEnabled(enabled: Boolean) = editPref.putBoolean(KIOSK_ENABLED, enabled).apply()

    fun isScreenPinning(): Boolean = sharedPref.getBoolean(SCREEN_PINNING, false)

    fun setScreenPinning(enabled: Boolean) = editPref.putBoolean(SCREEN_PINNING, enabled).apply()

    /**
     * Removes every key in the default file, not only these seven; apply writes to disk in the
     * background.
     */
    fun clear() = editPref.clear().apply()
}
