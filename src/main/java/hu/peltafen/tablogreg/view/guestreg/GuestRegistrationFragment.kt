package hu.peltafen.tablogreg.view.guestreg

/**
 * 60000 ms is 60 seconds, four times the guest login socket timeout.
 */
private const val SOCKET_TIMEOUT_MS = 60000L
