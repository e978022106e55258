/*
 * Relays printer SDK messages to an IPrinterCallback, passing each message's what code plus a
 * status or result string. Because the handler is bound to the main looper, the listener is called
 * on the main thread. Before a job, callers set funcID with setFunction and mResult with
 * setResult. handleMessage reads funcID to decide whether the end-of-send status is forwarded, and
 * reads mResult for codes 10003, 10031 and 10099. The isCancelled flag persists across messages:
 * code 10004 sets it, which suppresses paper-empty status, and code 10003 or 10031 clears it.
 */
package hu.peltafen.tablogreg.printer.common

import android.content.Context
import android.os.Handler
import android.os.Message

import com.obvovan.ptouch.sdk.PrinterInfo

private const val TAG = "MsgHandle"

/**
 * Forwards the printer messages it receives to the given listener.
 */
class MsgHandle(context: Context, private val listener: IPrinterCallback): Handler(context.mainLooper) {
    /**
     * FUNC_OTHER is private, so outside callers can name only FUNC_SETTING and FUNC_TRANSFER;
     * FUNC_OTHER is the initial funcID or the raw value 1.
     */
    companion object {
        /** Category flag (other operation) */
        private const val FUNC_OTHER = 1
        /** Category flag (setting information acquisition / setting) */
        const val FUNC_SETTING = 2
        /** Category flag (transfer) */
        const val FUNC_TRANSFER = 3
    }

    private val mContext = context

    /**
     * Set by a 10004 message and cleared by 10003 or 10031; while true, MESSAGE_PAPER_EMPTY is not
     * forwarded.
     */
    private var isCancelled = false

    /** Category flag */
    private var funcID = FUNC_OTHER
    /** Result character string */
    private var mResult: String? = null
    /** Printer battery string */
    private var mBattery: String? = null

    /**
     * Setting category
     *
     * @param funcID
     *            category flag
     */
    fun setFunction(funcID: Int) {
        // No range check: any value other than FUNC_OTHER or FUNC_TRANSFER, including
        // FUNC_SETTING, makes handleMessage drop MESSAGE_END_SEND_DATA.
        this.funcID = funcID
    }

    /**
     * To set the result character for the message.
     *
     * @param results
     *            Setting result character string
     */
    fun setResult(results: String?) {
        // Kept until replaced; codes 10003 and 10031 send it as an empty string when null.
        mResult = results
    }

    /**
     * To set the battery string.
     *
     * @param battery
     *            battery string to set
     */
    fun setBattery(battery: String?) {
        mBattery = battery
    }

    override fun handleMessage(msg: Message) {
        // Codes not listed are ignored, and every forwarded call carries msg.what unchanged so the
        // listener can switch on the same codes.
        when (msg.what) {
            // Status message; msg.obj holds the name of a PrinterInfo.Msg
            10001 -> {
                val status = msg.obj.toString()
                // Matching is on toString() text, so a status whose text matches no branch is
                // dropped silently.
                when (status) {
                    PrinterInfo.Msg.MESSAGE_START_COMMUNICATION.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_CREATE_DATA.toString() -> listener.handleMessage(msg.what, status)
                    // Both branches forward, so the start-of-send status reaches the listener
                    // whatever funcID holds.
                    PrinterInfo.Msg.MESSAGE_START_SEND_DATA.toString() -> if (funcID != FUNC_OTHER) {
                        listener.handleMessage(msg.what, status)
                    } else {
                        listener.handleMessage(msg.what, status)
                    }
                    // With FUNC_SETTING (2) neither condition holds and the end-of-send status is
                    // not forwarded.
                    PrinterInfo.Msg.MESSAGE_END_SEND_DATA.toString() -> if (funcID == FUNC_OTHER) {
                        listener.handleMessage(msg.what, status)
                    } else if (funcID == FUNC_TRANSFER) {
                        listener.handleMessage(msg.what, status)
                    }
                    PrinterInfo.Msg.MESSAGE_END_SEND_TEMPLATE.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_PRINT_COMPLETE.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_PRINT_ERROR.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_END_COMMUNICATION.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_PAPER_EMPTY.toString() -> if (!isCancelled) {
                        listener.handleMessage(msg.what, status)
                    }
                    PrinterInfo.Msg.MESSAGE_START_COOLING.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_END_COOLING.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_WAIT_PEEL.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_SEND_TEMPLATE.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_UPDATE_BLUETOOTH_SETTING.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_GET_BLUETOOTH_SETTING.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_GET_TEMPLATE_LIST.toString() -> listener.handleMessage(msg.what, status)
                    PrinterInfo.Msg.MESSAGE_START_REMOVE_TEMPLATE_LIST.toString() -> listener.handleMessage(msg.what, status)
                }
            }
            // These codes carry no text, so an empty string is passed as the status.
            10002 -> listener.handleMessage(msg.what, "")
            10004 -> {
                listener.handleMessage(msg.what, "")
                // Set after notifying; it stays true until a 10003 or 10031 message arrives.
                isCancelled = true
            }
            10005 -> listener.handleMessage(msg.what, "")
            10006 -> listener.handleMessage(msg.what, "")
            10007 -> listener.handleMessage(msg.what, "")
            10030 -> listener.handleMessage(msg.what, "")
            10003, 10031 -> {
                // Clearing the flag here lets the next job's paper-empty status through again.
                listener.handleMessage(msg.what, "", mResult ?: "")
                isCancelled = false
            }
            10099 -> {
                // Unlike 10003 and 10031, null is not replaced, so an unset result arrives as
                // "Result = null"; isCancelled is left as it is.
                listener.handleMessage(msg.what, "", "Result = $mResult")
            }
        }
    }
}
