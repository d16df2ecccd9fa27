/*
 * Shows one fixed message row: getItemCount is always 1, and onBindViewHolder copies messageRes,
 * icon and textColor into the single TextView. The properties have no setters that notify, so
 * changes appear only on the next bind.
 */
package app.widgets

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R

/**
 * A simple adapter that displays a message inside a text view.
 */
public class SearchMessageAdapter : RecyclerView.Adapter<SearchMessageAdapter.MessageViewHolder>() {
  /**
   * Must hold a real string resource before binding, since setText resolves it.
   */
  @StringRes
  public var messageRes: Int = 0
  public var icon: Drawable? = null
  @ColorInt
  public var textColor: Int = 0

  override fun onBindViewHolder(
    holder: MessageViewHolder,
    position: Int,
  ) {
    with(holder.text) {
      // The icon sits above the text; null removes it.
      setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
      setText(messageRes)
      setTextColor(textColor)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): MessageViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // The layout's root must be a TextView for this cast.
    return MessageViewHolder(inflater.inflate(R.layout.mocha_vibes_search_message, parent, false) as TextView)
  }

  override fun getItemCount(): Int = 1

  public class MessageViewHolder(
    public val text: TextView,
  ) : RecyclerView.ViewHolder(text)
}
