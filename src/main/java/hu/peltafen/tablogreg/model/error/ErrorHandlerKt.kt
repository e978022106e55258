@file:JvmName("ErrorHandlerKt")

package hu.peltafen.tablogreg.model.error

import hu.peltafen.tablogreg.util.LanguageUtils.getLocaleForSelectedLanguage
import hu.peltafen.tablogreg.util.getStringResource
import kotlin.math.abs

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
 * isCompanyDataError treats -60001 down to -60010 as one range, so new company codes must stay
 * contiguous and inside it.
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
 * The resource name is "error_" plus the absolute code, so -50002 gives error_50002 and 3001 gives
 * error_3001. The code itself is kept unchanged.
 */
fun Error.localize(): Error {
    return Error(
        getStringResource(
            "error_" + abs(code),
            getLocaleForSelectedLanguage()
        ), code
    )
}
