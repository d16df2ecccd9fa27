package app.queue

import com.squareup.moshi.Moshi
import javax.inject.Provider

/** What the ML file readers take from outside. */
class Dependencies(@JvmField val moshi: Provider<Moshi>)
