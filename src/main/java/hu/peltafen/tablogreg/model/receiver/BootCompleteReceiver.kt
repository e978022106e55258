/*
 * On a boot-completed broadcast, opens the splash screen when both a code and a token are stored.
 */
package hu.peltafen.tablogreg.model.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.view.splash.SplashActivity

class BootCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            // Comparing with false requires each value to be non-null and non-empty.
            if (PreferenceHelper.code?.isEmpty() == false && PreferenceHelper.token?.isEmpty() == false) {
                val splashIntent = Intent(context, SplashActivity::class.java)
                // NEW_TASK is needed to start an activity from a receiver's context, and
                // CLEAR_TASK clears any existing task for it before the launch.
                splashIntent.flags = splashIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                splashIntent.flags = splashIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
                splashIntent.flags = splashIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context?.startActivity(splashIntent)
            }
        }
    }
}
