package news;

import app.errors.ErrorMessageCreator;
import app.theme.KeyboardBackgroundStyles;
import keyboard.theme.ThemesRepository;
import app.vibes2.ContextHolder;
import app.vibes2.IntentVibesSender;
import app.vibes3.GifMediaFilter;
import app.vibes4.StickerMimeFilter;

import android.content.Context;
import app.analytics3.AnalyticsLazyLogger;
import app.stickers.StickerButtonStates;
import javax.inject.Provider;

/**
 * Builds one of the context-only objects of the app graphs, selected by index, on each get (index 8
 * builds the background styles over the themes repository).
 */
public final class NewsProvider implements javax.inject.Provider {
  public final Provider<?> contextProvider;
  public final int index;

  public NewsProvider(Provider<?> contextProvider, int index) {
    this.contextProvider = contextProvider;
    this.index = index;
  }

  /** The error-message creator's provider, as the vibes graph asks for it. */
  public static NewsProvider create(Provider<?> contextProvider) {
    return new NewsProvider(contextProvider, 3);
  }

  /** The keyboard background styles' provider over the themes repository's provider. */
  public static NewsProvider createSingle(Provider<?> themesProvider) {
    return new NewsProvider(themesProvider, 8);
  }

  @Override
  public Object get() {
    switch (this.index) {
      case 1:
        return new StickerButtonStates((Context) this.contextProvider.get());
      case 3:
        return new ErrorMessageCreator((Context) this.contextProvider.get());
      case 4:
        return new ContextHolder((Context) this.contextProvider.get());
      case 5:
        return new IntentVibesSender((Context) this.contextProvider.get());
      case 6:
        return new GifMediaFilter((Context) this.contextProvider.get());
      case 7:
        return new StickerMimeFilter((Context) this.contextProvider.get());
      // Index 8 reads the themes repository rather than the context.
      case 8:
        return new KeyboardBackgroundStyles((ThemesRepository) this.contextProvider.get());
      // Index 2 and any other index build the analytics property cache.
      default:
        return new AnalyticsLazyLogger((Context) this.contextProvider.get());
    }
  }
}
