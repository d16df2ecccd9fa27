/*
 * Click listener bound to one news item: variant 0 passes the item to the adapter's item-click
 * callback, and any other variant passes it to the detail-click callback.
 */
package app.home.feed;

import android.view.View;

import app.providers.NewsItem;

public final class ItemClickListener implements View.OnClickListener {
  public final int variant;
  public final NewsAdapter owner;
  public final NewsItem item;

  public ItemClickListener(NewsAdapter newsAdapter, NewsItem feedItem, int variant) {
    this.variant = variant;
    this.owner = newsAdapter;
    this.item = feedItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.variant) {
        case 0:
            // The callback is read from the adapter at click time, not when the listener is
            // created.
            this.owner.getOnItemClick().invoke(this.item);
            return;
        default:
            this.owner.getOnDetailClick().invoke(this.item);
            return;
    }
  }
}
