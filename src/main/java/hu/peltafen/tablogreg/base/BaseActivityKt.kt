@file:JvmName("BaseActivityKt")

package hu.peltafen.tablogreg.base

private const val TAG = "BaseActivity"

/**
 * 30 000 ms, the same value as the timerRate() default.
 */
private const val DEFAULT_REFRESH_RATE = 1000L * 30L
