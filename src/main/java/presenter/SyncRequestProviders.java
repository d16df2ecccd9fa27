package presenter;

import javax.inject.Provider;

/**
 * The inputs of the sync graph's helper factory (SyncRequestFactory): the providers it reads on
 * every create() for the context, the SDK preferences, the two sync APIs and the client config.
 */
public final class SyncRequestProviders {
    public final Provider contextProvider;
    public final Provider preferencesProvider;
    public final Provider quickLinkConfigApiProvider;
    public final Provider syncApiProvider;
    public final Provider clientConfigProvider;

    public SyncRequestProviders(Provider contextProvider, Provider preferencesProvider, Provider quickLinkConfigApiProvider,
            Provider syncApiProvider, Provider clientConfigProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.quickLinkConfigApiProvider = quickLinkConfigApiProvider;
        this.syncApiProvider = syncApiProvider;
        this.clientConfigProvider = clientConfigProvider;
    }
}
