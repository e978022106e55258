/*
 * Converts between epoch milliseconds and fixed date and time text patterns, using the device's
 * default locale and time zone. A new formatter is built on every call, so no SimpleDateFormat
 * instance is shared between threads.
 */
package hu.peltafen.tablogreg.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    fun dateTimeFullToTimestamp(time: String): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)?.time ?: 0

    fun toDateTimeFull(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))

    fun dateTimeWithDashToTimestamp(time: String): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time)?.time ?: 0

    /**
     * Seconds are dropped, so in UTC 0 gives "1970-01-01 00:00".
     */
    fun toDateTimeWithDash(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    fun toDashDate(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

    fun dateWithDashToTimestamp(time: String): Long =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time)?.time ?: 0

    fun toTime(time: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

    fun toFullTime(time: Long): String =
        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time)

    fun toDotsDate(time: Long): String =
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(time))
}
