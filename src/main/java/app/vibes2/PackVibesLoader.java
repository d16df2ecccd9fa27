/*
 * Loads and installs vibe packs of one content type through VibeRepository, for either a Single or
 * a Progress emitter. execute installs the pack named by packId. It finds the pack in the SDK list
 * and caches each of its vibes while reporting fractional progress. It then stores the pack row,
 * the cached formats and the default-pack entry, and clears the pack again if any step after the
 * lookup fails. subscribe switches on id: 0 returns the pack's vibes from the cache with an SDK
 * fallback, 1 treats packId as a search query, and any other id returns a single Pack2.
 */
package app.vibes2;

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.Vibe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import ac.ErrorReporter;
import eg.Emitter;
import eg.Job;
import eg.Listener;
import eg.OnSubscribe;
import app.util.Strings;
import hh.IterableUtils;
import app.vibes.VibesRepository;
import packs.PackEntity;
import packs.Pack2;
import kotlin.jvm.internal.Intrinsics;
import qg.Progress;
import app.keyboard.support.AppLog;
import app.keyboard.support.SdkBridge;
import rg.Single;

public final class PackVibesLoader implements OnSubscribe, Job {
    /**
     * Chooses the subscribe branch; the two three-argument constructors fix it to 1 (search) or 0
     * (vibes of a pack).
     */
    public final int id;

    /**
     * Holds a pack id, except when id is 1, where it holds the search query text.
     */
    public final String packId;

    public final VibeRepository repository;

    public final VibesRepository.ContentType packType;

    public PackVibesLoader(String query, VibeRepository repository, VibesRepository.ContentType packType) {
        this.id = 1;
        this.packId = query;
        this.repository = repository;
        this.packType = packType;
    }

    public PackVibesLoader(VibeRepository repository, String packId, VibesRepository.ContentType packType) {
        this.id = 0;
        this.repository = repository;
        this.packId = packId;
        this.packType = packType;
    }

    public PackVibesLoader(VibeRepository repository, VibesRepository.ContentType packType, String packId, int id) {
        this.id = id;
        this.repository = repository;
        this.packType = packType;
        this.packId = packId;
    }

    @Override
    public void execute(Listener param) {
        VibeRepository repository = this.repository;
        VibesRepository.ContentType packType = this.packType;
        String str = this.packId;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(packType, "$type");
        Intrinsics.checkNotNullParameter(str, "$packId");
        // A pack missing from the SDK list makes execute throw here, before the try block, so the
        // listener gets no progress, no clean-up and no onError call.
        Iterator<Pack> packIterator = repository.sdkBridge.getPacks(repository.toVibeType(packType)).iterator();
        Pack pack = null;
        while (packIterator.hasNext()) {
            Pack candidate = packIterator.next();
            if (Intrinsics.areEqual(candidate.getId(), str)) {
                pack = candidate;
                break;
            }
        }
        if (pack == null) {
            throw new IllegalArgumentException(Strings.concat("Pack ", str, " not found"));
        }
        List entities = new ArrayList<>();
        Progress.Emitter progressEmitter = (Progress.Emitter) param;
        try {
            // Progress is set to 0 only after vibesFor returns, so a failing SDK call goes
            // straight to clean-up and onError.
            List vibes = repository.sdkBridge.vibesFor(repository.toVibeType(packType), str, null);
            progressEmitter.setProgress(Float.valueOf(0.0f));
            Iterator vibeIterator = vibes.iterator();
            int count = 0;
            while (vibeIterator.hasNext()) {
                // count rises before caching, so with 4 vibes the reported values are 0.25, 0.5,
                // 0.75 and 1.0; a vibe whose caching throws reports nothing.
                count++;
                entities.add(repository.cacheVibe((Vibe) vibeIterator.next(), str, packType));
                // progress is the share of vibes cached so far
                progressEmitter.setProgress(Float.valueOf((float) count / vibes.size()));
            }
            // An empty vibe list is treated as a failure and runs the same clean-up as any other
            // error below.
            if (entities.isEmpty()) {
                throw new RuntimeException("No valid vibes in pack " + str);
            }
            // The pack row, the formats and the default-pack preference are written only after
            // every vibe was cached; the row always uses MediaType.STICKER and the current time,
            // regardless of packType.
            repository.vibeDao.insert(new PackEntity(pack.getId(), System.currentTimeMillis(), MediaType.STICKER, pack.getName()));
            repository.creativeCache.insertFormats(entities);
            repository.preferences.addDefaultPack(str);
            progressEmitter.onComplete();
        } catch (Throwable th) {
            // undo a partial install before reporting the failure
            try {
                repository.clearVibe(str);
            } catch (Throwable cleanupError) {
                // A failing clean-up is only logged, so the listener still receives the original
                // error th.
                AppLog.Companion.error(cleanupError);
            }
            progressEmitter.onError(th);
        }
    }

    @Override
    public void subscribe(Emitter param) {
        switch (id) {
            case 0: {
                VibeRepository repository = this.repository;
                String packId = this.packId;
                VibesRepository.ContentType packType = this.packType;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(packType, "$type");
                Single.Emitter emitter = (Single.Emitter) param;
                try {
                    // Maps cached formats to Vibe2. Premium entries get their thumbnail passed
                    // through resolvePath, other entries keep thumbnailUrl as stored, and every
                    // result is built with true as its last argument.
                    Iterable cached = repository.creativeCache.getFormats(packId, repository.toDbType(packType));
                    ArrayList destination = new ArrayList<>(IterableUtils.sizeOrDefault(cached, 10));
                    for (Pack2 entity : (Iterable<Pack2>) cached) {
                        destination.add(new VibesRepository.Vibe2(entity.id, entity.isPremium ? repository.resolvePath(entity.thumbnailUrl) : entity.thumbnailUrl, repository.toCreatives(entity), entity.title, true));
                    }
                    List vibeList = destination;
                    // nothing cached yet: fall back to the SDK's vibes for this pack
                    if (vibeList.isEmpty()) {
                        vibeList = repository.mapRemoteVibes(repository.sdkBridge.vibesFor(repository.toVibeType(packType), packId, null), packId);
                    }
                    emitter.onSuccess(vibeList);
                } catch (Throwable th) {
                    emitter.onError(th);
                }
                break;
            }
            case 1: {
                // This branch emits nothing itself: the SearchObserver gets the emitter and is
                // attached to the SDK's search results before sdkBridge.search runs, so it is
                // already listening when results are posted.
                String query = this.packId;
                VibeRepository repository = this.repository;
                VibesRepository.ContentType type2 = this.packType;
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(type2, "$type");
                // The search is narrowed to vibes of the type mapped from packType.
                Search search = new Search(query, new SearchChannel("")).vibes(repository.toVibeType(type2));
                SearchObserver observer = new SearchObserver(search, repository, param);
                SdkBridge sdkBridge = repository.sdkBridge;
                // A null sdkBridge throws here, before the observer is registered.
                Objects.requireNonNull(sdkBridge);
                MochaSdk.Search().searchResultsLiveData().observeForever(observer);
                sdkBridge.search(search);
                break;
            }
            default: {
                VibeRepository repository4 = this.repository;
                VibesRepository.ContentType tab = this.packType;
                String packId4 = this.packId;
                Intrinsics.checkNotNullParameter(repository4, "this$0");
                Intrinsics.checkNotNullParameter(tab, "$type");
                Intrinsics.checkNotNullParameter(packId4, "$packId");
                Single.Emitter emitter = (Single.Emitter) param;
                // Indexes stored packs by packId so the requested one can be found directly, and
                // so the key set can serve as the cached-id set passed to toPack.
                List<VibesRepository.Pack2> packs = repository4.toPacks(repository4.vibeDao.getPacks(repository4.toDbType(tab)));
                int mapCapacity = ErrorReporter.mapCapacity(IterableUtils.sizeOrDefault(packs, 10));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                LinkedHashMap cachedPacks = new LinkedHashMap<>(capacity);
                for (Object entry : packs) {
                    cachedPacks.put(((VibesRepository.Pack2) entry).packId, entry);
                }
                VibesRepository.Pack2 pack2 = (VibesRepository.Pack2) cachedPacks.get(packId4);
                // If the pack is not stored, it is looked up in the SDK list; a match is emitted
                // through toPack, otherwise an IllegalArgumentException without a message goes to
                // onError.
                if (pack2 == null) {
                    Iterator<Pack> iterator = repository4.sdkBridge.getPacks(repository4.toVibeType(tab)).iterator();
                    Pack pack = null;
                    while (iterator.hasNext()) {
                        Pack candidate = iterator.next();
                        if (Intrinsics.areEqual(candidate.getId(), packId4)) {
                            pack = candidate;
                            break;
                        }
                    }
                    if (pack != null) {
                        VibesRepository.Pack2 pack3 = repository4.toPack(pack, cachedPacks.keySet());
                        emitter.onSuccess(pack3);
                        return;
                    }
                    Throwable e = new IllegalArgumentException();
                    emitter.onError(e);
                    return;
                }
                emitter.onSuccess(pack2);
                break;
            }
        }
    }
}
