/*
 * Forwards each value passed to onChanged to one of three static MochaAnalyticsSdk handlers,
 * picked by the selector fixed at construction.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;

public final class SdkClickEventConsumer implements Observer {

    public final MochaAnalyticsSdk sdk;
    public final int selector;

    public SdkClickEventConsumer(MochaAnalyticsSdk sdk, int selector) {
        this.sdk = sdk;
        this.selector = selector;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 0:
                MochaAnalyticsSdk.onSuggestionBoxShown(sdk, (Boolean) value);
                break;
            case 1:
                MochaAnalyticsSdk.onProductClick(sdk, (AnalyticEvent.ProductClickEvent) value);
                break;
            // Every selector other than 0 or 1 lands here, so a non-null value must then be a
            // QuickLinkClickEvent or the cast throws.
            default:
                MochaAnalyticsSdk.onQuickLinkClick(sdk, (AnalyticEvent.QuickLinkClickEvent) value);
                break;
        }
    }
}
