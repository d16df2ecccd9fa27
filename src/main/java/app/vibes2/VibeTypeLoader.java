/*
 * Answers two questions about the cached content of one type, for a Single emitter on subscribe.
 * Id 0 emits whether thumbnailCache holds at least one entry for the database type mapped from
 * packType. Any other id emits the downloaded packs of that type, converted to Vibe2 by
 * mapCachedVibes. In both branches a failure goes to onError.
 */
package app.vibes2;

import java.util.List;

import eg.Emitter;
import eg.OnSubscribe;
import app.vibes.VibesRepository;
import kotlin.jvm.internal.Intrinsics;
import rg.Single;

public final class VibeTypeLoader implements OnSubscribe {
    /**
     * Set in the constructor and read in subscribe; only 0 is handled specially.
     */
    public final int id;

    public final VibeRepository repository;

    public final VibesRepository.ContentType packType;

    public VibeTypeLoader(VibeRepository repository, VibesRepository.ContentType packType, int id) {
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
                    // A count of 0 yields false and any positive count yields true; for example, 3
                    // cached entries give true.
                    boolean hasContent = repository.thumbnailCache.countByType(repository.toDbType(packType)) > 0;
                    emitter.onSuccess(Boolean.valueOf(hasContent));
                } catch (Throwable th) {
                    emitter.onError(th);
                }
                break;
            }
            default: {
                VibeRepository repository = this.repository;
                VibesRepository.ContentType packType = this.packType;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(packType, "$type");
                Single.Emitter emitter = (Single.Emitter) param;
                try {
                    // The cache result is cast to a raw List before mapCachedVibes, so element
                    // types are not checked at this point.
                    List<VibesRepository.Vibe2> vibes = repository.mapCachedVibes((List) repository.thumbnailCache.getDownloadedPacks(repository.toDbType(packType)));
                    emitter.onSuccess(vibes);
                } catch (Throwable th) {
                    emitter.onError(th);
                }
                break;
            }
        }
    }
}
