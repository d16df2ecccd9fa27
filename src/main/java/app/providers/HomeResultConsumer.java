/*
 * Applies successful home-screen results to the presenter and its view, with kind choosing how the
 * untyped result is read: kind 0 as a list of vibes, 1 as shop items, 2 as news items, 3 as a
 * connectivity state, and any other value as a list of banners. Each list branch stores a Loaded
 * state with the item count and pushes display models to the view. The shop, news and banner
 * branches then let the presenter check whether every section came back empty.
 */
package app.providers;

import collections.IterableUtils;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import app.home.HomeRepository;
import app.connectivity.ConnectivityState;
import app.keyboard.support.RelativeDateFormatter;
import app.vibes.VibesRepository;
import reactive.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class HomeResultConsumer implements Function<Object> {
    public final HomePresenter presenter;
    public final int kind;

    public HomeResultConsumer(HomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                Iterable vibes = (List) result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(vibes, "vibes");
                ArrayList withWallpapers = new ArrayList<>();
                for (Object vibe : vibes) {
                    // Only vibes with a non-empty formats list count: three vibes where one has no
                    // formats give Loaded(2).
                    if (!((VibesRepository.Vibe2) vibe).formats.isEmpty()) {
                        withWallpapers.add(vibe);
                    }
                }
                int size = withWallpapers.size();
                presenter.wallpapersState = new HomePresenter.LoadState.Loaded(size);
                // The section is shown only for a count above zero; this branch does not call
                // showEmptyStateIfNothingLoaded.
                presenter.getViewState().showWallpapersSection(size > 0);
                return;
            }
            case 1: {
                List items = (List) result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                int size = items.size();
                presenter.setStickersState(new HomePresenter.LoadState.Loaded(size));
                HomeView viewState = presenter.getViewState();
                int capacity = IterableUtils.collectionSizeOrDefault(items, 10);
                ArrayList<ShopItem> models = new ArrayList<>(capacity);
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    // A null entry throws here, and then none of the list is shown.
                    HomeRepository.ShopItem item = Objects.requireNonNull((HomeRepository.ShopItem) iterator.next());
                    // A null item URL becomes an empty string; the image URL passes through as
                    // returned.
                    models.add(new ShopItem(item.getImageUrl(), item.getItemUrl() != null ? item.getItemUrl() : ""));
                }
                viewState.showShopItems(models);
                presenter.showEmptyStateIfNothingLoaded();
                return;
            }
            case 2: {
                List items = (List) result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                int size = items.size();
                presenter.setThemesState(new HomePresenter.LoadState.Loaded(size));
                HomeView viewState = presenter.getViewState();
                int capacity = IterableUtils.collectionSizeOrDefault(items, 10);
                ArrayList<NewsItem> models = new ArrayList<>(capacity);
                for (HomeRepository.NewsItem item : (List<HomeRepository.NewsItem>) items) {
                    RelativeDateFormatter formatter = presenter.getDateFormatter();
                    String date = item.getCreated();
                    String text = "";
                    // A missing creation date is formatted as an empty string rather than skipped,
                    // so every item still yields a model.
                    if (date == null) {
                        date = "";
                    }
                    // The pattern expects milliseconds and a numeric zone offset after the
                    // seconds.
                    String formattedDate = formatter.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    String itemText = item.getText();
                    // Null text becomes empty; image and link URLs are passed on unchanged, null
                    // included.
                    if (itemText != null) {
                        text = itemText;
                    }
                    String imageUrl = item.getImageUrl();
                    models.add(new NewsItem(text, formattedDate, imageUrl, item.getUrl()));
                }
                viewState.showNews(models);
                presenter.showEmptyStateIfNothingLoaded();
                return;
            }
            case 3: {
                ConnectivityState.State state = (ConnectivityState.State) result;
                // Throws if presenter is null, before the state is inspected.
                Objects.requireNonNull(presenter);
                // Only Connected reloads the shop, news and banners; any other state does nothing.
                if (state instanceof ConnectivityState.State.Connected) {
                    presenter.loadStickersAndThemes();
                    presenter.loadBanners();
                }
                return;
            }
            default: {
                List items = (List) result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // Only refresh when the banners differ from the last shown ones.
                boolean changed = true;
                List previous = presenter.banners;
                // A missing previous list or a different size counts as changed without comparing
                // items.
                if (previous != null && items.size() == previous.size()) {
                    Iterator iterator = previous.iterator();
                    int index = 0;
                    while (true) {
                        // Reaching the end with every pair equal is the only way changed becomes
                        // false. For previous [A, B] and new [A, B] nothing is redrawn, while new
                        // [A, C] breaks at index 1 and redraws.
                        if (!iterator.hasNext()) {
                            changed = false;
                            break;
                        }
                        int next = index + 1;
                        // Items are compared pairwise in order with null-safe equality, so the
                        // same banners in a new order count as changed.
                        if (!Intrinsics.areEqual((HomeRepository.Banner) iterator.next(), items.get(index))) {
                            break;
                        }
                        index = next;
                    }
                }
                if (changed) {
                    // The new list is stored first so the next emission is compared against it.
                    presenter.banners = items;
                    int size = items.size();
                    presenter.setBannersState(new HomePresenter.LoadState.Loaded(size));
                    HomeView viewState = presenter.getViewState();
                    int capacity = IterableUtils.collectionSizeOrDefault(items, 10);
                    ArrayList<BannerItem> models = new ArrayList<>(capacity);
                    for (HomeRepository.Banner banner : (List<HomeRepository.Banner>) items) {
                        models.add(new BannerItem(banner));
                    }
                    viewState.showBanners(models);
                    presenter.showEmptyStateIfNothingLoaded();
                }
                return;
            }
        }
    }
}
