/*
 * Shows emojis in a RecyclerView as centred 28sp text views, each holder with a pulse animator of
 * its own. A tap goes through ClickListener with the holder and vibePressedFunction, and
 * onBindViewHolder keeps each view's tag set to its current item.
 */
package emoji.vibes

import android.animation.Animator
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.vibes.VibesAdapter
import app.ui.actions.ClickListener
import app.widgets.PulseAnimatorFactory

/**
 * Lists emojis as text; a tap pulses the emoji and hands it to [vibePressedFunction].
 */
class EmojiAdapter(
    private val animator: PulseAnimatorFactory,
    private val vibePressedFunction: (EmojiView) -> Unit,
) : VibesAdapter<EmojiView, EmojiViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val view = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // One animator is made per view holder and reused for every item that holder later shows.
        val holder = EmojiViewHolder(view, animator.createAnimator(view))
        view.setOnClickListener(ClickListener(holder, vibePressedFunction))
        return holder
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val item = items[position]
        // The click listener reads the emoji back from the tag.
        holder.itemView.tag = item
        holder.text.text = item.emoji.label
    }

    /**
     * A holder can be recycled in the middle of a pulse, and ending the animator here keeps it
     * from running on into the next item bound to the same view.
     */
    override fun onViewRecycled(holder: EmojiViewHolder) {
        if (holder.animator.isRunning) holder.animator.end()
    }

    class EmojiAdapterFactory(val animator: PulseAnimatorFactory)
}

class EmojiViewHolder(val text: TextView, val animator: Animator) : RecyclerView.ViewHolder(text)
