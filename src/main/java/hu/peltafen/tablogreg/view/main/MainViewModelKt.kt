package hu.peltafen.tablogreg.view.main

/**
 * Log tag private to this file.
 */
private const val TAG = "MainViewModel"
