/*
 * Stores event log lines and traffic records in a local SQLite database and reads them back as
 * text or as sums. Writes go through logEvent and logTraffic, each inserting one row in its own
 * transaction. Reads query the tables whose schema strings come from LogDbHelper. One shared
 * instance comes from the companion's get(), and the database opens on first use through
 * writableDatabase or readableDatabase.
 */
package hu.peltafen.tablogreg.model.log

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import hu.peltafen.tablogreg.util.TimeUtils

class LogDbHandler : LogDbHelper() {

    /**
     * Runs only when the database file is new, so both tables are created here.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(CREATE_LOG_TABLE)
        db?.execSQL(CREATE_TRAFFIC_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Only an upgrade whose target is version 2 adds the traffic table, and the log rows of a
        // version 1 database are kept. IF NOT EXISTS makes a repeat harmless, and any other
        // newVersion runs nothing.
        if (newVersion == 2) {
            db?.execSQL(CREATE_TRAFFIC_TABLE)
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // SQLiteOpenHelper's default throws an SQLiteException, so opening with a lower version
        // than the file's stops the open.
        super.onDowngrade(db, oldVersion, newVersion)
    }

    fun logEvent(tag: String, description: String) {
        try {
            // The outer catch covers a failure to open the database, and the inner one covers the
            // insert.
            writableDatabase.let {

                try {
                    it.beginTransaction()

                    it.insert(LOG_TABLE_NAME, null, ContentValues().apply {
                        put(TAG, tag)
                        put(TIMESTAMP, System.currentTimeMillis())
                        put(DESCRIPTION, description)
                    })

                    it.setTransactionSuccessful()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // endTransaction commits only if setTransactionSuccessful was reached; after a
                // caught exception the row is rolled back.
                it.endTransaction()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getLog(): String {
        val sb = StringBuilder()
        val db = readableDatabase
        var cursor: Cursor? = null
        try {
            // Newest first, at most 1000 rows, each rendered as formatted time, tag and
            // description on its own line.
            cursor = db.query(
                LOG_TABLE_NAME, null,
                null,
                null,
                null, null, TIMESTAMP + " DESC", "1000"
            )
            // An empty table yields an empty string. An error midway is swallowed and keeps the
            // lines already appended.
            if (cursor!!.moveToFirst()) {
                do {
                    sb.append(
                        TimeUtils.toDateTimeFull(cursor.getLong(cursor.getColumnIndex(TIMESTAMP))) + " - ${cursor.getString(cursor.getColumnIndex(TAG))} - ${cursor.getString(cursor.getColumnIndex(DESCRIPTION))} " + "\n"
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {

        }
        cursor?.close()
        return sb.toString()
    }

    fun logTraffic(data: Long, direction: TrafficDirection, description: String) {
        // Unlike logEvent, a failure to open the database is not caught here and reaches the
        // caller.
        writableDatabase.let {

            try {
                it.beginTransaction()

                it.insert(TRAFFIC_TABLE_NAME, null, ContentValues().apply {
                    put(DATA, data)
                    put(TIMESTAMP, System.currentTimeMillis())
                    // Stores the enum name, which the direction-filtered sums compare against as
                    // text.
                    put(DIRECTION, direction.name)
                    put(DESCRIPTION, description)
                })

                it.setTransactionSuccessful()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            it.endTransaction()
        }
    }

    /**
     * SUM over the rows logged from start to end. No rows give SQL NULL, which reads back as 0, and
     * any query error also returns 0.
     */
    fun getTotalTraffic(start: Long, end: Long): Long {
        val db = readableDatabase
        var cursor: Cursor? = null
        var result = 0L
        try {
            // BETWEEN includes both ends: rows at times 1000 and 2000 holding 5 and 7 give 12 for
            // start=1000 and end=2000.
            cursor = db.query(
                TRAFFIC_TABLE_NAME, arrayOf("SUM($DATA)"),
                "$TIMESTAMP BETWEEN ? AND ?",
                arrayOf(start.toString(), end.toString()),
                null, null, null
            )
            if (cursor!!.moveToFirst()) {
                result = cursor.getLong(0)
            }
        } catch (e: Exception) {

        }
        cursor?.close()
        return result
    }

    /**
     * Sums only rows from start to end whose direction column holds UPWARD's name.
     */
    fun getUpwardTraffic(start: Long, end: Long): Long {
        val db = readableDatabase
        var cursor: Cursor? = null
        var result = 0L
        try {
            cursor = db.query(
                TRAFFIC_TABLE_NAME, arrayOf("SUM($DATA)"),
                "$DIRECTION=? AND $TIMESTAMP BETWEEN ? AND ?",
                arrayOf(TrafficDirection.UPWARD.name, start.toString(), end.toString()),
                null, null, null
            )
            if (cursor!!.moveToFirst()) {
                result = cursor.getLong(0)
            }
        } catch (e: Exception) {

        }
        cursor?.close()
        return result
    }

    /**
     * Sums only rows from start to end whose direction column holds DOWNWARD's name.
     */
    fun getDownwardTraffic(start: Long, end: Long): Long {
        val db = readableDatabase
        var cursor: Cursor? = null
        var result = 0L
        try {
            cursor = db.query(
                TRAFFIC_TABLE_NAME, arrayOf("SUM($DATA)"),
                "$DIRECTION=? AND $TIMESTAMP BETWEEN ? AND ?",
                arrayOf(TrafficDirection.DOWNWARD.name, start.toString(), end.toString()),
                null, null, null
            )
            if (cursor!!.moveToFirst()) {
                result = cursor.getLong(0)
            }
        } catch (e: Exception) {

        }
        cursor?.close()
        return result
    }

    companion object {

        private var INSTANCE: LogDbHandler? = null

        /**
         * Synchronized means concurrent first calls create only one instance, and every later call
         * returns that same one.
         */
        @Synchronized
        fun get(): LogDbHandler {
            if (INSTANCE == null) {
                INSTANCE =
                    LogDbHandler()
            }
            return INSTANCE!!
        }
    }
}
