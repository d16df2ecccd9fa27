package app.news.sort

import android.content.Context
import android.content.SharedPreferences
import news.NewsSource

class NewsTriggerStore(
    context: Context,
    val repository: NewsSource
) {
    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("news_trigger", 0)

    /**
     * The creation time, in milliseconds, of the latest news post the content-update worker saw;
     * 0 before the first.
     */
    var lastRecordedNewsPostDate: Long
        get() = preferences.getLong("last_news_post_date", 0L)
        set(value) = preferences.edit().putLong("last_news_post_date", value).apply()
}
