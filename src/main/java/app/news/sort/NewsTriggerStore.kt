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
}
