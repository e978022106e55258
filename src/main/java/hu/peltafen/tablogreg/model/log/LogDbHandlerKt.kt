/*
 * Declares a log tag that is visible only within this file.
 */
package hu.peltafen.tablogreg.model.log

private const val TAG = "LogDbHandler"
