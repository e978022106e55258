package hu.peltafen.tablogreg.view.controller

private const val TAG = "ControllerActivity"

/**
 * 10 * 1000 = 10,000 ms, so the printer status is checked every ten seconds.
 */
private const val CHECK_PRINTER_STATUS_MS = 10 * 1000L

private const val SERVICE_TRIGGER_COUNT = 10
/**
 * Derived as 10 - 5, so the toast appears on the fifth tap, halfway to the trigger.
 */
private const val SERVICE_TOAST_TRIGGER_COUNT = SERVICE_TRIGGER_COUNT - 5
private const val SERVICE_TRIGGER_COOL_DOWN_MS = 500L

private const val UPDATE_CHECK_DELAY_MS = 60000L
