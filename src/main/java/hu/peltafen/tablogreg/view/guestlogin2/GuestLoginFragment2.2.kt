package hu.peltafen.tablogreg.view.guestlogin2

/**
 * 30000 ms is 30 seconds; 15000 ms is 15 seconds.
 */
private val IDLE_TIMEOUT_MS = 30000L
private val SOCKET_TIMEOUT_MS = 15000L

/** Log tag */
private const val TAG = "GuestLoginFragment2"
