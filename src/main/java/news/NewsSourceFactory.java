package news;

import android.content.Context;

import app.errors.ErrorMessageCreator;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;

import javax.inject.Provider;

/**
 * Builds, on each get, the news source over the app's news client (index 0) or the error message
 * creator over the app context (any other index).
 */
public final class NewsSourceFactory implements javax.inject.Provider {
    public final Provider<?> provider;
    public final int index;

    public NewsSourceFactory(Provider<?> provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    public static NewsSourceFactory create(Provider<?> contextProvider) {
        return new NewsSourceFactory(contextProvider, 1);
    }

    @Override
    public Object get() {
        if (index == 0) {
            return new NewsSource((NewsApiClient) provider.get());
        }
        return new ErrorMessageCreator((Context) provider.get());
    }
}
