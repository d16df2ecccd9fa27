package app.home.feed;

import android.view.View;

import content.FeedItem;

public final class ItemClickListener implements View.OnClickListener {
  public final int variant;
  public final NewsAdapter owner;
  public final FeedItem item;

  public ItemClickListener(NewsAdapter newsAdapter, FeedItem feedItem, int variant) {
    this.variant = variant;
    this.owner = newsAdapter;
    this.item = feedItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Variant 0 opens the item in the browser; every other value opens the detail view.
    switch (this.variant) {
        case 0:
            this.owner.onBrowserClick.k(this.item);
            return;
        default:
            this.owner.onDetailClick.k(this.item);
            return;
    }
  }
}
