/*
 * Supplies the database name, version, context and schema strings that LogDbHandler builds its
 * tables and queries from, and leaves onCreate and onUpgrade to the subclass.
 */
package hu.peltafen.tablogreg.model.log

import android.database.sqlite.SQLiteOpenHelper

import hu.peltafen.tablogreg.TabLogRegApp

private const val DATABASE_NAME = "log.sqlite"
/**
 * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers on the next
 * open.
 */
private const val DATABASE_VERSION = 2

/**
 * Takes the app-wide context from TabLogRegApp, so subclasses are constructed with no arguments.
 */
abstract class LogDbHelper

    : SQLiteOpenHelper(TabLogRegApp.app, DATABASE_NAME, null, DATABASE_VERSION) {

    protected val LOG_TABLE_NAME = "log"
    protected val TIMESTAMP = "timestamp"
    protected val TAG = "tag"
    protected val DESCRIPTION = "description"
    protected val CREATE_LOG_TABLE = "CREATE TABLE IF NOT EXISTS " +
            LOG_TABLE_NAME + '(' +
            TIMESTAMP + " INTEGER," +
            TAG + " TEXT," +
            DESCRIPTION + " TEXT" +
            ')'

    protected val TRAFFIC_TABLE_NAME = "data_traffic"
    protected val DATA = "data"
    protected val DIRECTION = "direction"
    protected val CREATE_TRAFFIC_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TRAFFIC_TABLE_NAME + '(' +
            TIMESTAMP + " INTEGER," +
            DATA + " INTEGER," +
            DIRECTION + " TEXT," +
            DESCRIPTION + " TEXT" +
            ')'
}
