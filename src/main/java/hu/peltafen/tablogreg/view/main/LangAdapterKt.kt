package hu.peltafen.tablogreg.view.main

/**
 * Log tag for this file; private, so it can't clash elsewhere.
 */
private const val TAG = "LanguageAdapter"
