/*
 * Keeps one shared socket.io connection to the server for the app and turns its events into local
 * broadcasts that the rest of the app listens for. connect() builds the socket, attaches every
 * listener and then opens it, while the public emit methods send requests over whatever socket is
 * current. Replies come back through the listeners, some handled here and some in
 * AppSocketListenerUtil. Those listeners update PreferenceHelper or CompanyHelper or broadcast an
 * Intent whose "payload" extra carries the data or a resolved error. The emit methods and listener
 * setup all go through a nullable socket, so before the first connect() they do nothing.
 */
package hu.peltafen.tablogreg.model.socket

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.TabLogRegApp
import hu.peltafen.tablogreg.model.data.Company
import hu.peltafen.tablogreg.model.data.Guest
import hu.peltafen.tablogreg.model.data.GuestQrRegistration
import hu.peltafen.tablogreg.model.data.GuestRegistration
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.sendLocalBroadcast

import io.socket.client.IO
import io.socket.client.Socket

import okhttp3.OkHttpClient

import org.json.JSONObject

// SOCKET EVENTS
const val EVENT_CONNECT = "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT"
/**
 * These are Intent action strings for local broadcasts. The handlers in connect() and below pass
 * literal strings with the same values, so a renamed constant must also be changed at each
 * literal.
 */
const val EVENT_DISCONNECT = "hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT"
const val EVENT_CONNECT_TIMEOUT = "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_TIMEOUT"
const val EVENT_RECONNECT_ATTEMPT = "hu.peltafen.taglogreg.model.socket.EVENT_RECONNECT_ATTEMPT"
const val EVENT_CONNECT_ERROR = "hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR"
const val EVENT_RECONNECT_FAILED = "hu.peltafen.taglogreg.model.socket.EVENT_RECONNECT_FAILED"
const val EVENT_RECONNECT = "hu.peltafen.taglogreg.model.socket.EVENT_RECONNECT"

// CUSTOM EVENTS
const val EVENT_GUEST_REG_SUCCESS = "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS"
const val EVENT_GUEST_LOGIN_SUCCESS = "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS"
const val EVENT_CONNECTING = "hu.peltafen.taglogreg.model.socket.EVENT_CONNECTING"
const val EVENT_RECONNECTING = "hu.peltafen.taglogreg.model.socket.EVENT_RECONNECTING"
const val EVENT_ERROR = "hu.peltafen.taglogreg.model.socket.EVENT_ERROR"
const val EVENT_DEVICE_ACTIVATED = "hu.peltafen.taglogreg.model.socket.EVENT_DEVICE_ACTIVATED"
const val EVENT_COMPANY_UPDATE = "hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_UPDATE"
const val EVENT_EMERGENCY_START = "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_START"
const val EVENT_EMERGENCY_END = "hu.peltafen.taglogreg.model.socket.EVENT_EMERGENCY_END"
const val EVENT_PRINT_TICKET = "hu.peltafen.taglogreg.model.socket.EVENT_PRINT_TICKET"
const val EVENT_GUEST_TERMS_ACCEPT_SUCCESS = "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_TERMS_ACCEPT_SUCCESS"

// OTHER SOCKET EVENTS
private const val SOCKET_EVENT_SOCKET_ERROR = "socketError"
private const val SOCKET_EVENT_ACTUAL_COMPANY = "actualCompany"
private const val SOCKET_EVENT_ACTUAL_TOKEN_FOR_CLIENT = "actualTokenForClient"
private const val SOCKET_EVENT_NEW_TOKEN = "newToken"
private const val SOCKET_EVENT_CHECK_IN_GUEST = "checkInGuestv2"
private const val SOCKET_EVENT_CHECK_IN_GUEST_SUCCESS = "checkInGuestSuccess"
private const val SOCKET_EVENT_EMERGENCY_ACTIVATE_CLIENT = "emergencyActivateClient"
private const val SOCKET_EVENT_EMERGENCY_DEACTIVATE_CLIENT = "emergencyDeactivateClient"
private const val SOCKET_EVENT_DEVICE_ACTIVATED = "deviceActivated"
private const val SOCKET_EVENT_REGISTER_GUEST = "registerGuest"
private const val SOCKET_EVENT_REGISTER_QR_GUEST = "guestQRRegistration"
private const val SOCKET_EVENT_REGISTER_GUEST_SUCCESS = "registerGuestSuccess"
private const val SOCKET_EVENT_UPDATE_COMPANY = "updateCompany"
private const val SOCKET_EVENT_GET_ACTUAL_COMPANY = "getActualCompanyv3"
private const val SOCKET_EVENT_GUEST_TERMS_ACCEPTED = "guestTermsAccepted"
private const val SOCKET_GUEST_TERMS_ACCEPT_SUCCESS = "guestTermsAcceptedSuccess"
private const val SOCKET_PRINT_TICKET = "printTicket"
private const val SOCKET_CONNECT_PRINTER = "connectPrinterv3"
private const val SOCKET_DISCONNECT_PRINTER = "disconnectPrinterv3"

private const val TAG = "SocketHelper"

object SocketHelper {

    /**
     * Set to true just before the socket opens. The connect, timeout, disconnect and connect-error
     * handlers and disconnect() clear it, and connect() checks it to refuse a second attempt.
     */
    var isConnecting: Boolean = false
    private var socket: Socket? = null
    /**
     * Uses the application context, so broadcasts do not depend on any activity being alive.
     */
    private var context: Context = TabLogRegApp.app

    /**
     * Reports false before the first connect() has created a socket.
     */
    val isConnected: Boolean
        get() = socket?.connected() ?: false

    fun connect(code: String?) {
        try {
            // A call made while a socket is open or an attempt is pending does nothing, so the
            // listeners are never attached twice to a live connection.
            if (isConnected || isConnecting) {
                return
            }
            isConnecting = true

            val okHttpClient = OkHttpClient.Builder()
                .build()

            val options = IO.Options()
            options.host = BuildConfig.SOCKET_URL
            // The code goes into the handshake query. A null code is interpolated as the text
            // "null".
            options.path = "/api/socket.io"
            options.query = "regAppToken=$code"
            // Automatic reconnection is off. After a drop, the disconnect or error handler clears
            // isConnecting so a later connect() call can start over.
            options.reconnection = false
            // Only the websocket transport is used. The same OkHttpClient serves both the HTTP
            // call factory and the websocket factory.
            options.transports = arrayOf("websocket")
            options.callFactory = okHttpClient
            options.webSocketFactory = okHttpClient

            // Each attempt that passes the guard builds a new socket and overwrites the field, so
            // the emit methods then use this new one.
            socket = IO.socket(BuildConfig.SOCKET_URL, options)

            Log.d("SocketHelper", "regAppToken -> $code")

            // setup main listeners
            socket!!.on(Socket.EVENT_CONNECT) {
                Log.d("SocketHelper", "EVENT_CONNECT")
                isConnecting = false
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT"))
            }

            socket!!.on("connecting") {
                Log.d("SocketHelper", "EVENT_CONNECTING")
                isConnecting = true
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_CONNECTING"))
            }

            socket!!.on(Socket.EVENT_CONNECT_TIMEOUT) {
                Log.d("SocketHelper", "EVENT_CONNECT_TIMEOUT")
                isConnecting = false
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_TIMEOUT"))
            }

            socket!!.on(Socket.EVENT_DISCONNECT) {
                Log.d("SocketHelper", "EVENT_DISCONNECT")
                isConnecting = false
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT"))
            }

            socket!!.on(Socket.EVENT_CONNECT_ERROR) {
                Log.d("SocketHelper", "EVENT_CONNECT_ERROR")
                isConnecting = false
                // Logs the first argument the library passes with the connect error.
                Log.d("SocketHelper", it[0].toString())
                // Receivers get a network error resolved with NETWORK_CONNECTION_ERROR rather than
                // the raw library error.
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_CONNECT_ERROR").apply {
                    putExtra(
                        "payload",
                        ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
                    )
                })
            }

            // setup custom listeners
            error()
            // The activation listener is built with the same code that was sent in the query.
            deviceActivated(code)
            newToken()
            actualTokenForClient()
            emergencyActivateClient()
            emergencyDeactivateClient()
            actualCompany()
            updateCompany()
            registerGuestSuccess()
            guestTermsAcceptedSuccess()
            checkInGuestSuccess()
            printTicket()

            // connect
            socket!!.connect()
        } catch (e: Exception) {
            // Any failure while building or wiring the socket is reported as EVENT_ERROR carrying
            // the resolved exception.
            Log.d("SocketHelper", Log.getStackTraceString(e))
            context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_ERROR").apply {
                putExtra(
                    "payload",
                    ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, e)
                )
            })
        }
    }

    fun disconnect() {
        try {
            // All listeners are removed first, so the EVENT_DISCONNECT handler in connect() does
            // not fire. This method sends that broadcast and clears isConnecting itself instead.
            socket?.off()
            // This must be cleared here because the DISCONNECT handler that would clear it was
            // just removed.
            isConnecting = false
            socket?.disconnect()

            Log.d("SocketHelper", "EVENT_DISCONNECT")
            // The broadcast is sent even when no socket exists, so listeners always hear of a
            // disconnect() call.
            context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_DISCONNECT"))
        } catch (e: Exception) {
            Log.d("SocketHelper", Log.getStackTraceString(e))
        }
    }

    /** Custom listeners */

    // error listener (from SOCKET)
    private fun error() {
        // These registrations use ?., so they add nothing unless connect() has already assigned
        // the socket, which it does just before calling them.
        socket?.on("socketError", AppSocketListenerUtil.socketErrorListener)
    }
    // deviceActivated listener (from SOCKET)
    private fun deviceActivated(code: String?) {
        socket?.on("deviceActivated", AppSocketListenerUtil.deviceActivatedListener(code))
    }
    // newToken listener (from SOCKET)
    private fun newToken() {
        socket?.on("newToken", AppSocketListenerUtil.newTokenListener)
    }

    // actualTokenForClient listener (from SOCKET)
    private fun actualTokenForClient() {
        socket?.on("actualTokenForClient") {
            Log.d("SocketHelper", "actualTokenForClient")
            // The first argument is stored as text as the current token, replacing any earlier
            // one.
            PreferenceHelper.token = it[0].toString()
        }
    }

    // emergencyActivateClient listener (from SOCKET)
    private fun emergencyActivateClient() {
        socket?.on("emergencyActivateClient", AppSocketListenerUtil.emergencyActivateClientListener)
    }
    // emergencyDeactivateClient listener (from SOCKET)
    private fun emergencyDeactivateClient() {
        socket?.on("emergencyDeactivateClient", AppSocketListenerUtil.emergencyDeactivateClientListener)
    }

    // actualCompany listener (from SOCKET)
    private fun actualCompany() {
        socket?.on("actualCompany") {
            // An empty or missing argument list logs an empty string instead of indexing into it.
            Log.d("SocketHelper", "actualCompany - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")

            if (!it.isNullOrEmpty()) {
                try {
                    val gson = Gson()
                    val companyType = object : TypeToken<Company>(){}.type
                    // The first argument must be a JSONObject. Any other type fails the cast and
                    // is handled in the catch below, just like a Gson parse failure.
                    val companyResponse = gson.fromJson<Company>((it[0] as JSONObject).toString(), companyType)

                    // The parsed company is handed to CompanyHelper as a pending update rather
                    // than broadcast from here.
                    CompanyHelper.setPendingUpdate(companyResponse)
                } catch (e: Exception) {
                    context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_ERROR").apply {
                        putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                    })
                }
            }
            else if (!CompanyHelper.hasCompanyData) {
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_ERROR").apply {
                    putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                })
            }
        }
    }

    // updateCompany listener (from SOCKET)
    private fun updateCompany() {
        socket?.on("updateCompany", AppSocketListenerUtil.updateCompanyListener)
    }

    fun getActualCompany() {
        // Emits with no arguments and no acknowledgement callback, so this returns at once and any
        // reply arrives through a listener. With no socket, nothing is sent and nothing is
        // reported.
        socket?.emit("getActualCompanyv3")
        Log.d("SocketHelper", "getActualCompanyv3")
    }

    fun registerGuest(guest: GuestRegistration) {
        // The guest is sent as a JSON string, not as a JSONObject the way checkInGuest sends its
        // data.
        val jsonData = guest.toJson().toString()

        socket?.emit("registerGuest", jsonData)
        Log.d("SocketHelper", "registerGuest data sent  $jsonData")
    }

    fun registerQrGuest(guest: GuestQrRegistration) {
        val jsonData = guest.toJson().toString()

        socket?.emit("guestQRRegistration", jsonData)
        Log.d("SocketHelper", "guestQRRegistration data sent \n $jsonData")
    }

    // registerGuestSuccess listener (from SOCKET)
    private fun registerGuestSuccess() {
        socket?.on("registerGuestSuccess", AppSocketListenerUtil.registerGuestSuccessListener)
    }

    fun checkInGuest(token: String) {
        val jsonData = JSONObject()
        // The token is sent under the key "code", for example {"code":"abc"}.
        jsonData.put("code", token)

        socket?.emit("checkInGuestv2", jsonData)
        Log.d("SocketHelper", "checkInGuestv2 data sent \n $jsonData")
    }

    // checkInGuestSuccess listener (from SOCKET)
    private fun checkInGuestSuccess() {
        socket?.on("checkInGuestSuccess") {
            Log.d("SocketHelper", "checkInGuestSuccess - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
            try {
                val gson = Gson()
                val guestResponseType = object : TypeToken<GuestResponse>(){}.type
                // An empty argument list makes it[0] throw. That exception, like a parse failure,
                // is caught below and turned into EVENT_ERROR with UNKNOWN_ERROR.
                val guestResponse = gson.fromJson<GuestResponse>(it[0].toString(), guestResponseType)

                // A successful check-in is broadcast under the same action value as
                // EVENT_GUEST_REG_SUCCESS, with the parsed GuestResponse as the payload.
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS").apply {
                    putExtra("payload", guestResponse)
                })
            } catch (e: Exception) {
                Log.d("SocketHelper", Log.getStackTraceString(e))
                context.sendLocalBroadcast(Intent("hu.peltafen.taglogreg.model.socket.EVENT_ERROR").apply {
                    putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                })
            }
        }
    }

    fun guestTermsAccepted(guest: Guest) {
        val jsonData = JSONObject()
        // Only the guest's id is sent. The reply is handled by the guestTermsAcceptedSuccess
        // listener.
        jsonData.put("id", guest.id)

        socket?.emit("guestTermsAccepted", jsonData)
        Log.d("SocketHelper", "guestTermsAccepted data sent \n $jsonData")
    }

    // guestTermsAcceptedSuccess listener (from SOCKET)
    private fun guestTermsAcceptedSuccess() {
        socket?.on("guestTermsAcceptedSuccess", AppSocketListenerUtil.guestTermsAcceptedSuccessListener)
    }

    // printTicket listener (from SOCKET)
    private fun printTicket() {
        socket?.on("printTicket", AppSocketListenerUtil.printTicketListener)
    }

    fun connectPrinter(regAppToken: String, printerId: String) {
        val jsonData = JSONObject()

        // The payload pairs the app token with the printer id under the key "unique_id".
        jsonData.put("regAppToken", regAppToken)
        jsonData.put("unique_id", printerId)

        socket?.emit("connectPrinterv3", jsonData)
        Log.d("SocketHelper", "connectPrinterv3 data sent \n $jsonData")
    }

    fun disconnectPrinter(regAppToken: String) {
        val jsonData = JSONObject()
        // Only the app token is sent, so no printer id is needed to disconnect.
        jsonData.put("regAppToken", regAppToken)

        socket?.emit("disconnectPrinterv3", jsonData)
        Log.d("SocketHelper", "disconnectPrinterv3 data sent \n $jsonData")
    }

}
