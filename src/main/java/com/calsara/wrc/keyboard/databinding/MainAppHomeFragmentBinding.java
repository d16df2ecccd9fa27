/*
 * Exposes the Home tab's views as final fields filled once by the constructor, plus one
 * HomeScreenConfig variable whose setter a concrete subclass implements. inflate gets the concrete
 * binding from DataBindingUtil by the layout id; callers then read the view fields and set the
 * config to drive what the sections show.
 */
package com.calsara.wrc.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.providers.HomeScreenConfig;
import com.calsara.wrc.keyboard.R;
import com.rd.PageIndicatorView;

/**
 * Binding of main_app_home_fragment.xml, the Home tab.
 */
public abstract class MainAppHomeFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once, so it holds the same view for the binding's
     * whole life.
     */
    public final ViewPager2 banners;
    public final PageIndicatorView bannersIndicator;
    public final RecyclerView news;
    public final TextView newsLoadingFailedMessage;
    public final TextView noNewsMessage;
    public final TextView noShopMessage;
    public final ProgressBar progressView;
    public final ScrollView scrollView;
    public final Button shareButton;
    public final RecyclerView shop;
    public final TextView shopLink;
    public final TextView shopLoadingFailedMessage;
    public final Button stickersButton;
    public final Button themesButton;
    public final TextView title;

    /**
     * The sections to show; set through setHomeScreenConfig, which schedules the rebind.
     */
    protected HomeScreenConfig mHomeScreenConfig;

    /**
     * The subclass passes in the views it found in the inflated layout; localFieldCount goes to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected MainAppHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 banners, PageIndicatorView bannersIndicator, RecyclerView news, TextView newsLoadingFailedMessage, TextView noNewsMessage, TextView noShopMessage, ProgressBar progressView, ScrollView scrollView, Button shareButton, RecyclerView shop, TextView shopLink, TextView shopLoadingFailedMessage, Button stickersButton, Button themesButton, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.banners = banners;
        this.bannersIndicator = bannersIndicator;
        this.news = news;
        this.newsLoadingFailedMessage = newsLoadingFailedMessage;
        this.noNewsMessage = noNewsMessage;
        this.noShopMessage = noShopMessage;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.shop = shop;
        this.shopLink = shopLink;
        this.shopLoadingFailedMessage = shopLoadingFailedMessage;
        this.stickersButton = stickersButton;
        this.themesButton = themesButton;
        this.title = title;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root has no parent layout
     * params until the caller adds it to a container.
     */
    public static MainAppHomeFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_home_fragment, null, false);
    }

    /**
     * Null until setHomeScreenConfig is first called, so a caller that reads it early must handle
     * null.
     */
    public HomeScreenConfig getHomeScreenConfig() {
        return mHomeScreenConfig;
    }

    public abstract void setHomeScreenConfig(HomeScreenConfig homeScreenConfig);
}
