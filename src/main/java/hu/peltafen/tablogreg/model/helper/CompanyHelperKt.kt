@file:JvmName("CompanyHelperKt")

package hu.peltafen.tablogreg.model.helper

private const val TAG = "CompanyHelper"

/**
 * Broadcast action string, using the same prefix as the action strings CompanyHelper broadcasts.
 */
const val EVENT_COMPANY_VALID = "hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_VALID"
