package hu.peltafen.tablogreg.model.network

/**
 * Private to this file and not visible to NetworkStateChangeReceiver.
 */
private const val TAG = "NetworkStateChangeReceiver"
