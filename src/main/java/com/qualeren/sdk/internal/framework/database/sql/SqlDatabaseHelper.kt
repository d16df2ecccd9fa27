package com.qualeren.sdk.internal.framework.database.sql

/**
 * The SQL helper that the database module binds and hands to DatabaseProvider; nothing reads a
 * member of it yet.
 */
internal class SqlDatabaseHelper
