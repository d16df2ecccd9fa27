package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.qualeren.sdk.internal.framework.database.Database
import retrofit2.Call

/**
 * Empties the full-text index [table] of this database (FTS5's 'delete-all' command of an
 * external-content table); the content table is not touched.
 */
internal fun Database.clearFtsTable(table: String) {
    compileStatement("INSERT INTO $table($table) VALUES('delete-all')").use { it.execute() }
}

/** Runs this call and gives the body of its response, null when there is none. */
internal fun <T> Call<T>.executeAndGetBody(): T? = execute().body()

/** Inflates [layout] with this group as the parent, not attached to it. */
internal fun ViewGroup.inflate(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)
