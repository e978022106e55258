package hu.peltafen.tablogreg.view.setup

/**
 * Request codes for result callbacks; the two values must stay distinct.
 */
private const val SCREEN_PINNING_REQUEST = 1001

private const val LOCK_SCREEN_REQUEST = 1000
