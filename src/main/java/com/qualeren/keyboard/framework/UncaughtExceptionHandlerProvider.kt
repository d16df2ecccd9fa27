/*
 * Installs a CrashReporter as the process-wide default uncaught exception handler, wrapping the
 * handler that was set before. Android creates content providers before Application.onCreate, so
 * the handler is in place early. The provider serves no data: its query, type, insert, delete and
 * update methods return only null or zero.
 */
package com.qualeren.keyboard.framework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import app.events.CrashReporter

class UncaughtExceptionHandlerProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReporter(Thread.getDefaultUncaughtExceptionHandler()),
        )
        // Returning true reports the provider as successfully loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int = 0
}
