/*
 * Moxy view state for the home screen: each HomeView call is wrapped in a command, recorded in the
 * command queue, then passed to every attached view. Recorded commands are replayed through their
 * apply methods to views that attach later. A view that arrives after a load therefore still sees
 * the latest shop, news, banners and section visibility.
 */
package app.providers;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HomeViewState extends MvpViewState<HomeView> implements HomeView {


    @Override
    public void showEmptyContentMessage() {
        ShowEmptyContentMessageCommand command = new ShowEmptyContentMessageCommand();
        // Recording comes first so the command is kept even when no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the call stops after recording; afterApply is skipped, and the
        // command waits in the queue for the next view.
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showEmptyContentMessage();
        }

        // Called only once every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showShopItems(List<ShopItem> list) {
        // The list is held by reference in the command, so later changes to it show up on replay.
        ShowShopItemsCommand command = new ShowShopItemsCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showShopItems(list);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showShopError() {
        ShowShopErrorCommand command = new ShowShopErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showShopError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWallpapersSection(boolean show) {
        // The visibility flag is captured so a replay restores the same shown or hidden state.
        ShowWallpapersSectionCommand command = new ShowWallpapersSectionCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showWallpapersSection(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNewsError() {
        ShowNewsErrorCommand command = new ShowNewsErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showNewsError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNews(List<NewsItem> list) {
        ShowNewsCommand command = new ShowNewsCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showNews(list);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBanners(List<BannerItem> list) {
        // Every public method here repeats the same record, dispatch and afterApply order; a new
        // HomeView method needs the same three steps and its own command class.
        ShowBannersCommand command = new ShowBannersCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<HomeView> iterator = views.iterator();

        while (iterator.hasNext()) {
            HomeView view = iterator.next();
            view.showBanners(list);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of the same type before adding this one,
     * so the queue holds only the latest of each command.
     */
    public class ShowEmptyContentMessageCommand extends ViewCommand<HomeView> {
        public ShowEmptyContentMessageCommand() {
            // The first argument is the tag naming the HomeView method this command replays.
            super("showEmptyContentMessage", AddToEndSingleStrategy.class);
        }

        public void apply(HomeView mvpView) {
            mvpView.showEmptyContentMessage();
        }
    }

    public class ShowShopItemsCommand extends ViewCommand<HomeView> {
        public final List<ShopItem> items;

        public ShowShopItemsCommand(List<ShopItem> list) {
            super("showShopItems", AddToEndSingleStrategy.class);
            this.items = list;
        }

        /**
         * Replays the list captured when the call was made.
         */
        public void apply(HomeView mvpView) {
            mvpView.showShopItems(this.items);
        }
    }

    /**
     * Error commands carry no data; under the single strategy a later shop error replaces an
     * earlier one rather than stacking.
     */
    public class ShowShopErrorCommand extends ViewCommand<HomeView> {
        public ShowShopErrorCommand() {
            super("showShopError", AddToEndSingleStrategy.class);
        }

        public void apply(HomeView mvpView) {
            mvpView.showShopError();
        }
    }

    public class ShowWallpapersSectionCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public ShowWallpapersSectionCommand(boolean z) {
            super("showWallpapersSection", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void apply(HomeView mvpView) {
            mvpView.showWallpapersSection(this.visible);
        }
    }

    public class ShowNewsErrorCommand extends ViewCommand<HomeView> {
        public ShowNewsErrorCommand() {
            super("showNewsError", AddToEndSingleStrategy.class);
        }

        public void apply(HomeView mvpView) {
            mvpView.showNewsError();
        }
    }

    public class ShowNewsCommand extends ViewCommand<HomeView> {
        public final List<NewsItem> news;

        /**
         * Like the shop command, this keeps the news list by reference for replay.
         */
        public ShowNewsCommand(List<NewsItem> list) {
            super("showNews", AddToEndSingleStrategy.class);
            this.news = list;
        }

        public void apply(HomeView mvpView) {
            mvpView.showNews(this.news);
        }
    }

    /**
     * Banners are replayed from the same BannerItem list that was shown.
     */
    public class ShowBannersCommand extends ViewCommand<HomeView> {
        public final List<BannerItem> banners;

        public ShowBannersCommand(List<BannerItem> list) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = list;
        }

        public void apply(HomeView mvpView) {
            mvpView.showBanners(this.banners);
        }
    }
}
