/*
 * Collects several unrelated callbacks in one class: apply, chosen by mode, handles database
 * handles, cursors, presenter load states and lists of social-feed API items. handleError reports
 * state errors, combine builds a list of category items, and readFromJson reads a set. Only apply
 * looks at the mode; the other methods behave the same for every instance.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.JsonReader;

import app.mivilor.MiviLorRepository;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.qualeren.keyboard.miviLor.SocialPlatform;
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient;
import com.qualeren.sdk.search.internal.SearchWidgetState;
import com.qualeren.sdk.search.internal.SearchWidgetViewModel;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import themeitems.CategoryItem;
import themeitems.EmptyItem;
import emoji.vibes.EmojiRepository;

public final class SocialFeedMapper implements mapping.Mapper, store.Operators.Op, report.ReaderFactory.JsonParser, rx.Consumer2, rx.BiFunction, rx.Function {

    public static final SocialFeedMapper MODE_0 = new SocialFeedMapper(0);
    public static final SocialFeedMapper MODE_1 = new SocialFeedMapper(1);
    public static final SocialFeedMapper MODE_2 = new SocialFeedMapper(2);
    public static final SocialFeedMapper MODE_3 = new SocialFeedMapper(3);
    public static final SocialFeedMapper MODE_4 = new SocialFeedMapper(4);
    public static final SocialFeedMapper MODE_5 = new SocialFeedMapper(5);
    public static final SocialFeedMapper MODE_6 = new SocialFeedMapper(6);

    public final int mode;

    public SocialFeedMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object c) {
        switch (mode) {
            case 0:
                // Mode 0 returns the handle's attached databases.
                return ((sqlite.DbHandle) c).getAttachedDbs();

            case 1:
                // Mode 1 advances the cursor and returns whether a row was reached.
                return ((Cursor) c).moveToNext();

            case 3: {
                HomePresenter.LoadState state = (HomePresenter.LoadState) c;
                // Mode 3 only narrows the type; a state that is not Loaded throws
                // ClassCastException.
                return (HomePresenter.LoadState.Loaded) state;
            }

            // Reached by modes 2, 4, 5, 6 and any other unlisted mode; the input must be a list of
            // API items.
            default: {
                Iterable iterable = (List) c;
                try {
                    ArrayList list = new ArrayList<>();
                    for (MiviLorApiClient.Item item : (Iterable<MiviLorApiClient.Item>) iterable) {
                        SocialPlatform.Companion companion = SocialPlatform.Companion;
                        // Ordinal 1 builds a video item, ordinal 2 a link item, and every other
                        // platform a channel item.
                        int ordinal = companion.fromType(item.getType()).ordinal();
                        String s = null;
                        Object entry = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                try {
                                    SocialPlatform platform = companion.fromType(item.getType());
                                    String text = item.getText();
                                    Objects.requireNonNull(text);
                                    String url = item.getUrl();
                                    String imageUrl = item.getImageUrl();
                                    String created = item.getCreated();
                                    entry = new MiviLorRepository.Item.ChannelItem(platform, text, url, imageUrl, created);
                                } catch (Throwable e) {}
                            } else {
                                String text = item.getText();
                                // Unlike the channel branch, a null text here aborts the whole
                                // mapping through the outer catch.
                                Objects.requireNonNull(text);
                                String url = item.getUrl();
                                String imageUrl = item.getImageUrl();
                                String created = item.getCreated();
                                entry = new MiviLorRepository.Item.LinkItem(text, url, imageUrl, created);
                            }
                        } else {
                            String youtubeId = item.getYoutubeId();
                            // Video items need both an id and a title; either one missing fails
                            // the whole list.
                            Objects.requireNonNull(youtubeId);
                            String youtubeTitle = item.getYoutubeTitle();
                            Objects.requireNonNull(youtubeTitle);
                            List<MiviLorApiClient.Thumbnail> youtubeThumbnails = item.getYoutubeThumbnails();
                            if (youtubeThumbnails != null) {
                                // The thumbnail URL is optional: with no thumbnail list or no
                                // element, s stays null and the video item gets a null image.
                                MiviLorApiClient.Thumbnail thumbnail = collections.ListUtils.elementOrNull(youtubeThumbnails);
                                if (thumbnail != null) {
                                    s = thumbnail.getUrl();
                                    entry = s;
                                }
                            }
                            String created = item.getCreated();
                            // This replaces whatever entry held, so every video item that passes
                            // the checks above is added.
                            entry = new MiviLorRepository.Item.VideoItem(youtubeId, youtubeTitle, s, created);
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    }
                    return list;
                } catch (Throwable e) {
                    // Exceptions.propagate rethrows unchecked throwables unchanged and wraps
                    // checked ones in a RuntimeException, so apply can surface them.
                    throw Exceptions.propagate(e);
                }
            }
        }
    }

    @Override
    public void handleError(Object c) {
        Throwable e = (Throwable) c;
        List<SearchWidgetState.StateType> items = SearchWidgetViewModel.searchStates;
        // Ignores mode; every instance reports the throwable with the same message.
        logging.ErrorReporter.report(e, "Error in state subject!");
    }

    @Override
    public Object combine(Object c, Object s) {
        Iterable iterable = (List) c;
        Boolean hasRecent = (Boolean) s;
        ArrayList list = new ArrayList<>();
        // When the flag is true, one EmptyItem leads the list ahead of the categories; for two
        // categories the result then has three items, otherwise two.
        if (hasRecent) {
            list.add(new EmptyItem());
        }
        ArrayList list1 = new ArrayList<>(collections.CollectionUtils.sizeOrDefault(iterable, 10));
        for (EmojiRepository.Category2 category : (Iterable<EmojiRepository.Category2>) iterable) {
            list1.add(new CategoryItem(category));
        }
        list.addAll(list1);
        return collections.ListUtils.copyToList(list);
    }

    @Override
    public Object readFromJson(JsonReader c) throws IOException {
        return report.ReaderFactory.readSet(c);
    }
}
