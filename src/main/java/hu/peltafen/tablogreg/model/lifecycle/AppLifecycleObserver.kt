/*
 * Connects the socket while the observed lifecycle is started and disconnects it on stop.
 */
package hu.peltafen.tablogreg.model.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Connects only when a non-empty code is stored and the socket is neither connecting nor
        // connected; repeated starts do not call connect again.
        if (PreferenceHelper.code?.isNotEmpty() == true && !SocketHelper.isConnecting && !SocketHelper.isConnected) {
            SocketHelper.connect(PreferenceHelper.code)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        SocketHelper.disconnect()
    }
}
