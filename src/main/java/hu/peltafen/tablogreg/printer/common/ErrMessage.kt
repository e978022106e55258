package hu.peltafen.tablogreg.printer.common

import android.util.Log

object ErrMessage {
    /**
     * Logs the exception under the tag and returns its message, the class name when it has none.
     */
    fun makeErrMessage(e: Throwable, tag: String): String {
        Log.e(tag, e.toString(), e)
        return e.message ?: e.javaClass.simpleName
    }
}
