package selection;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;

import javax.inject.Provider;

/**
 * Builds the news client from the client factory that the provider gives, on each get.
 */
public final class NewsApiClientProvider implements javax.inject.Provider<NewsApiClient> {
    public final Provider<NewsApiClient.ClientFactory> factoryProvider;

    public NewsApiClientProvider(Provider<NewsApiClient.ClientFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public NewsApiClient get() {
        return factoryProvider.get().build();
    }
}
