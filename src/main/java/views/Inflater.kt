package views

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of this context. */
fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)
