/*
 * Runs a block inside a SQLite transaction, exclusive by default, commits only when the block
 * returns normally, and always ends the transaction.
 */
package app.database

import android.database.sqlite.SQLiteDatabase

inline fun <T> inTransaction(database: SQLiteDatabase, exclusive: Boolean = true, block: (SQLiteDatabase) -> T): T {
    if (exclusive) {
        database.beginTransaction()
    } else {
        database.beginTransactionNonExclusive()
    }
    return try {
        val result = block(database)
        // Skipped when block throws, so endTransaction in finally rolls the work back.
        database.setTransactionSuccessful()
        result
    } finally {
        database.endTransaction()
    }
}
