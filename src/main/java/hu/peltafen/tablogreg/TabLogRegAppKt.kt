package hu.peltafen.tablogreg

/**
 * Log tag, private to this file, so only code here uses it.
 */
private const val TAG = "TabLogRegApp"
