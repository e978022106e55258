package hu.peltafen.tablogreg.view.loader

import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.model.api.Injector
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.util.writeResponseBodyToDisk
import hu.peltafen.tablogreg.view.loader.validateCompany as validateCompanyExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Runs the checks in a fixed order and stops at the first missing or failed item, so no later step
 * runs after an early return. UI steps always switch to the main thread, but the downloads run on
 * the caller's thread.
 */
suspend fun CompanyLoaderViewModel.validateCompany() {
    var check = true
    // Read once, so every check below sees the same update even if CompanyHelper.pendingUpdate
    // changes meanwhile.
    val pendingUpdate = CompanyHelper.pendingUpdate
    withContext(Dispatchers.Main) {
        validateCompanyStep1(this@validateCompany)
    }
    withContext(Dispatchers.Main) {
        validateCompanyStep2(this@validateCompany)
    }
    delay(500)
    if (pendingUpdate == null) {
        withContext(Dispatchers.Main) {
            validateCompanyStep3(this@validateCompany)
        }
        return
    } else {
        delay(500)
        withContext(Dispatchers.Main) {
            validateCompanyStep4(this@validateCompany)
        }
        delay(500)
        //LOGO STEP
        if (pendingUpdate.logo.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep5(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyStep6(this@validateCompany)
        }
        delay(500)
        val logoName =
            "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/logo/".plus(pendingUpdate.logo)
        // The file name is the last path segment. For example, logo "a.png" gives "a.png", and a
        // value "x/a.png" also gives only "a.png".
        val logoFileName = logoName.split("/").last()
        // execute() is a blocking Retrofit call on the current thread, so this function must be
        // called from a background dispatcher. A network failure counts as a failed download.
        val response: Response<ResponseBody>? = try {
            Injector().api()
                .download(logoName)
                .execute()
        } catch (e: IOException) {
            null
        }
        // body() is checked for null here so the !! below cannot fail.
        if (response == null || !response.isSuccessful || response.body() == null) {
            withContext(Dispatchers.Main) {
                validateCompanyStep9(this@validateCompany)
            }
            return
        }
        val writeResponseBodyToDisk = writeResponseBodyToDisk(response.body()!!, logoFileName)
        if (!writeResponseBodyToDisk) {
            withContext(Dispatchers.Main) {
                validateCompanyStep7(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyStep8(this@validateCompany)
        }
        // Set only after the file was written, so a failed download or write leaves the previous
        // logo name unchanged.
        CompanyHelper.logoName = logoFileName
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyStep10(this@validateCompany)
        }
        delay(500)

        //BACKGROUND STEP
        if (pendingUpdate.background.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep11(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyStep12(this@validateCompany)
        }
        delay(500)
        val backgroundName =
            "${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/background/".plus(pendingUpdate.background)
        val backgroundFileName = backgroundName.split("/").last()
        val response2: Response<ResponseBody>? = try {
            Injector().api()
                .download(backgroundName)
                .execute()
        } catch (e: IOException) {
            null
        }
        if (response2 == null || !response2.isSuccessful || response2.body() == null) {
            withContext(Dispatchers.Main) {
                validateCompanyStep15(this@validateCompany)
            }
            return
        }
        val writeResponseBodyToDisk2 =
            writeResponseBodyToDisk(response2.body()!!, backgroundFileName)
        if (!writeResponseBodyToDisk2) {
            withContext(Dispatchers.Main) {
                validateCompanyStep13(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyStep14(this@validateCompany)
        }
        // Same rule as the logo: the name is stored only after a successful write.
        CompanyHelper.backgroundName = backgroundFileName
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyStep16(this@validateCompany)
        }

        //COLOR1 STEP
        if (pendingUpdate.primaryColor.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep17(this@validateCompany)
            }
            return
        }
        delay(500)

        //COLOR2 STEP
        if (pendingUpdate.secondaryColor.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep18(this@validateCompany)
            }
            return
        }
        if (check) {
            withContext(Dispatchers.Main) {
                validateCompanyStep19(this@validateCompany)
            }
        }
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyStep20(this@validateCompany)
        }

        //LANG STEP
        if (pendingUpdate.availableLang.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep21(this@validateCompany)
            }
            return
        }
        withContext(Dispatchers.Main) {
            validateCompanyStep22(this@validateCompany)
        }
        delay(1000)
        withContext(Dispatchers.Main) {
            validateCompanyStep23(this@validateCompany)
        }

        //TEXT STEP
        val allTextData = pendingUpdate.textData
        if (allTextData.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                validateCompanyStep24(this@validateCompany)
            }
            return
        }
        delay(500)
        var allTextDataA = true
        withContext(Dispatchers.Main) {
            validateCompanyStep25(this@validateCompany)
        }

        // every text id needs one entry per available language
        allTextData.groupBy { it.textId }.forEach {
            // Only the number of entries per text id is compared, not which languages they cover.
            // With two languages, an id with two entries in the same language passes. The first
            // mismatch returns before step 27.
            check = check && it.value.size == pendingUpdate.availableLang.size
            allTextDataA = allTextDataA && it.value.size == pendingUpdate.availableLang.size
            if (!check) {
                withContext(Dispatchers.Main) {
                    validateCompanyStep26(this@validateCompany)
                }
                return
            }
        }
        if (allTextDataA) {
            withContext(Dispatchers.Main) {
                validateCompanyStep27(this@validateCompany)
            }
        }
        delay(500)
        if (check) {
            withContext(Dispatchers.Main) {
                validateCompanyStep28(this@validateCompany)
            }
            // Reached only when every earlier field was present and both files were written.
            CompanyHelper.forceSetCompany(pendingUpdate)
            delay(1000)
            withContext(Dispatchers.Main) {
                validateCompanyStep29(this@validateCompany)
            }
        }
    }
}

// CompanyLoaderViewModel.validateCompany() launches this block; its member of the same name shadows the extension.
suspend fun validateCompanyBlock(vm: CompanyLoaderViewModel) = vm.validateCompanyExtension()

// The steps validateCompany() calls, each handing on to the step as it is written.
internal fun validateCompanyStep1(vm: CompanyLoaderViewModel) = vm.validateCompanyStep1()
internal fun validateCompanyStep2(vm: CompanyLoaderViewModel) = ValidateCompanyStep2(vm).run()
internal fun validateCompanyStep3(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60001(vm).run()
internal fun validateCompanyStep4(vm: CompanyLoaderViewModel) = ValidateCompanyCheckLogo(vm).run()
internal fun validateCompanyStep5(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60002(vm).run()
internal fun validateCompanyStep6(vm: CompanyLoaderViewModel) = ValidateCompanyDownloadLogo(vm).run()
internal fun validateCompanyStep7(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60003(vm).run()
internal fun validateCompanyStep8(vm: CompanyLoaderViewModel) = ValidateCompanyLogoSuccess(vm).run()
internal fun validateCompanyStep9(vm: CompanyLoaderViewModel) = ValidateCompanyLocalError60003Again(vm).run()
internal fun validateCompanyStep10(vm: CompanyLoaderViewModel) = vm.validateCompanyStep10()
internal fun validateCompanyStep11(vm: CompanyLoaderViewModel) = vm.validateCompanyStep11()
internal fun validateCompanyStep12(vm: CompanyLoaderViewModel) = vm.validateCompanyStep12()
internal fun validateCompanyStep13(vm: CompanyLoaderViewModel) = vm.validateCompanyStep13()
internal fun validateCompanyStep14(vm: CompanyLoaderViewModel) = vm.validateCompanyStep14()
internal fun validateCompanyStep15(vm: CompanyLoaderViewModel) = vm.validateCompanyStep15()
internal fun validateCompanyStep16(vm: CompanyLoaderViewModel) = vm.validateCompanyStep16()
internal fun validateCompanyStep17(vm: CompanyLoaderViewModel) = vm.validateCompanyStep17()
internal fun validateCompanyStep18(vm: CompanyLoaderViewModel) = ValidateCompanyStep18(vm).run()
internal fun validateCompanyStep19(vm: CompanyLoaderViewModel) = ValidateCompanyStep19(vm).run()
internal fun validateCompanyStep20(vm: CompanyLoaderViewModel) = ValidateCompanyStep20(vm).run()
internal fun validateCompanyStep21(vm: CompanyLoaderViewModel) = ValidateCompanyStep21(vm).run()
internal fun validateCompanyStep22(vm: CompanyLoaderViewModel) = ValidateCompanyStep22(vm).run()
internal fun validateCompanyStep23(vm: CompanyLoaderViewModel) = ValidateCompanyStep23(vm).run()
internal fun validateCompanyStep24(vm: CompanyLoaderViewModel) = ValidateCompanyStep24(vm).run()
internal fun validateCompanyStep25(vm: CompanyLoaderViewModel) = ValidateCompanyStep25(vm).run()
internal fun validateCompanyStep26(vm: CompanyLoaderViewModel) = ValidateCompanyStep26(vm).run()
internal fun validateCompanyStep27(vm: CompanyLoaderViewModel) = ValidateCompanyTextSuccess(vm).run()
internal fun validateCompanyStep28(vm: CompanyLoaderViewModel) = ValidateCompanyCheckComplete(vm).run()
internal fun validateCompanyStep29(vm: CompanyLoaderViewModel) = ValidateCompanyForward(vm).run()
