/*
 * Receives a printer message code with its text and optional detail.
 */
package hu.peltafen.tablogreg.printer.common

interface IPrinterCallback {
    fun handleMessage(
        code: Int, strMsg: String, msg: String? = null
    )
}
