/*
 * Routes calls from many listener, callback and reactive interfaces to one target object, choosing
 * the behaviour by the integer kind that the matching constructor fixes. Each constructor pairs
 * one target type with one kind, and each interface method switches on that kind, so callers must
 * invoke the method whose switch handles the kind they built; any other kind falls to that
 * method's default branch, which casts the target to the default branch's type. Branches map lists
 * for reactive pipelines, react to finished tasks, update presenters and screens on results or
 * errors, and generate a signing key. The instance itself holds only the two final fields; all
 * changes are made on the target or on the passed value.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.settings.CorrectionSettingsFragment;
import com.qualeren.keyboard.miviLor.internal.MiviLorContract;
import com.qualeren.sdk.Banner;
import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.internal.ImageUtilsKt;
import com.qualeren.sdk.internal.framework.security.RsaSigner;
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker;
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.vibes2.VibeRepository;
import app.vibes2.VibesPresenter;

import crashreports.CrashReportFile;
import crashreports.SuggestionCategoryEntity;
import crashreports.SuggestionDao;

import sqlite.SqlDatabase;

import arch.ValueCallback;
import events.EventBus;
import workers.Workers;
import workers.Fetcher;
import workers.Loader;
import sync.Syncer;
import pending.PendingItem;
import analytics.EventLogger;
import tracking.AnalyticsHolder;
import com.google.android.gms.tasks.Task;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import reactive.Completable;
import io.reactivex.rxjava3.core.Single;
import reactive.SingleEmitter;
import reactive.SingleOnSubscribe;
import reactive.completable.SingleEmpty;
import reactive.functions.BiFunction;
import reactive.functions.Consumer;
import reactive.functions.Function;
import reactive.operators.SingleCreate;
import reactive.operators.SingleFlatMap;
import results.ResultListener;
import kotlin.Unit;
import collections.IterableUtils;
import collections.ListUtils;

import app.di2.StickerInstallState;
import app.vibes.VibesRepository;
import keyboard.theme.ThemesRepository;
import keyboard.theme.Theme;
import keyboard.theme.DownloadableTheme;
import themeitems.EmptyItem;
import themeitems.NamedItem;
import themeitems.SelectableItem;
import themeitems.TextItem;
import themes.button.ThemesScreen;
import themes.button.ThemesButtonPresenter;
import app.mivilor.MiviLorPresenter;
import app.keyboard.support.NoNetworkException;
import app.vibes3.GifVibesScreen;
import app.settings.listeners.CorrectionDialogListener;
import app.settings.listeners.NoOpClickListener;
import app.providers.HomeScreenConfig;
import app.home.HomeRepository;
import app.home.HomeRepositoryImpl;
import emoji.vibes.EmojiVibesPresenter;
import emoji.vibes.EmojiRepository2;
import emoji.vibes.EmojiRepository;
import packs.PackSummary;
import news.NewsSource;
import app.keyboard.vibes.BaseSearchPresenter;
import app.keyboard.vibes.SearchStateController;
import preload.VibesPreloader;
import preload.PreloadView;
import preload.PreloadTask;
import queue.WorkQueue;

public final class CallbackDispatcher
  implements ValueCallback, EventBus.EventSink, Workers.WorkerCallback, EventLogger, TaskContinuation, TaskCompleteListener, Function, SingleOnSubscribe, Consumer, ResultListener, BiFunction
{
  /**
   * Selects the switch branch in every interface method; set once per constructor and never
   * changed.
   */
  public final int kind;
  /**
   * Object each branch casts to its expected type and acts on; its type must match the kind chosen
   * alongside it.
   */
  public final Object target;

  /**
   * Maps one incoming value to a result for a reactive or callback pipeline; which mapping runs
   * depends on kind, with kind 25 handled by the default branch.
   */
  @Override
  public Object dispatch(Object value)
  {
    switch (kind)
    {
      case 0:
      {
        // Here the target is an SQL statement, run on the database passed as value; nothing is
        // returned.
        String sql = (String) target;
        ((SqlDatabase) value).execSQL(sql);
        return null;
      }
      case 12:
      {
        NewsSource source = (NewsSource) target;
        Iterable items = (List) value;
        // Capacity is only a presizing hint from IterableUtils with 10 as its default argument;
        // each API item becomes one news item, in input order.
        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(items, 10));
        for (NewsApiClient.Item item : (Iterable<NewsApiClient.Item>) items) {
          result.add(source.toNewsItem(item));
        }
        return result;
      }
      case 16:
      {
        StickerInstallState installer = (StickerInstallState) target;
        List installed = (List) value;
        Completable result;
        // With fewer than two installed packs, e.g. one pack, its id goes into ids and the sticker
        // packs request is flat-mapped through StickerInstallMapper. An empty list still makes
        // that request, with no ids. Two or more packs skip it and yield SingleEmpty.
        if (installed.size() < 2) {
          ArrayList ids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(installed, 10));
          Iterator iterator = installed.iterator();
          while (iterator.hasNext()) {
            ids.add(((VibesRepository.Pack2) iterator.next()).packId);
          }
          Single vibes = installer.getComponent().getPacks(VibesRepository.ContentType.STICKER);
          StickerInstallMapper mapper = new StickerInstallMapper(ids, installer);
          result = new SingleFlatMap<>(vibes, mapper);
        } else {
          result = SingleEmpty.INSTANCE;
        }
        return result;
      }
      case 20:
      {
        VibeRepository repository = (VibeRepository) target;
        List list = (List) value;
        return repository.toPacks(list);
      }
      case 21:
      {
        VibesPresenter presenter = (VibesPresenter) target;
        List list = (List) value;
        // One TextItem per workaround pack name is appended after the incoming list's elements
        // through ListUtils.plusElements.
        Iterable workarounds = presenter.getWorkarounds();
        ArrayList items = new ArrayList<>(IterableUtils.collectionSizeOrDefault(workarounds, 10));
        for (VibesPresenter.WorkaroundPack pack : (Iterable<VibesPresenter.WorkaroundPack>) workarounds) {
          String name = pack.name;
          items.add(new TextItem(name));
        }
        return ListUtils.plusElements(list, items);
      }
      default:
      {
        ThemesRepository repository = (ThemesRepository) target;
        Iterable downloadable = (List) value;
        ArrayList result = new ArrayList<>();
        // blockingGet holds the calling thread until the cached-themes source yields its value.
        List<? extends Theme> installed = repository.observeCachedThemes().blockingGet();
        ArrayList installedIds = new ArrayList<>(IterableUtils.collectionSizeOrDefault(installed, 10));
        for (Theme theme : installed) {
          installedIds.add(theme.getId());
        }
        // Installed ids go into a set so each downloadable theme is checked with one lookup; e.g.
        // installed {a, b} and downloadable [a, c] give [c], keeping downloadable order.
        Set ids = ListUtils.toSet(installedIds);
        // Keep only the downloadable themes that are not installed yet
        ArrayList notInstalled = new ArrayList<>();
        for (Object item : downloadable) {
          if (!ids.contains(((DownloadableTheme) item).getId())) {
            notInstalled.add(item);
          }
        }
        result.addAll(notInstalled);
        return result;
      }
    }
  }

  /**
   * Used with kind 6; forwards the event name and bundle to the target's analytics object without
   * checking kind.
   */
  @Override
  public void logEvent(String name, Bundle bundle)
  {
    ((AnalyticsHolder) target).analytics.logEvent(name, bundle);
  }

  /**
   * Handles a finished Task: kind 7 cleans up a crash report file, kind 8 releases a latch, and
   * the default branch (kind 9) extracts a token. Every throwable, checked ones such as
   * IOException included, is passed on unchanged by rethrow even though no throws clause is
   * declared.
   */
  @Override
  public Object resolveToken(Task task)
  {
    try {
      switch (kind)
      {
        case 7:
        {
          boolean sent;
          // The result is true whenever the task succeeded, whether or not the report file is
          // deleted; a failed task gives false.
          if (task.isSuccessful()) {
            CrashReportFile report = (CrashReportFile) task.getResult();
            report.open();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = report.getFile();
            if (file.delete()) {
              file.getPath();
              Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
              file.getPath();
            }
            sent = true;
          } else {
            task.getException();
            sent = false;
          }
          return sent;
        }
        case 8:
        {
          CountDownLatch latch = (CountDownLatch) target;
          ExecutorService executor = SuggestionDao.instance;
          // Counting down releases whoever waits on the target latch; the task result is ignored
          // and null is returned.
          latch.countDown();
          return null;
        }
        default:
        {
          // getResult(IOException.class) throws the task's failure directly when it is an
          // IOException; a null bundle is treated as SERVICE_NOT_AVAILABLE.
          Bundle bundle = (Bundle) task.getResult(IOException.class);
          if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
          }
          // Lookup order is registration_id, then unregistered, then error. An error of "RST"
          // becomes INSTANCE_ID_RESET, any other non-null error becomes the exception message, and
          // a bundle with none of the three keys gives SERVICE_NOT_AVAILABLE.
          String token = bundle.getString("registration_id");
          if (token == null) {
            token = bundle.getString("unregistered");
            if (token == null) {
              String error = bundle.getString("error");
              if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
              }
              if (error != null) {
                throw new IOException(error);
              }
              bundle.toString();
              new Throwable();
              throw new IOException("SERVICE_NOT_AVAILABLE");
            }
          }
          return token;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Consumes a result or error from a reactive stream, with kind 29 handled by the default branch.
   * The checked exceptions declared here come only from key pair generation in kind 28.
   */
  @Override
  public void accept(Object value)
    throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException
  {
    switch (kind)
    {
      case 14:
      {
        VibesPreloader preloader = (VibesPreloader) target;
        Iterable vibes = (List) value;
        Object found = null;
        // Picks the first vibe with a non-empty formats list; e.g. [no formats, has formats] picks
        // the second. If none qualifies, nothing is changed or scheduled.
        for (Object vibe : vibes) {
          if (!((VibesRepository.Vibe2) vibe).formats.isEmpty()) {
            found = vibe;
            break;
          }
        }
        if (found != null) {
          preloader.loaded = true;
          PreloadView view = preloader.view;
          if (view != null) {
            view.notifyComplete();
          }
          // The preload work runs on the io executor after loaded is set and any attached view is
          // notified.
          preloader.executors.io().execute(new PreloadTask(preloader));
        }
        return;
      }
      case 15:
      {
        WallpapersPresenter presenter = (WallpapersPresenter) target;
        // Records load state 3 on the presenter before asking its view state to show the error.
        presenter.loadState = 3;
        presenter.getViewState().showError();
        return;
      }
      case 17:
        ((EmojiVibesPresenter) target).handleError((Throwable) value);
        return;
      case 19:
      {
        BaseSearchPresenter presenter = (BaseSearchPresenter) target;
        List list = (List) value;
        // An empty list only shows the empty state; the previous sections and selection stay as
        // they were.
        if (list.isEmpty()) {
          presenter.showEmptyState();
        } else {
          presenter.sections = list;
          SearchStateController holder = presenter.getActiveHolder();
          if (holder != null) {
            holder.setSections(list);
          }
          SelectableItem current = presenter.currentSection;
          SelectableItem selected = null;
          if (current != null) {
            // Look for the section matching the previous selection, else fall back to the first one
            for (Object element : list) {
              SelectableItem item = (SelectableItem) element;
              boolean same;
              // Two EmptyItems always match; otherwise names are compared, with a null name for
              // any item that is not a NamedItem, so two unnamed items also count as the same.
              if (current instanceof EmptyItem && item instanceof EmptyItem) {
                same = true;
              } else {
                String currentName = current instanceof NamedItem ? ((NamedItem) current).name : null;
                String itemName = item instanceof NamedItem ? ((NamedItem) item).name : null;
                same = Objects.equals(currentName, itemName);
              }
              if (same) {
                selected = item;
                break;
              }
            }
            if (selected == null) {
              selected = (SelectableItem) ListUtils.firstItem(list);
            }
          }
          // selected stays null only when there was no current section, so then selectSection gets
          // the first item with index 0 and false. Otherwise the matched item, or the first item
          // as a fallback, is marked selected and becomes currentSection.
          if (selected == null) {
            presenter.selectSection((SelectableItem) ListUtils.firstItem(list), 0, false);
          } else {
            selected.setSelected(true);
            presenter.currentSection = selected;
          }
        }
        return;
      }
      case 22:
      {
        GifVibesScreen screen = (GifVibesScreen) target;
        // The screen is marked offline exactly when the connectivity source reports no connection.
        screen.setOffline(!screen.getConnectivity().isConnected());
        return;
      }
      case 24:
      {
        MiviLorPresenter presenter = (MiviLorPresenter) target;
        Throwable error = (Throwable) value;
        // State becomes 3 for any error. A NoNetworkException calls onLoadStart and any other
        // error calls onScrollEnd; with no view attached, only the state changes.
        presenter.state = 3;
        if (error instanceof NoNetworkException) {
          MiviLorContract.Listener view = presenter.view;
          if (view != null) {
            view.onLoadStart();
          }
        } else {
          MiviLorContract.Listener view = presenter.view;
          if (view != null) {
            view.onScrollEnd();
          }
        }
        return;
      }
      case 27:
      {
        ThemesScreen screen = (ThemesScreen) target;
        screen.showDownloadableThemesFailedError();
        return;
      }
      case 28:
      {
        RsaSigner signer = (RsaSigner) target;
        Locale locale = (Locale) value;
        // Key generation must not run on the main thread; the assertion is checked before the
        // locale is touched.
        ImageUtilsKt.assertNotMainThread();
        // The key pair is generated under the US locale; the given locale is applied afterwards
        Locale defaultLocale = Locale.US;
        // The locale is switched to US around key generation and restored to the given locale
        // afterwards, whether or not generation succeeds.
        signer.applyDefaultLocale(defaultLocale);
        try {
          // The key allows SHA-256 and SHA-512 digests with PSS padding, under the alias "Mocha".
          KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
          generator.initialize(new KeyGenParameterSpec.Builder("Mocha", KeyProperties.PURPOSE_SIGN)
              .setDigests("SHA-256", "SHA-512").setSignaturePaddings("PSS").build());
          // keyPair is replaced only when generation succeeds; a failure leaves the previous value
          // and propagates one of the declared checked exceptions after the locale is restored.
          signer.keyPair = generator.generateKeyPair();
        } finally {
          signer.applyDefaultLocale(locale);
        }
        return;
      }
      default:
      {
        AdvertsRepository repository = (AdvertsRepository) target;
        KeyboardContext context = (KeyboardContext) value;
        // The context is stored on the trigger checker first, so the location listener, if one is
        // set, runs against the new context.
        ConditionChecker checker = repository.triggerConditionsState;
        checker.setKeyboardContext(context);
        kotlin.jvm.functions.Function0<Unit> listener = checker.getLocationListener();
        if (listener != null) {
          listener.invoke();
        }
        return;
      }
    }
  }

  /**
   * Used with kind 23 after the contacts permission request. A grant changes nothing, and a null
   * value fails when it is unboxed.
   */
  @Override
  public void onPermissionResult(Object value)
  {
    CorrectionSettingsFragment fragment = (CorrectionSettingsFragment) target;
    Boolean granted = (Boolean) value;
    int requestCode = CorrectionSettingsFragment.REQUEST_CODE;
    // On denial the preference is unchecked, and the settings dialog appears only if the previous
    // denial was already flagged as permanent. The flag is then recomputed: no rationale to show
    // means permanent, so the dialog first appears on the denial after the flag is set.
    if (!granted) {
      fragment.contactsPreference.setChecked(false);
      if (fragment.deniedPermanently) {
        new AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.mocha_important_notice_contact_permission)
            .setNegativeButton(R.string.mocha_cancel, NoOpClickListener.INSTANCE)
            .setPositiveButton(R.string.mocha_go_to_settings, new CorrectionDialogListener(fragment, 1))
            .show();
      }
      fragment.deniedPermanently = !fragment.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS");
    }
  }

  /**
   * Runs worker work: kinds 2 and 3 delegate to fetch and load, and the default branch (kind 4)
   * moves every pending item from the source into the store.
   */
  @Override
  public Object execute()
  {
    switch (kind)
    {
      case 2:
        return ((Fetcher) target).fetch();
      case 3:
        return ((Loader) target).load();
      default:
      {
        Syncer syncer = (Syncer) target;
        for (PendingItem item : syncer.source.getPending()) {
          // Each pending item is enqueued with 1 as the second argument, in source order; the
          // method returns null.
          syncer.store.enqueue(item, 1);
        }
        return null;
      }
    }
  }

  /**
   * Reacts to task completion without looking at the task's outcome: kind 10 flushes the queue and
   * the default branch (kind 11) cancels the scheduled future.
   */
  @Override
  public void onComplete(Task task)
  {
    switch (kind)
    {
      case 10:
      {
        WorkQueue.Flusher flusher = (WorkQueue.Flusher) target;
        flusher.flush();
        return;
      }
      default:
      {
        ((ScheduledFuture) target).cancel(false);
        return;
      }
    }
  }

  /**
   * Builds a list and delivers it through the emitter: kind 13 builds home banners, and the
   * default branch (kind 18) builds recent emoji.
   */
  @Override
  public void loadAndDeliver(SingleEmitter emitter)
  {
    switch (kind)
    {
      case 13:
      {
        HomeRepositoryImpl repository = (HomeRepositoryImpl) target;
        HomeScreenConfig config = repository.getHomeScreenConfig();
        boolean newsEnabled = config.getShowNews();
        boolean shopEnabled = config.getShowShop();
        Iterable allBanners = MochaSdk.Banners().getAllBanners();
        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(allBanners, 10));
        for (Banner banner : (Iterable<Banner>) allBanners) {
          list.add(new HomeRepository.Banner.WebLink(banner.getImageUrl(), banner.getLink()));
        }
        // Remote banners are capped at five by take, so local banners are added only when fewer
        // than five remote ones exist.
        List banners = ListUtils.toMutableList(ListUtils.take(list, 5));
        boolean addStickers = true;
        boolean addThemes = true;
        // Fill up to five banners, trying each local banner kind once
        while (banners.size() < 5) {
          HomeRepository.Banner banner;
          if (addStickers) {
            // A loader result of null is skipped but its flag is still cleared; e.g. 3 remote
            // banners, stickers null, themes present and shop enabled give 3 + themes + shop = 5.
            // News and shop are tried only when the config enables them.
            banner = repository.safeInvoke(repository::loadStickersBanner);
            addStickers = false;
          } else if (addThemes) {
            banner = repository.safeInvoke(repository::loadThemesBanner);
            addThemes = false;
          } else if (newsEnabled) {
            banner = repository.safeInvoke(repository::loadNewsBanner);
            newsEnabled = false;
          } else if (shopEnabled) {
            banner = repository.safeInvoke(repository::loadShopBanner);
            shopEnabled = false;
          } else {
            break;
          }
          if (banner != null) {
            banners.add(banner);
          }
        }
        ((SingleCreate.Emitter) emitter).onSuccess(banners);
        return;
      }
      default:
      {
        EmojiRepository2 repository = (EmojiRepository2) target;
        List<EmojiRepository.Category2> categories = EmojiRepository2.categories;
        try {
          // Any throwable from the search provider or from mapping is sent to onError instead of
          // escaping; each pack becomes an Emoji with its label and "recent".
          Iterable packs = repository.searchProvider.get();
          ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(packs, 10));
          for (PackSummary pack : (Iterable<PackSummary>) packs) {
            result.add(new EmojiRepository.Emoji(pack.label, "recent"));
          }
          ((SingleCreate.Emitter) emitter).onSuccess(result);
        } catch (Throwable error) {
          ((SingleCreate.Emitter) emitter).onError(error);
        }
        return;
      }
    }
  }

  /**
   * Used with kind 26; converts the defaults list and the downloaded list separately, stores both
   * in the model, and returns the model's combined list items.
   */
  @Override
  public Object mergeLists(Object first, Object second)
  {
    ThemesButtonPresenter presenter = (ThemesButtonPresenter) target;
    List defaults = (List) first;
    List downloaded = (List) second;
    presenter.model.setThemes(presenter.toItems(defaults), presenter.toItems(downloaded));
    return presenter.model.getListItems();
  }

  /**
   * Kind 14 pairs with the preload branch of accept.
   */
  public CallbackDispatcher(VibesPreloader target)
  {
    kind = 14;
    this.target = target;
  }

  /**
   * Kind 9 selects the token-parsing default branch of resolveToken.
   */
  public CallbackDispatcher(com.google.firebase.messaging.e_2 target)
  {
    kind = 9;
    this.target = target;
  }

  public CallbackDispatcher(WallpapersPresenter target)
  {
    kind = 15;
    this.target = target;
  }

  public CallbackDispatcher(CorrectionSettingsFragment target)
  {
    kind = 23;
    this.target = target;
  }

  public CallbackDispatcher(RsaSigner target)
  {
    kind = 28;
    this.target = target;
  }

  /**
   * Kind 29 pairs with the default branch of accept, which updates the trigger conditions.
   */
  public CallbackDispatcher(AdvertsRepository target)
  {
    kind = 29;
    this.target = target;
  }

  public CallbackDispatcher(MiviLorPresenter target)
  {
    kind = 24;
    this.target = target;
  }

  public CallbackDispatcher(CountDownLatch target)
  {
    kind = 8;
    this.target = target;
  }

  /**
   * Kind 11 pairs with the default branch of onComplete, which cancels this future.
   */
  public CallbackDispatcher(ScheduledFuture target)
  {
    kind = 11;
    this.target = target;
  }

  public CallbackDispatcher(StickerInstallState target)
  {
    kind = 16;
    this.target = target;
  }

  /**
   * Kind 25 pairs with the default branch of dispatch, which filters out installed themes.
   */
  public CallbackDispatcher(ThemesRepository target)
  {
    kind = 25;
    this.target = target;
  }

  /**
   * Kind 4 pairs with the default branch of execute, which enqueues pending items.
   */
  public CallbackDispatcher(Syncer target)
  {
    kind = 4;
    this.target = target;
  }

  public CallbackDispatcher(Loader target)
  {
    kind = 3;
    this.target = target;
  }

  public CallbackDispatcher(Fetcher target)
  {
    kind = 2;
    this.target = target;
  }

  public CallbackDispatcher(NewsSource target)
  {
    kind = 12;
    this.target = target;
  }

  public CallbackDispatcher(EmojiVibesPresenter target)
  {
    kind = 17;
    this.target = target;
  }

  /**
   * Kind 18 pairs with the default branch of loadAndDeliver, which builds recent emoji.
   */
  public CallbackDispatcher(EmojiRepository2 target)
  {
    kind = 18;
    this.target = target;
  }

  public CallbackDispatcher(AnalyticsHolder target)
  {
    kind = 6;
    this.target = target;
  }

  public CallbackDispatcher(BaseSearchPresenter target)
  {
    kind = 19;
    this.target = target;
  }

  public CallbackDispatcher(ThemesScreen target)
  {
    kind = 27;
    this.target = target;
  }

  public CallbackDispatcher(ThemesButtonPresenter target)
  {
    kind = 26;
    this.target = target;
  }

  public CallbackDispatcher(WorkQueue.Flusher target)
  {
    kind = 10;
    this.target = target;
  }

  public CallbackDispatcher(VibesPresenter target)
  {
    kind = 21;
    this.target = target;
  }

  public CallbackDispatcher(VibeRepository target)
  {
    kind = 20;
    this.target = target;
  }

  /**
   * Kind 7 pairs with the crash report branch of resolveToken, which reads only the task and never
   * this target.
   */
  public CallbackDispatcher(SuggestionCategoryEntity target)
  {
    kind = 7;
    this.target = target;
  }

  public CallbackDispatcher(HomeRepositoryImpl target)
  {
    kind = 13;
    this.target = target;
  }

  public CallbackDispatcher(GifVibesScreen target)
  {
    kind = 22;
    this.target = target;
  }

  // Rethrows any throwable, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the throwable leaves as is. The RuntimeException return type
    // lets callers write throw rethrow(...) to satisfy the compiler, though the method never
    // returns.
    throw (T) thrown;
  }
}
