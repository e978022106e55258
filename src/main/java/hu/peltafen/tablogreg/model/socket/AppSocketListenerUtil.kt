package hu.peltafen.tablogreg.model.socket

import android.content.Intent
import android.os.Parcelable
import android.util.Log

import com.google.gson.Gson

import hu.peltafen.tablogreg.TabLogRegApp
import hu.peltafen.tablogreg.model.data.BaseResponse
import hu.peltafen.tablogreg.model.data.Company
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.data.PrintData
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.sendLocalBroadcast

import io.socket.emitter.Emitter

/**
 * The custom socket listeners SocketHelper registers. Each turns the server's first argument into
 * app state or into the local broadcast its receivers wait for, with the parsed value as "payload".
 */
object AppSocketListenerUtil {

    // socketError: { code, error } -> the app's Error for that code
    val socketErrorListener = Emitter.Listener {
        Log.d("SocketHelper", "socketError - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
        broadcast(EVENT_ERROR, it) { json ->
            ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, Gson().fromJson(json, BaseResponse::class.java).code)
        }
    }

    // deviceActivated: the code the socket was opened with is stored
    fun deviceActivatedListener(code: String?) = Emitter.Listener {
        Log.d("SocketHelper", "deviceActivated")
        PreferenceHelper.code = code
        TabLogRegApp.app.sendLocalBroadcast(Intent(EVENT_DEVICE_ACTIVATED))
    }

    val newTokenListener = Emitter.Listener {
        Log.d("SocketHelper", "newToken")
        PreferenceHelper.token = it[0].toString()
    }

    val emergencyActivateClientListener = Emitter.Listener {
        Log.d("SocketHelper", "emergencyActivateClient")
        TabLogRegApp.app.sendLocalBroadcast(Intent(EVENT_EMERGENCY_START))
    }

    val emergencyDeactivateClientListener = Emitter.Listener {
        Log.d("SocketHelper", "emergencyDeactivateClient")
        TabLogRegApp.app.sendLocalBroadcast(Intent(EVENT_EMERGENCY_END))
    }

    // updateCompany: validated and kept as a pending update, like actualCompany
    val updateCompanyListener = Emitter.Listener {
        Log.d("SocketHelper", "updateCompany - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
        try {
            CompanyHelper.setPendingUpdate(Gson().fromJson(it[0].toString(), Company::class.java))
        } catch (e: Exception) {
            TabLogRegApp.app.sendLocalBroadcast(Intent(EVENT_ERROR).putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
        }
    }

    val registerGuestSuccessListener = Emitter.Listener {
        Log.d("SocketHelper", "registerGuestSuccess - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
        broadcast(EVENT_GUEST_REG_SUCCESS, it) { json -> Gson().fromJson(json, GuestResponse::class.java) }
    }

    // The invited guest's statement acceptance ends where a registration does
    val guestTermsAcceptedSuccessListener = Emitter.Listener {
        Log.d("SocketHelper", "guestTermsAcceptedSuccess - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
        broadcast(EVENT_GUEST_REG_SUCCESS, it) { json -> Gson().fromJson(json, GuestResponse::class.java) }
    }

    val printTicketListener = Emitter.Listener {
        Log.d("SocketHelper", "printTicket - ${if (!it.isNullOrEmpty()) it[0].toString() else ""}")
        broadcast(EVENT_PRINT_TICKET, it) { json -> Gson().fromJson(json, PrintData::class.java) }
    }

    /**
     * Sends action with the parsed first argument as "payload"; an argument that cannot be parsed
     * becomes an UNKNOWN_ERROR broadcast, as in SocketHelper's own listeners.
     */
    private fun broadcast(action: String, args: Array<Any>, parse: (String) -> Parcelable) {
        try {
            TabLogRegApp.app.sendLocalBroadcast(Intent(action).putExtra("payload", parse(args[0].toString())))
        } catch (e: Exception) {
            Log.d("SocketHelper", Log.getStackTraceString(e))
            TabLogRegApp.app.sendLocalBroadcast(Intent(EVENT_ERROR).putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
        }
    }
}
