/*
 * Answers whether the system's active network is connected, asking ConnectivityManager on each
 * call.
 */
package hu.peltafen.tablogreg.model.network

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {

    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network the value is null, which == true turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
