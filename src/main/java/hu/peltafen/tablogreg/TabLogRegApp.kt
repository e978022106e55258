/*
 * Application subclass that publishes itself as a process-wide instance and observes the process
 * lifecycle from startup.
 */
package hu.peltafen.tablogreg

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import hu.peltafen.tablogreg.model.lifecycle.AppLifecycleObserver

private const val TAG = "TabLogRegApp"

class TabLogRegApp : Application() {

    companion object {
        /**
         * This is assigned in onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: TabLogRegApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }
}
