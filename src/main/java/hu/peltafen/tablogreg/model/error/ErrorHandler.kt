/*
 * Turns numeric error codes into Error objects whose message comes from string resources in the
 * selected language. Callers pick an ErrorEnum category and pass a detail value to
 * ErrorHandler.resolve, which matches that value against the code constants declared here and
 * reads the matching resource. Unmatched local values are passed back into resolve under the
 * UNKNOWN_ERROR category. isCompanyDataError tests whether a code lies in the company block, and
 * the localize extension rebuilds an existing Error's message from its code alone by resource
 * name, so constants and resource names must stay in step. The JvmName annotation fixes the Java
 * class name of these top-level members as ErrorHandlerKt.
 */
@file:JvmName("ErrorHandlerKt")

package hu.peltafen.tablogreg.model.error

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.util.LanguageUtils.getLocaleForSelectedLanguage
import hu.peltafen.tablogreg.util.getStringResource
import kotlin.math.abs

/**
 * Codes are grouped in blocks by magnitude, and each message resource is named error_ plus the
 * code's absolute value: -50002 maps to error_50002 and 3001 to error_3001, which localize relies
 * on.
 */
const val UNKNOWN_ERROR = -99999L
const val NETWORK_ERROR = -50001L
const val NETWORK_TIMEOUT_ERROR = -50002L
const val NETWORK_CONNECTION_ERROR = -50003L
const val NETWORK_UNKNOWN_HOST_ERROR = -50004L
const val NETWORK_UNKNOWN_ERROR = -50005L
const val LOCAL_APP_REG_EMPTY_DEVICE_CODE = -10001L
const val LOCAL_GUEST_REG_EMPTY_FIELD = -10002L
const val LOCAL_STATEMENT_NOT_AGREED = -10003L
const val LOCAL_GUEST_ERROR = -10004L
const val LOCAL_SOCKET_TIMEOUT = -10005L
/**
 * These positive codes follow the same resource naming, so a new code must not share its absolute
 * value with an existing negative one, or both would read one resource in localize.
 */
const val LOCAL_MISSING_TOKEN_ERROR = 3001L
const val LOCAL_DEVICE_IS_USE_ERROR = 3002L
const val LOCAL_INVALID_TOKEN_ERROR = 3003L
const val TOKEN_BANNED_ERROR = 3004L
const val LOCAL_GUEST_NOT_EXIST_ERROR = 2001L
const val LOCAL_GUEST_CODE_REQUIRED_ERROR = 2002L
const val LOCAL_INVITATION_NOT_TODAY_ERROR = 2003L
const val LOCAL_GUEST_ALREADY_HERE_ERROR = 2004L
const val LOCAL_INVITATION_WRONG_ADDRESS_ERROR = 2008L
/**
 * The company codes must stay a contiguous run from -60001 down to -60010, because
 * isCompanyDataError tests membership in exactly that inclusive progression: -60001 and -60010
 * give true, -60011 gives false, and a null code gives false. A code added outside the run needs
 * the range end moved as well.
 */
const val COMPANY_EMPTY_ERROR = -60001L
const val COMPANY_MISSING_LOGO_ERROR = -60002L
const val COMPANY_UNAVAILABLE_LOGO_ERROR = -60003L
const val COMPANY_MISSING_BACKGROUND_ERROR = -60004L
const val COMPANY_UNAVAILABLE_BACKGROUND_ERROR = -60005L
const val COMPANY_MISSING_P_COLOR_ERROR = -60006L
const val COMPANY_MISSING_S_COLOR_ERROR = -60007L
const val COMPANY_EMPTY_LANGUAGES_ERROR = -60008L
const val COMPANY_EMPTY_TEXT_ERROR = -60009L
const val COMPANY_MISSING_TEXT_ERROR = -60010L

const val EVENT_TOKEN_BANNED = "hu.peltafen.taglogreg.model.error.EVENT_TOKEN_BANNED"

/**
 * Holds no state; every resolve call reads resources afresh with the locale
 * getLocaleForSelectedLanguage returns at that moment.
 */
object ErrorHandler {

    /**
     * Kiválasztja az adott kódot, majd a válasz kódja alapján meghatározza az Error objektumot.
     *
     * @param code       Az [ErrorEnum] kategóriája.
     * @param error      A leíráshoz szükséges paraméter, ez lehet egy stringrepresentáció, hibaobjektum, szám, stb.
     */
    fun resolve(code: ErrorEnum, error: Any? = null): Error {
        return when (code) {
            ErrorEnum.NETWORK_ERROR -> {
                // Matching uses equals on the boxed value, so only a Long reaches a specific
                // branch; an Int of the same value or a String falls through to the generic
                // message, which appends the detail by string template, turning "timeout" into
                // "<error_50001 text> - timeout" and null into "<error_50001 text> - null", always
                // with code NETWORK_ERROR.
                when (error) {
                    NETWORK_TIMEOUT_ERROR -> Error(
                        getStringResource(R.string.error_50002, getLocaleForSelectedLanguage()),
                        NETWORK_TIMEOUT_ERROR
                    )
                    NETWORK_CONNECTION_ERROR -> Error(
                        getStringResource(R.string.error_50003, getLocaleForSelectedLanguage()),
                        NETWORK_CONNECTION_ERROR
                    )
                    NETWORK_UNKNOWN_HOST_ERROR -> Error(
                        getStringResource(R.string.error_50004, getLocaleForSelectedLanguage()),
                        NETWORK_UNKNOWN_HOST_ERROR
                    )
                    else -> Error(
                        getStringResource(
                            R.string.error_50001,
                            getLocaleForSelectedLanguage()
                        ) + " - $error",
                        NETWORK_ERROR
                    )
                }
            }
            ErrorEnum.UNKNOWN_ERROR -> {
                // A String detail becomes the message verbatim and skips localization; a Long is
                // appended in parentheses, so 404L gives "<error_99999 text> - (404)"; any other
                // value, null included, gives the bare text. The code is UNKNOWN_ERROR in every
                // case.
                when (error) {
                    is String -> Error(error, UNKNOWN_ERROR)
                    is Long -> Error(
                        getStringResource(
                            R.string.error_99999,
                            getLocaleForSelectedLanguage()
                        ) + " - ($error)", UNKNOWN_ERROR
                    )
                    else -> Error(
                        getStringResource(R.string.error_99999, getLocaleForSelectedLanguage()),
                        UNKNOWN_ERROR
                    )
                }
            }
            ErrorEnum.LOCAL_ERROR -> {
                // Each listed Long maps to its own resource and keeps itself as Error.code. Any
                // other value is re-dispatched to the UNKNOWN_ERROR branch: resolve(LOCAL_ERROR,
                // 1234L) returns "<error_99999 text> - (1234)" with code -99999, and a String
                // detail is kept as the message.
                when (error) {
                    LOCAL_APP_REG_EMPTY_DEVICE_CODE -> Error(
                        getStringResource(R.string.error_10001, getLocaleForSelectedLanguage()),
                        LOCAL_APP_REG_EMPTY_DEVICE_CODE
                    )
                    LOCAL_GUEST_REG_EMPTY_FIELD -> Error(
                        getStringResource(R.string.error_10002, getLocaleForSelectedLanguage()),
                        LOCAL_GUEST_REG_EMPTY_FIELD
                    )
                    LOCAL_STATEMENT_NOT_AGREED -> Error(
                        getStringResource(R.string.error_10003, getLocaleForSelectedLanguage()),
                        LOCAL_STATEMENT_NOT_AGREED
                    )
                    LOCAL_GUEST_ERROR -> Error(
                        getStringResource(R.string.error_10004, getLocaleForSelectedLanguage()),
                        LOCAL_GUEST_ERROR
                    )
                    LOCAL_MISSING_TOKEN_ERROR -> Error(
                            getStringResource(
                                R.string.error_3001,
                                getLocaleForSelectedLanguage()
                            ), LOCAL_MISSING_TOKEN_ERROR
                        )
                    LOCAL_DEVICE_IS_USE_ERROR -> Error(
                        getStringResource(
                            R.string.error_3002,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_DEVICE_IS_USE_ERROR
                    )
                    LOCAL_INVALID_TOKEN_ERROR -> Error(
                        getStringResource(
                            R.string.error_3003,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_INVALID_TOKEN_ERROR
                    )
                    TOKEN_BANNED_ERROR -> Error(
                        getStringResource(
                            R.string.error_3004,
                            getLocaleForSelectedLanguage()
                        ), TOKEN_BANNED_ERROR
                    )
                    LOCAL_GUEST_NOT_EXIST_ERROR -> Error(
                        getStringResource(
                            R.string.error_2001,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_GUEST_NOT_EXIST_ERROR
                            )
                    LOCAL_GUEST_CODE_REQUIRED_ERROR -> Error(
                        getStringResource(
                            R.string.error_2002,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_GUEST_CODE_REQUIRED_ERROR
                    )
                    LOCAL_INVITATION_NOT_TODAY_ERROR -> Error(
                        getStringResource(
                            R.string.error_2003,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_INVITATION_NOT_TODAY_ERROR
                    )
                    LOCAL_GUEST_ALREADY_HERE_ERROR -> Error(
                        getStringResource(
                            R.string.error_2004,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_GUEST_ALREADY_HERE_ERROR
                    )
                    LOCAL_INVITATION_WRONG_ADDRESS_ERROR -> Error(
                        getStringResource(
                            R.string.error_2008,
                            getLocaleForSelectedLanguage()
                        ), LOCAL_INVITATION_WRONG_ADDRESS_ERROR
                    )
                    COMPANY_EMPTY_ERROR -> Error(
                        getStringResource(
                            R.string.error_60001,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_EMPTY_ERROR
                    )
                    COMPANY_MISSING_LOGO_ERROR -> Error(
                        getStringResource(
                            R.string.error_60002,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_MISSING_LOGO_ERROR
                    )
                    COMPANY_UNAVAILABLE_LOGO_ERROR -> Error(
                        getStringResource(
                            R.string.error_60003,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_UNAVAILABLE_LOGO_ERROR
                    )
                    COMPANY_MISSING_BACKGROUND_ERROR -> Error(
                        getStringResource(
                            R.string.error_60004,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_MISSING_BACKGROUND_ERROR
                    )
                    COMPANY_UNAVAILABLE_BACKGROUND_ERROR -> Error(
                        getStringResource(
                            R.string.error_60005,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_UNAVAILABLE_BACKGROUND_ERROR
                    )
                    COMPANY_MISSING_P_COLOR_ERROR -> Error(
                        getStringResource(
                            R.string.error_60006,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_MISSING_P_COLOR_ERROR
                    )
                    COMPANY_MISSING_S_COLOR_ERROR -> Error(
                        getStringResource(
                            R.string.error_60007,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_MISSING_S_COLOR_ERROR
                    )
                    COMPANY_EMPTY_LANGUAGES_ERROR -> Error(
                        getStringResource(
                            R.string.error_60008,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_EMPTY_LANGUAGES_ERROR
                    )
                    COMPANY_EMPTY_TEXT_ERROR -> Error(
                        getStringResource(
                            R.string.error_60009,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_EMPTY_TEXT_ERROR
                    )
                    // Last company entry; below it the fallback re-enters resolve with
                    // UNKNOWN_ERROR, a single level of recursion because that branch never calls
                    // resolve again.
                    COMPANY_MISSING_TEXT_ERROR -> Error(
                        getStringResource(
                            R.string.error_60010,
                            getLocaleForSelectedLanguage()
                        ), COMPANY_MISSING_TEXT_ERROR
                    )
                    else -> resolve(ErrorEnum.UNKNOWN_ERROR, error)
                }
            }
        }
    }

    /**
     * Megadja, hogy a kód a cégadatokhoz tartozó hibák tartományába esik-e.
     */
    fun isCompanyDataError(code: Long?): Boolean = code in COMPANY_EMPTY_ERROR downTo COMPANY_MISSING_TEXT_ERROR
}

/**
 * Rebuilds the message from code alone by resource name rather than by R.string id, so code -60003
 * looks up error_60003 and code 2004 looks up error_2004, in the currently selected locale. Any
 * detail appended by resolve or a caller-supplied String message is dropped: an error carrying
 * "<text> - (1234)" with code -99999 comes back holding just the error_99999 text. A new Error is
 * returned with the same code, leaving the receiver untouched.
 */
fun Error.localize(): Error {
    return Error(
        getStringResource(
            "error_" + abs(code),
            getLocaleForSelectedLanguage()
        ), code
    )
}
