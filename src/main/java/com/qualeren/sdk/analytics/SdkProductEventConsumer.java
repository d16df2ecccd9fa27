/*
 * Dispatches each observed value to one of four static MochaAnalyticsSdk handlers, chosen by the
 * selector set in the constructor, after casting it to that handler's parameter type.
 */
package com.qualeren.sdk.analytics;

import com.qualeren.sdk.Product;

import androidx.lifecycle.Observer;

public final class SdkProductEventConsumer implements Observer {

    public final MochaAnalyticsSdk sdk;
    public final int selector;

    public SdkProductEventConsumer(MochaAnalyticsSdk sdk, int selector) {
        this.sdk = sdk;
        this.selector = selector;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 0:
                MochaAnalyticsSdk.onQuickLinksShown(sdk, (Boolean) value);
                break;
            case 1:
                MochaAnalyticsSdk.onBrandClick(sdk, (AnalyticEvent.BrandClickEvent) value);
                break;
            case 2:
                MochaAnalyticsSdk.onProductShare(sdk, (Product) value);
                break;
            // Selectors outside 0 to 2, negatives included, all go to onSuggestionClick, so the
            // value must then be a SuggestionClickEvent or null.
            default:
                MochaAnalyticsSdk.onSuggestionClick(sdk, (AnalyticEvent.SuggestionClickEvent) value);
                break;
        }
    }
}
