package app.wallpapers;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.BrandClickRoute;
import com.qualeren.sdk.internal.framework.route.ProductClickRoute;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute;
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute;
import com.qualeren.sdk.internal.framework.route.ThrottledSignal;

import javax.inject.Provider;

/**
 * Builds one product from five providers, chosen by an index; index 4 is the SDK's analytics facade
 * over the throttled signal and the brand, product, quick-link and suggestion routes. Every get()
 * returns a new instance.
 */
public final class IndexedProviderFactory implements javax.inject.Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final int index;

    public IndexedProviderFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.index = index;
    }

    @Override
    public Object get() {
        if (index != 4) throw new AssertionError(index);
        return new MochaAnalyticsSdk((ThrottledSignal) first.get(), (BrandClickRoute) second.get(),
                (ProductClickRoute) third.get(), (QuickLinkClickRoute) fourth.get(), (SuggestionClickRoute) fifth.get());
    }
}
