/*
 * Keeps one active company profile in memory and derives display data from it: texts, statements,
 * colours, languages and the locally stored logo and background files. A new profile goes through
 * setPendingUpdate, which validates it and broadcasts either an error event carrying the first
 * failure or an update event. The staged profile becomes active only when performPendingUpdate is
 * called later. Activating a profile, staged or forced, corrects the stored language code and
 * queues network-bound WorkManager downloads for the logo and background, cancelling the earlier
 * download of the same kind. The getters read the active profile and fall back to empty values or
 * black when none is set.
 */
@file:JvmName("CompanyHelperKt")

package hu.peltafen.tablogreg.model.helper

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.TabLogRegApp
import hu.peltafen.tablogreg.model.data.Company
import hu.peltafen.tablogreg.model.data.CompanyStatementData
import hu.peltafen.tablogreg.model.error.COMPANY_EMPTY_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_EMPTY_LANGUAGES_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_EMPTY_TEXT_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_BACKGROUND_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_LOGO_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_P_COLOR_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_S_COLOR_ERROR
import hu.peltafen.tablogreg.model.error.COMPANY_MISSING_TEXT_ERROR
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.util.sendLocalBroadcast
import java.io.File
import java.util.Locale
import java.util.UUID

private const val TAG = "CompanyHelper"

const val EVENT_COMPANY_VALID = "hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_VALID"

object  CompanyHelper {
    /**
     * Active profile that every getter reads; it changes only through setCompany and clear.
     */
    private var company: Company? = null
    val COMPANY_NAME = "companyName"
    val WELCOME_TITLE = "welcomeTitle"
    val WELCOME_DESCRIPTION = "welcomeText"
    /**
     * File name under the app's files directory, shared by the logo download and getLogo; for
     * example, a logo path of "logos/x.png" gives "logo_x.png".
     */
    var logoName: String = ""
    var backgroundName: String = ""
    /**
     * Lazy, so WorkManager is fetched from the application instance only when the first download
     * is queued.
     */
    private val workManager by lazy { WorkManager.getInstance(TabLogRegApp.app) }
    /**
     * Profile that passed validation but is not active yet.
     */
    var pendingUpdate: Company? = null
        private set
    private var pendingError: Error? = null
    /**
     * Ids of the latest queued downloads, kept so that activating a newer profile can cancel a
     * download still queued for the older one.
     */
    private var backgroundTaskId: UUID? = null
    private var logoTaskId: UUID? = null

    val hasCompanyData get() = company != null
    private val hasPendingUpdate get() = pendingUpdate != null

    /**
     * On success c becomes pendingUpdate; on failure the error is broadcast and pendingUpdate
     * keeps its previous value.
     */
    fun setPendingUpdate(c: Company, force: Boolean = false){
        validateCompany(c)
    }

    fun performPendingUpdate(){
        if (hasPendingUpdate) {
            // The staged profile is not checked again here, because it already passed
            // validateCompany.
            setCompany(pendingUpdate!!)
            pendingUpdate = null
        }
    }

    /**
     * Skips validation, so the caller must supply a non-empty availableLang, since setCompany
     * calls first() on it.
     */
    fun forceSetCompany(company: Company) {
        setCompany(company)
    }

    private fun setCompany(c: Company){
        company = c
        // A missing stored code, or one matching no available language case-insensitively, is
        // replaced by the first available language in lowercase; for example, a stored "de" with
        // ["EN","HU"] becomes "en".
        if (PreferenceHelper.languageCode.isNullOrEmpty()) {
            PreferenceHelper.languageCode = getAvailableLanguages().first().lowercase(Locale.getDefault())
        } else {
            val filteredLangs = getAvailableLanguages().filter { it.equals(PreferenceHelper.languageCode, true) }
            if (filteredLangs.isEmpty()) {
                PreferenceHelper.languageCode = getAvailableLanguages().first().lowercase(Locale.getDefault())
            }
        }

        if (!c.logo.isNullOrEmpty()) {
            // Cancels a logo download still queued for the previous profile before a new one is
            // queued.
            logoTaskId?.let {
                workManager.cancelWorkById(it)
                logoTaskId = null
            }

            logoName = "logo_${c.logo!!.split("/").last()}"
            // The worker receives the full URL, built from the build-config base, the API version
            // and the raw logo path, together with the file name it should store the download
            // under.
            val dataBuilder = Data.Builder()
                .putString("url", "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/logo/${c.logo}")
                .putString("name", logoName)

            val downloadRequest = OneTimeWorkRequest.Builder(DownLoadFileWorkManager::class.java)
                .setInputData(dataBuilder.build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

            // The id is saved before enqueueing so that the next activation can cancel this
            // request.
            logoTaskId = downloadRequest.id

            workManager.enqueue(downloadRequest)
        }

        // Follows the same cancel, name and enqueue steps as the logo, using the "background_"
        // prefix and the background endpoint.
        if (!c.background.isNullOrEmpty()) {
            backgroundTaskId?.let {
                workManager.cancelWorkById(it)
                backgroundTaskId = null
            }

            Log.d("CompanyHelper", "background - ${c.background}")
            backgroundName = "background_${c.background!!.split("/").last()}"
            Log.d("CompanyHelper", "background name - $backgroundName")

            val dataBuilder = Data.Builder()
                .putString("url", "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/background/${c.background}")
                .putString("name", backgroundName)

            val downloadRequest = OneTimeWorkRequest.Builder(DownLoadFileWorkManager::class.java)
                .setInputData(dataBuilder.build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

            backgroundTaskId = downloadRequest.id

            workManager.enqueue(downloadRequest)
        }
    }

    // Validates the company data and broadcasts either the first error found or an update event
    private fun validateCompany(com: Company?) {
        // The error is cleared first, and each later check runs only while no error is set, so
        // only the first failure in this order is reported.
        pendingError = null

        if (com == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_ERROR)
        }

        if (com?.logo.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_LOGO_ERROR)
        }

        if (com?.background.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_BACKGROUND_ERROR)
        }

        if (com?.primaryColor.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_P_COLOR_ERROR)
        }

        if (com?.secondaryColor.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_S_COLOR_ERROR)
        }

        if (com?.availableLang.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_LANGUAGES_ERROR)
        }

        if (com?.availableLang.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_LANGUAGES_ERROR)
        }

        if (com?.textData.isNullOrEmpty() && pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_TEXT_ERROR)
        }

        // Every text id must be present in every available language
        if (!com?.textData.isNullOrEmpty() && pendingError == null) {
            // Each text id must have as many entries as there are languages; for example, with two
            // languages, a "welcomeTitle" that has only one entry gives a size of 1, not 2, and
            // raises the missing-text error. The check counts entries and does not look at which
            // languages they belong to.
            val textGruped = com!!.textData!!.groupBy { it.textId }
            for (key in textGruped.keys) {
                if (textGruped[key]?.size != com.availableLang!!.size) {
                    pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_TEXT_ERROR)
                }
            }
        } else if (pendingError == null) {
            pendingError = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_MISSING_TEXT_ERROR)
        }

        // The error is cast to Parcelable for the intent extra, and the cast throws
        // ClassCastException if Error does not implement it.
        if (pendingError != null) {
            Log.d("CompanyHelper", "EVENT_ERROR - $pendingError")
            TabLogRegApp.app.sendLocalBroadcast(
                Intent("hu.peltafen.taglogreg.model.socket.EVENT_ERROR")
                    .putExtra("payload", pendingError as Parcelable)
            )
        } else {
            // Staged only; it stays inactive until performPendingUpdate is called.
            pendingUpdate = com
            TabLogRegApp.app.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE"))
        }
    }

    /**
     * Lets callers see the languages of the staged profile before it is activated, and gives an
     * empty list when nothing is staged.
     */
    fun getPendingLanguages(): ArrayList<String> = pendingUpdate?.availableLang ?: arrayListOf()

    fun getAvailableLanguages(): ArrayList<String> = company?.availableLang ?: arrayListOf()

    fun resetLanguage() {
        if (!getAvailableLanguages().isNullOrEmpty()) {
            // Unlike setCompany, this stores the code without lowercasing it.
            PreferenceHelper.languageCode = getAvailableLanguages().first()
        }
    }

    /**
     * The language code is matched case-insensitively and the text id exactly; with no profile or
     * no match the result is an empty string.
     */
    fun getTextForCode(textCode: String): String = company?.textData?.firstOrNull {
        it.langCode.equals(PreferenceHelper.languageCode, true) && it.textId == textCode
    }?.textValue ?: ""

    fun getCompanySite(): String = company?.address?.name ?: ""

    fun getCompanyId(): Long? = company?.id

    /**
     * Returns only a File handle, and the file may not exist yet if its download has not finished.
     */
    fun getLogo(): File? = try { File(TabLogRegApp.app.filesDir, logoName) } catch (e: Exception) { null }

    fun getBackground(): File? = try { File(TabLogRegApp.app.filesDir, backgroundName) } catch (e: Exception) { null }

    /**
     * Accepts colours with or without a leading "#", so "1A2B3C" becomes "#1A2B3C"; with no
     * profile the result is black. Color.parseColor throws IllegalArgumentException on text it
     * cannot parse.
     */
    fun getPrimaryColor(): Int = if (company?.primaryColor?.contains("#") == true) Color.parseColor(company?.primaryColor ?: "#000000") else Color.parseColor("#${company?.primaryColor ?: "000000"}")

    fun getPrimaryColorString(): String  = if (company?.primaryColor?.contains("#") == true) company?.primaryColor ?: "#000000" else "#${company?.primaryColor ?: "000000"}"

    fun getPrimaryColorWithAlpha(): Int {
        val color = if (company?.primaryColor?.contains("#") == true) Color.parseColor(company?.primaryColor ?: "#000000") else Color.parseColor("#${company?.primaryColor ?: "000000"}")
        // The RGB channels are kept and the alpha is set to 180 of 255; for example, #1A2B3C
        // becomes argb(180, 26, 43, 60).
        return Color.argb(180, color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
    }

    /**
     * Always white, whatever the profile's secondaryColor holds.
     */
    fun getSecondaryColor(): Int = Color.parseColor("#FFFFFF")

    /**
     * Kotlin's filter builds an ArrayList, so the cast holds; with no profile or no statements the
     * result is an empty list.
     */
    fun getStatements(): ArrayList<CompanyStatementData> = company?.statementData?.filter { it.langCode.equals(PreferenceHelper.languageCode, true) } as ArrayList<CompanyStatementData>? ?: arrayListOf()

    fun getOffices(): ArrayList<Company>? = company?.companies

    fun hasOffices(): Boolean = !company?.companies.isNullOrEmpty()

    /**
     * Resets the active and staged profiles and the file names, but leaves queued downloads, the
     * stored language code and pendingError unchanged.
     */
    fun clear() {
        pendingUpdate = null
        company = null
        logoName = ""
        backgroundName = ""
    }

}
