/*
 * Handles two streams for a MiviLorPresenter, chosen by kind. Kind 0 receives the loaded feed
 * entries and turns each into a contract item. It groups the items into tabs by platform filter
 * and decides whether an ALL tab and a tab bar appear. It then selects and shows a tab, counts
 * info-item showings in preferences and reports a screen-shown analytics event. Any other kind
 * receives connectivity changes and calls loadItems when connected while loadState is 1 or 3.
 * Since kind 0 sets loadState to 4, a connection after a successful load triggers no reload.
 */
package app.mivilor;

import android.os.Build;
import android.text.Html;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;

import app.connectivity.ConnectivityState;

import app.events.BaseController;

import com.qualeren.keyboard.miviLor.SocialPlatform;
import com.qualeren.keyboard.miviLor.internal.MiviLorContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class ScreenLoadConsumer implements ig.d_2 {

  public final int kind;
  public final MiviLorPresenter owner;

  public ScreenLoadConsumer(MiviLorPresenter miviLorPresenterImpl, int i) {
    this.kind = i;
    this.owner = miviLorPresenterImpl;
  }

  @Override
  public final void d(Object obj) {
    switch (this.kind) {
      case 0:
        {
          MiviLorPresenter presenter = this.owner;
          Iterable entries = (List) obj;
          // Load state 4: the feed entries have been received
          presenter.loadState = 4;
          MiviLorContract.Filter allFilter = MiviLorContract.Filter.ALL;
          // Holds one Tab per filter, created on first use, so every item of a filter shares the
          // same Tab instance. LinkedHashMap keeps first-seen order.
          LinkedHashMap tabsByFilter = new LinkedHashMap<>();
          ArrayList<MiviLorContract.Item> items = new ArrayList<>();
          // Maps each item to its tab. Items whose filter stays null, such as social platforms
          // outside ordinals 3..7, still go into items but get no entry here.
          LinkedHashMap<MiviLorContract.Item, MiviLorContract.Tab> itemTabs = new LinkedHashMap<>();
          Iterator iterator = entries.iterator();
          while (iterator.hasNext()) {
            MiviLorContract.Filter filter = null;
            MiviLorFeed.Entry entry = (MiviLorFeed.Entry) iterator.next();
            // Each entry's date is formatted with this pattern, which includes milliseconds and
            // zone offset, before it goes into the item.
            String date = presenter.dateFormatter.format(entry.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            MiviLorContract.Item item;
            if (entry instanceof MiviLorFeed.Entry.Social) {
              MiviLorFeed.Entry.Social socialEntry = (MiviLorFeed.Entry.Social) entry;
              // Platform ordinals 3..7 have their own filter tab
              switch (socialEntry.platform.ordinal()) {
                case 3:
                  filter = MiviLorContract.Filter.TWITTER;
                  break;
                case 4:
                  filter = MiviLorContract.Filter.FACEBOOK;
                  break;
                case 5:
                  filter = MiviLorContract.Filter.INSTAGRAM;
                  break;
                case 6:
                  filter = MiviLorContract.Filter.RSS;
                  break;
                case 7:
                  filter = MiviLorContract.Filter.TIKTOK;
                  break;
                default:
                  break;
              }
              // Social items carry no video id; only the YouTube branch passes one.
              item =
                  new MiviLorContract.Item(
                      socialEntry.platform, entry.title, entry.url, entry.thumbnailUrl, date, null);
            } else if (entry instanceof MiviLorFeed.Entry.Youtube) {
              filter = MiviLorContract.Filter.YOUTUBE;
              // Only YouTube titles go through Html.fromHtml, turning markup and entities into
              // plain text. API 24 and later use the flags overload with 0, and older releases use
              // the single-argument form.
              String title =
                  (Build.VERSION.SDK_INT >= 24
                          ? Html.fromHtml(entry.title, 0)
                          : Html.fromHtml(entry.title))
                      .toString();
              item =
                  new MiviLorContract.Item(
                      SocialPlatform.YOUTUBE,
                      title,
                      entry.url,
                      entry.thumbnailUrl,
                      date,
                      ((MiviLorFeed.Entry.Youtube) entry).videoId);
            } else {
              // An entry that is not Social, Youtube or Twitch throws
              // NoWhenBranchMatchedException, so a new entry subtype needs its own branch here.
              if (!(entry instanceof MiviLorFeed.Entry.Twitch)) {
                throw new kotlin.NoWhenBranchMatchedException();
              }
              filter = MiviLorContract.Filter.TWITCH;
              item =
                  new MiviLorContract.Item(
                      SocialPlatform.TWITCH, entry.title, entry.url, entry.thumbnailUrl, date, null);
            }
            items.add(item);
            // Items with a null filter are still listed but are not assigned to any filter tab.
            if (filter != null) {
              MiviLorContract.Tab tab = (MiviLorContract.Tab) tabsByFilter.get(filter);
              if (tab == null) {
                tab = new MiviLorContract.Tab(filter);
                tabsByFilter.put(filter, tab);
              }
              itemTabs.put(item, tab);
            }
          }
          // values() holds one tab reference per item, so a filter can repeat; keying usedTabs by
          // filter leaves one tab per filter in first-seen order. Example: items TWITTER, YOUTUBE,
          // TWITTER give [tw, yt, tw], which becomes {TWITTER=tw, YOUTUBE=yt}.
          Iterable tabs = itemTabs.values();
          // Sized with Kotlin's mapCapacity for the number of values, then raised to at least 16.
          int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tabs, 10));
          int initialCapacity = capacity < 16 ? 16 : capacity;
          Map usedTabs = new LinkedHashMap<>(initialCapacity);
          for (Object tab : tabs) {
            usedTabs.put(((MiviLorContract.Tab) tab).filter, tab);
          }
          Map availableTabs = MapsKt.toMutableMap(usedTabs);
          // ALL is added when items span two or more filters, or when no item has a filter at all
          // (an empty feed or only unmapped platforms). Example: only YOUTUBE items give {YOUTUBE}
          // with no ALL, while YOUTUBE plus TWITCH give three entries.
          if (availableTabs.size() > 1 || availableTabs.isEmpty()) {
            availableTabs.put(allFilter, new MiviLorContract.Tab(allFilter));
          }
          // The tab bar follows filterOrder. An available tab whose filter is not in filterOrder
          // is left out of orderedTabs even if it has items.
          Iterable filterOrder = MiviLorContract.Companion.filterOrder;
          ArrayList<MiviLorContract.Tab> orderedTabs = new ArrayList<>();
          for (MiviLorContract.Filter filter : (Iterable<MiviLorContract.Filter>) filterOrder) {
            MiviLorContract.Tab tab = (MiviLorContract.Tab) availableTabs.get(filter);
            if (tab != null) {
              orderedTabs.add(tab);
            }
          }
          presenter.itemTabs = itemTabs;
          presenter.items = items;
          // Counts only tabs that passed the filterOrder pass, so a single ordered tab hides the
          // tab bar.
          presenter.hasMultipleTabs = orderedTabs.size() > 1;
          MiviLorContract.Tab allTab = (MiviLorContract.Tab) availableTabs.get(allFilter);
          // ALL is preferred when present; otherwise the single filter's tab is taken.
          // availableTabs is never empty here, because an empty map gets ALL above, so first does
          // not throw.
          presenter.selectTab(
              allTab == null ? (MiviLorContract.Tab) CollectionsKt.first(availableTabs.values()) : allTab);
          // The info item shows while the stored count is 0, 1 or 2, and each showing stores count
          // + 1. From the fourth load on, showInfoItem is false and the count stops growing.
          int infoShowCount = presenter.getPreferences().getInt("info_item_show_count", 0);
          boolean showInfoItem = infoShowCount < 3;
          presenter.showInfoItem = showInfoItem;
          if (showInfoItem) {
            presenter.getPreferences().edit().putInt("info_item_show_count", infoShowCount + 1).apply();
          }
          // The selected tab is read back from the presenter after selectTab and shown only if
          // non-null, always with the full item list.
          MiviLorContract.Tab selectedTab = presenter.selectedTab;
          if (selectedTab != null) {
            presenter.showTab(selectedTab, items);
          }
          // The tab bar is set only when there are multiple tabs and a tabs view is attached.
          if (presenter.hasMultipleTabs) {
            MiviLorContract.TabsView tabsView = presenter.tabsView;
            if (tabsView != null) {
              tabsView.setTabs(orderedTabs);
            }
          }
          MiviLorContract.Tab currentTab = presenter.selectedTab;
          MiviLorContract.Filter currentFilter;
          if (currentTab != null) {
            currentFilter = currentTab.filter;
          } else {
            currentFilter = null;
          }
          // Analytics below run only when the presenter's button is a MiviLorButton; otherwise
          // presenter.screen keeps its previous value.
          BaseController button = presenter.getButton();
          MiviLorButton miviLorButton;
          if (button instanceof MiviLorButton) {
            miviLorButton = (MiviLorButton) button;
          } else {
            miviLorButton = null;
          }
          if (miviLorButton != null) {
            AnalyticsScreen screen;
            // A button with one platform reports that constant's name in lower case with no type,
            // for example YOUTUBE gives "youtube". Otherwise the name is social_hub and the type
            // is the selected filter's analytics name, or social_hub when no tab is selected.
            // Locale.ROOT keeps the lower-casing independent of the device locale.
            if (miviLorButton.platforms.size() == 1) {
              String name = CollectionsKt.first(miviLorButton.platforms).name().toLowerCase(Locale.ROOT);
              screen = new AnalyticsScreen(name, null);
            } else {
              String type = currentFilter != null ? currentFilter.getAnalyticsName() : "social_hub";
              screen = new AnalyticsScreen("social_hub", type);
            }
            AnalyticsTracker tracker = presenter.tracker;
            AnalyticsEvent event = new AnalyticsEvent("ui_screen_shown", android.util.Log.INFO);
            event.putParam("name", screen.name);
            String screenType = screen.type;
            if (screenType != null) {
              event.putParam("type", screenType);
            }
            tracker.track(event);
            // The screen is stored after tracking, so the presenter keeps the screen that was just
            // reported.
            presenter.screen = screen;
          }
          return;
        }
      default:
        {
          MiviLorPresenter presenter = this.owner;
          ConnectivityState.State state = (ConnectivityState.State) obj;
          // Disconnected and other states are ignored.
          if (state instanceof ConnectivityState.State.Connected) {
            int loadState = presenter.loadState;
            // Reload once connected when in load state 3 or 1
            if (loadState == 3 || loadState == 1) {
              presenter.loadItems();
            }
          }
          return;
        }
    }
  }
}
