package hu.peltafen.tablogreg.view.main

/**
 * Log tag private to this file; same text as the other file's.
 */
private const val TAG = "MainFragment"
