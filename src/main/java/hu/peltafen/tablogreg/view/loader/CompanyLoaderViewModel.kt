/*
 * Walks a pending company update through a fixed series of checks and downloads when
 * validateCompany() is called. The stages run in order: data, logo, background, colors, languages
 * and texts. Each stage announces itself through a step function, checks or downloads its part,
 * and on the first failure runs one error step and returns. The logo and background files are
 * written to disk and their names stored on CompanyHelper. The update is applied with
 * forceSetCompany only when every stage passes, after which the forward step runs.
 */
package hu.peltafen.tablogreg.view.loader

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import hu.peltafen.tablogreg.base.BaseViewModel
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.model.api.Injector
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.util.writeResponseBodyToDisk
import hu.peltafen.tablogreg.view.loader.validateCompany as validateCompanyExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Holds the callback that the step functions report to; the shown steps do this by calling
 * callback.onAction with one of the actions below.
 */
class CompanyLoaderViewModel(val callback: ICompanyLoaderCallback) : BaseViewModel() {

    // Live data

    val progressLabel = ObservableField<String>("")

    // Actions

    enum class CompanyLoaderAction {
        // Action kinds passed to callback.onAction. In the shown steps, UPDATE_PROGRESS carries a
        // string resource id and ERROR carries the value returned by ErrorHandler.resolve.
        ERROR,
        FORWARD,
        VALIDATION_COMMENCE,
        LOGO_SUCCESS,
        BACKGROUND_SUCCESS,
        COLORS_SUCCESS,
        LANGUAGE_SUCCESS,
        TEXT_SUCCESS,
        UPDATE_PROGRESS
    }

    override fun onClick(v: View) {
    }

    // Actions

    fun validateCompany() {
        // Runs on Dispatchers.Default because the extension performs blocking downloads. Because
        // it runs in viewModelScope, the run is cancelled when the view model is cleared and stops
        // at its next delay or withContext.
        viewModelScope.launch(Dispatchers.Default) {
            validateCompanyBlock(this@CompanyLoaderViewModel)
        }
    }

    // Interfaces

    interface ICompanyLoaderCallback : IBaseCallback {

    }

}

/**
 * Stages run strictly in sequence, and each withContext(Dispatchers.Main) suspends until its step
 * has finished on the main thread, so callbacks arrive in this order. On the full success path the
 * delays add up to 9.5 seconds (nine of 500 ms and five of 1000 ms), on top of the two downloads.
 */
suspend fun CompanyLoaderViewModel.validateCompany() {
    // Stays true through every stage before the text loop, which is the only place that can set it
    // to false.
    var check = true
    // Read once, so every stage checks the same object even if CompanyHelper.pendingUpdate is
    // reassigned during the delays.
    val pendingUpdate = CompanyHelper.pendingUpdate
    withContext(Dispatchers.Main) {
        validateCompanyCommence(this@validateCompany)
    }
    withContext(Dispatchers.Main) {
        validateCompanyCheckData(this@validateCompany)
    }
    delay(500)
    // With no pending update, the run ends with the 60001 error step before any download.
    if (pendingUpdate == null) {
        withContext(Dispatchers.Main) {
            validateCompanyLocalError60001(this@validateCompany)
        }
        return
    } else {
        delay(500)
        withContext(Dispatchers.Main) {
            validateCompanyCheckLogo(this@validateCompany)
        }
        delay(500)
        //LOGO STEP
        if (pendingUpdate.logo.isNullOrEmpty()) {
            // A null or empty logo name stops the run here, before any network request.
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60002(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyDownloadLogo(this@validateCompany)
        }
        delay(500)
        // No slash is inserted after BASE_URL or API_VERSION, so each must supply its own. With
        // logo "a.png" the URL ends in "api/" + API_VERSION + "company/logo/a.png".
        val logoUrl =
            "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/logo/".plus(pendingUpdate.logo)
        // The saved name is the text after the last slash, so a logo value of "img/a.png" is
        // written as "a.png".
        val logoFileName = logoUrl.split("/").last()
        // execute() is a blocking Retrofit call on the current thread, so this function must be
        // called from a background dispatcher. A network failure counts as a failed download.
        val logoResponse: Response<ResponseBody>? = try {
            Injector().api()
                .download(logoUrl)
                .execute()
        } catch (e: IOException) {
            null
        }
        // A thrown IOException, a status outside 200 to 299 and a missing body are all treated
        // alike and end the run through the 60003Again step.
        if (logoResponse == null || !logoResponse.isSuccessful || logoResponse.body() == null) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60003Again(this@validateCompany)
            }
            return
        }
        // body() was checked for null just above. A false return means the file was not written
        // and leads to the plain 60003 step instead.
        val logoWritten = writeResponseBodyToDisk(logoResponse.body()!!, logoFileName)
        if (!logoWritten) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60003(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyLogoSuccess(this@validateCompany)
        }
        // Set only after the file is written and the success step has run, so a run that stops at
        // the logo leaves logoName as it was.
        CompanyHelper.logoName = logoFileName
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyCheckBackground(this@validateCompany)
        }
        delay(500)

        //BACKGROUND STEP
        if (pendingUpdate.background.isNullOrEmpty()) {
            // A null or empty background name ends the run with the 60004 step.
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60004(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyDownloadBackground(this@validateCompany)
        }
        delay(500)
        // Built like the logo URL but under company/background/, and the saved name is again the
        // last path segment.
        val backgroundUrl =
            "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/background/".plus(pendingUpdate.background)
        val backgroundFileName = backgroundUrl.split("/").last()
        val backgroundResponse: Response<ResponseBody>? = try {
            Injector().api()
                .download(backgroundUrl)
                .execute()
        } catch (e: IOException) {
            null
        }
        // A network or HTTP failure here ends with the 60005Again step, while a failed disk write
        // below uses the plain 60005 step.
        if (backgroundResponse == null || !backgroundResponse.isSuccessful || backgroundResponse.body() == null) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60005Again(this@validateCompany)
            }
            return
        }
        val backgroundWritten =
            writeResponseBodyToDisk(backgroundResponse.body()!!, backgroundFileName)
        if (!backgroundWritten) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60005(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyBackgroundSuccess(this@validateCompany)
        }
        // Set only after the background file is written, so logoName has already been set earlier
        // in this run.
        CompanyHelper.backgroundName = backgroundFileName
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyCheckColors(this@validateCompany)
        }

        //COLOR1 STEP
        if (pendingUpdate.primaryColor.isNullOrEmpty()) {
            // Colors are only checked for being present here and their text is not parsed. A
            // missing primary color ends with 60006.
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60006(this@validateCompany)
            }
            return
        }
        delay(500)

        //COLOR2 STEP
        if (pendingUpdate.secondaryColor.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60007(this@validateCompany)
            }
            return
        }
        if (check) {
            withContext(Dispatchers.Main) {
                validateCompanyColorsSuccess(this@validateCompany)
            }
        }
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyCheckLanguages(this@validateCompany)
        }

        //LANG STEP
        if (pendingUpdate.availableLang.isNullOrEmpty()) {
            // A null or empty language list stops here with 60008. Its size is the count that the
            // text loop compares each text id's entries against.
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60008(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyLanguageSuccess(this@validateCompany)
        }
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyCheckTexts(this@validateCompany)
        }

        //TEXT STEP
        val allTextData = pendingUpdate.textData
        if (allTextData.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyLocalError60009(this@validateCompany)
            }
            return
        }
        delay(500)
        var allTextsComplete = true
        withContext(Dispatchers.Main) {
            validateCompanyCheckTextsAgain(this@validateCompany)
        }

        // every text id needs one entry per available language
        allTextData.groupBy { it.textId }.forEach {
            // Only the number of entries per text id is compared, not which languages they cover.
            // With two languages, an id with two entries in the same language passes. The first
            // mismatch returns before validateCompanyTextSuccess.
            check = check && it.value.size == pendingUpdate.availableLang.size
            allTextsComplete = allTextsComplete && it.value.size == pendingUpdate.availableLang.size
            // Example: with two available languages and entries for ids A, A, B, the groups are A
            // with 2 and B with 1, so group B sets check to false.
            if (!check) {
                withContext(Dispatchers.Main) {
                    validateCompanyLocalError60010(this@validateCompany)
                }
                return
            }
        }
        // Reaching this line means every group matched, because any mismatch returned inside the
        // loop.
        if (allTextsComplete) {
            withContext(Dispatchers.Main) {
                validateCompanyTextSuccess(this@validateCompany)
            }
        }
        delay(500)
        if (check) {
            withContext(Dispatchers.Main) {
                validateCompanyCheckComplete(this@validateCompany)
            }
            // The pending update becomes the active company only here: after every stage has
            // passed and the complete step has run, and before the forward step.
            CompanyHelper.forceSetCompany(pendingUpdate)
            delay(1000)
            withContext(Dispatchers.Main) {
                validateCompanyForward(this@validateCompany)
            }
        }
    }
}

// CompanyLoaderViewModel.validateCompany() launches this block; its member of the same name shadows the extension.
suspend fun validateCompanyBlock(vm: CompanyLoaderViewModel) = vm.validateCompanyExtension()

// The steps validateCompany() calls, each handing on to the step as it is written.
internal fun validateCompanyCommence(vm: CompanyLoaderViewModel) = vm.validateCompanyCommence()
internal fun validateCompanyCheckData(vm: CompanyLoaderViewModel) = ValidateCompanyCheckData(vm).run()
internal fun validateCompanyLocalError60001(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60001(vm).run()
internal fun validateCompanyCheckLogo(vm: CompanyLoaderViewModel) = ValidateCompanyCheckLogo(vm).run()
internal fun validateCompanyLocalError60002(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60002(vm).run()
internal fun validateCompanyDownloadLogo(vm: CompanyLoaderViewModel) = ValidateCompanyDownloadLogo(vm).run()
internal fun validateCompanyLocalError60003(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60003(vm).run()
internal fun validateCompanyLogoSuccess(vm: CompanyLoaderViewModel) = ValidateCompanyLogoSuccess(vm).run()
internal fun validateCompanyLocalError60003Again(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60003Again(vm).run()
internal fun validateCompanyCheckBackground(vm: CompanyLoaderViewModel) = vm.validateCompanyCheckBackground()
internal fun validateCompanyLocalError60004(vm: CompanyLoaderViewModel) = vm.validateCompanyLocalError60004()
internal fun validateCompanyDownloadBackground(vm: CompanyLoaderViewModel) = vm.validateCompanyDownloadBackground()
internal fun validateCompanyLocalError60005(vm: CompanyLoaderViewModel) = vm.validateCompanyLocalError60005()
internal fun validateCompanyBackgroundSuccess(vm: CompanyLoaderViewModel) = vm.validateCompanyBackgroundSuccess()
internal fun validateCompanyLocalError60005Again(vm: CompanyLoaderViewModel) = vm.validateCompanyLocalError60005Again()
internal fun validateCompanyCheckColors(vm: CompanyLoaderViewModel) = vm.validateCompanyCheckColors()
internal fun validateCompanyLocalError60006(vm: CompanyLoaderViewModel) = vm.validateCompanyLocalError60006()
internal fun validateCompanyLocalError60007(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60007(vm).run()
internal fun validateCompanyColorsSuccess(vm: CompanyLoaderViewModel) = ValidateCompanyColorsSuccess(vm).run()
internal fun validateCompanyCheckLanguages(vm: CompanyLoaderViewModel) = ValidateCompanyCheckLanguages(vm).run()
internal fun validateCompanyLocalError60008(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60008(vm).run()
internal fun validateCompanyLanguageSuccess(vm: CompanyLoaderViewModel) = ValidateCompanyLanguageSuccess(vm).run()
internal fun validateCompanyCheckTexts(vm: CompanyLoaderViewModel) = ValidateCompanyCheckTexts(vm).run()
internal fun validateCompanyLocalError60009(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60009(vm).run()
internal fun validateCompanyCheckTextsAgain(vm: CompanyLoaderViewModel) = ValidateCompanyCheckTextsAgain(vm).run()
internal fun validateCompanyLocalError60010(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60010(vm).run()
internal fun validateCompanyTextSuccess(vm: CompanyLoaderViewModel) = ValidateCompanyTextSuccess(vm).run()
internal fun validateCompanyCheckComplete(vm: CompanyLoaderViewModel) = ValidateCompanyCheckComplete(vm).run()
internal fun validateCompanyForward(vm: CompanyLoaderViewModel) = ValidateCompanyForward(vm).run()
