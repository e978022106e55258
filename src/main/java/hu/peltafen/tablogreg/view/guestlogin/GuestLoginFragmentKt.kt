@file:JvmName("GuestLoginFragmentKt")

package hu.peltafen.tablogreg.view.guestlogin

internal const val TAG = "GuestLoginFragment"
/**
 * 20 s wait for the check-in success broadcast before a network error is shown.
 */
internal const val SOCKET_TIMEOUT_MS = 20_000L
