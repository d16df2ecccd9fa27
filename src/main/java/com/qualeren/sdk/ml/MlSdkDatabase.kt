package com.qualeren.sdk.ml

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

/** The SDK database (brands and their categories) as the ML SDK reads it. */
class MlSdkDatabase(private val database: SupportSQLiteDatabase) {
    fun query(sql: String, args: Array<Any?>?): Cursor = database.query(sql, args ?: emptyArray())
}
