package hu.peltafen.tablogreg.view.dialogs

/**
 * The same ten-second period (10 * 1000 ms) as the controller's printer check.
 */
private const val CHECK_PRINTER_STATUS_MS = 10 * 1000L
