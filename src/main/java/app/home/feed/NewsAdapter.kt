/*
 * Shows news items as cards in a ListAdapter, diffed by ObjectDiffCallback. Each bind loads the
 * item image behind a skeleton placeholder, sets the title and source, and attaches three click
 * listeners. Styling that does not depend on the item is done once per holder in
 * onCreateViewHolder.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import app.providers.NewsItem
import app.homebindings.NewsItemBinding

/**
 * ObjectDiffCallback is typed for Any. The cast works because generic types are erased at runtime
 * and the callback only uses reference identity and equals.
 */
class NewsAdapter(onItemClick: (NewsItem) -> Unit, onDetailClick: (NewsItem) -> Unit) : ListAdapter<NewsItem, NewsAdapter.NewsViewHolder>(ObjectDiffCallback() as DiffUtil.ItemCallback<NewsItem>) {
    val onItemClick: (NewsItem) -> Unit = onItemClick
    val onDetailClick: (NewsItem) -> Unit = onDetailClick

    class NewsStub {
        /**
         * The second callback given here becomes onDetailClick.
         */
        fun create(onItemClicked: (NewsItem) -> Unit, onShareClicked: (NewsItem) -> Unit) = NewsAdapter(onItemClicked, onShareClicked)
    }

    class NewsViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    public override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = getCurrentList()[position]
        val binding = holder.binding
        
        val view = binding.root
        val context = view.context
        
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_ma_skeleton_loader_shape)
        drawable?.let { d ->
            val placeholderImage = binding.placeholderImage
            placeholderImage.setPlaceholder(d, item.imageUrl)
        }
        
        binding.title.setText(item.title)
        
        /**
         * The root view and the detail button each get an ItemClickListener for the same item,
         * built with 0 and 1 respectively.
         */
        val eventListener = ItemClickListener(this, item, 0)
        view.setOnClickListener(eventListener)
        
        val detailListener = ItemClickListener(this, item, 1)
        /**
         * Clicks on newsCard skip ItemClickListener and go through ActionClickListener kind 1
         * directly to onItemClick.
         */
        binding.newsCard.setOnClickListener(ActionClickListener(this, item))
        binding.detailButton.setOnClickListener(detailListener)
        
        binding.source.setText(item.source)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = NewsItemBinding.inflate(from, parent, false)
        
        val holder = NewsViewHolder(binding)
        
        val bindInput = holder.binding
        val card = bindInput.card
        // Clips the card's children to the card's outline, so the image follows its background
        // shape.
        card.setClipToOutline(true)
        
        val viewImage = bindInput.placeholderImage.image
        val context = parent.context
        
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_ma_skeleton_loader_shape)
        // The skeleton shape is shown as the initial image before any placeholder load happens in
        // bind.
        viewImage.setImageDrawable(drawable)
        
        viewImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        
        val context2 = viewImage.context
        
        // The protection shape is drawn as a foreground over the image and stays in place on every
        // rebind of this holder.
        val foreground = ContextCompat.getDrawable(context2, R.drawable.mocha_ma_home_news_card_protection_shape)
        viewImage.setForeground(foreground)
        
        return holder
    }
}
