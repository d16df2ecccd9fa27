package news;

import android.content.Context;
import app.analytics3.AnalyticsLazyLogger;
import app.stickers.StickerButtonStates;
import javax.inject.Provider;

/**
 * Builds one of the context-only objects of the app graphs, selected by index, on each get.
 */
public final class NewsProvider implements Provider {
  public final Provider<?> contextProvider;
  public final int index;

  public NewsProvider(Provider<?> contextProvider, int index) {
    this.contextProvider = contextProvider;
    this.index = index;
  }

  @Override
  public Object get() {
    switch (this.index) {
      case 1:
        return new StickerButtonStates((Context) this.contextProvider.get());
      // Index 2 and any other index build the analytics property cache.
      default:
        return new AnalyticsLazyLogger((Context) this.contextProvider.get());
    }
  }
}
