/*
 * Loads the packs of one content type as VibesRepository.Pack2 values and hands the list to a
 * Single emitter on subscribe. The id given at construction picks the source. Id 0 walks the packs
 * the SDK bridge reports and converts each one against the set of pack ids already stored in the
 * database. Any other id converts only the database packs. The constructor stores the same two
 * fields whatever the id is.
 */
package app.vibes2;

import com.qualeren.sdk.Pack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import ac.ErrorReporter;
import eg.Emitter;
import eg.OnSubscribe;
import hh.IterableUtils;
import hh.ListUtils;
import app.vibes.VibesRepository;
import packs.PackEntity;
import kotlin.jvm.internal.Intrinsics;
import rg.Single;

public final class PackListLoader implements OnSubscribe {
    /**
     * Selects the branch in subscribe: 0 merges SDK packs with stored ids, and any other value
     * reads the database only.
     */
    public final int id;

    public final VibeRepository repository;

    public final VibesRepository.ContentType packType;

    public PackListLoader(VibeRepository repository, VibesRepository.ContentType packType, int id) {
        this.id = id;
        switch (id) {
            case 1:
                this.repository = repository;
                this.packType = packType;
                break;
            case 0:
            default:
                this.repository = repository;
                this.packType = packType;
        }
    }

    @Override
    public void subscribe(Emitter param) {
        switch (id) {
            case 0: {
                VibeRepository repository = this.repository;
                VibesRepository.ContentType packType = this.packType;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(packType, "$type");
                Single.Emitter emitter = (Single.Emitter) param;
                try {
                    Iterable iterable = repository.vibeDao.getPacks(repository.toDbType(packType));
                    Iterable packs = repository.sdkBridge.getPacks(repository.toVibeType(packType));
                    // Collects the ids of stored packs so toPack can tell which SDK packs are
                    // already cached; the list is presized through IterableUtils.sizeOrDefault
                    // with 10 as the fallback.
                    ArrayList cachedIds = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                    for (PackEntity entity : (Iterable<PackEntity>) iterable) {
                        cachedIds.add(entity.id);
                    }
                    Set cached = ListUtils.toSet(cachedIds);
                    // The capacity comes from ErrorReporter.mapCapacity and is raised to at least
                    // 16; for example, a result of 4 becomes 16 while 40 stays 40.
                    int mapCapacity = ErrorReporter.mapCapacity(IterableUtils.sizeOrDefault(packs, 10));
                    int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                    LinkedHashMap map = new LinkedHashMap<>(capacity);
                    // Keys each SDK pack by id; a later pack with a repeated id replaces the
                    // earlier value but keeps the first insertion position.
                    for (Object sdkPack : packs) {
                        map.put(((Pack) sdkPack).getId(), sdkPack);
                    }
                    ArrayList destination = new ArrayList<>();
                    // Iterates the original SDK list rather than the map, so a duplicated id
                    // yields one Pack2 per occurrence, each built from the last pack seen with
                    // that id; null results from toPack are dropped.
                    for (Pack sdkPack : (Iterable<Pack>) packs) {
                        Pack match = (Pack) map.get(sdkPack.getId());
                        VibesRepository.Pack2 pack = (match != null ? repository.toPack(match, cached) : null);
                        if (pack != null) {
                            destination.add(pack);
                        }
                    }
                    emitter.onSuccess(destination);
                } catch (Throwable th) {
                    // A failure in the database read, the SDK call or the conversion is delivered
                    // here instead of escaping subscribe.
                    emitter.onError(th);
                }
                break;
            }
            // Unlike branch 0, this branch has no try/catch, so an exception from the DAO or
            // toPacks propagates out of subscribe.
            default: {
                VibeRepository repository = this.repository;
                VibesRepository.ContentType packType = this.packType;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(packType, "$type");
                Single.Emitter emitter = (Single.Emitter) param;
                List<VibesRepository.Pack2> packs = repository.toPacks(repository.vibeDao.getPacks(repository.toDbType(packType)));
                emitter.onSuccess(packs);
                break;
            }
        }
    }
}
