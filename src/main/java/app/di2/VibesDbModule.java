/*
 * Builds a VibeRepository from the three DAOs of VibesDB, plus the AppComponent's SdkBridge,
 * Context and DualSource and a DefaultPacksStore over that context. The constructor prepares
 * contextProvider and a dbProvider around VibesDbProvider; buildServices reads the database
 * through dbProvider once for each DAO. Each value read from the component or the database is
 * checked for null, failing with NullPointerException and a message naming its source.
 */
package app.di2;

import android.content.Context;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import java.util.Objects;

import app.keyboard.support.DualSource;
import app.keyboard.support.SdkBridge;
import app.keyboard.ui.AppComponent;
import app.vibes2.VibeRepository;
import packs.DownloadedPackDao;
import packs.FormatDao;
import packs.PackDao;

public final class VibesDbModule implements ComponentModule {
    public final AppComponent component;
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<VibesDB> dbProvider;

    public VibesDbModule(AppComponent component){
        this.component=component;
        this.contextProvider= new ContextProvider(component);
        javax.inject.Provider dbFactory = new VibesDbProvider(contextProvider);
        Object sentinel = vf.b_2.c;
        // cache the created database unless the factory already does
        this.dbProvider = !(dbFactory instanceof vf.b_2) ? new vf.b_2<>(dbFactory) : dbFactory;
    }

    /**
     * The null checks run in this order, so the first missing piece reported is the SdkBridge,
     * then the gif, vibe and sticker DAOs, then the context and the DualSource.
     */
    public final VibeRepository buildServices() {
        SdkBridge d=component.getSdk();
        Objects.requireNonNull(d, "Cannot return null from a non-@Nullable component method");
        // dbProvider.get() is called separately for each DAO; whether the three calls see one
        // VibesDB depends on the vf.b_2 choice made in the constructor.
        VibesDB dbEnt=dbProvider.get();

        FormatDao formatDao = dbEnt.getGifDao();
        packs.FormatDao gifVibeDaoEnt=formatDao;
        Objects.requireNonNull(gifVibeDaoEnt, "Cannot return null from a non-@Nullable @Provides method");

        VibesDB dbEnt2=dbProvider.get();

        DownloadedPackDao vibeDao = dbEnt2.getVibeDao();
        packs.DownloadedPackDao packDaoEnt=vibeDao;
        Objects.requireNonNull(packDaoEnt, "Cannot return null from a non-@Nullable @Provides method");

        VibesDB dbEnt3=dbProvider.get();

        PackDao stickerDao = dbEnt3.getStickerDao();
        PackDao stickerPackDaoEnt=stickerDao;
        Objects.requireNonNull(stickerPackDaoEnt, "Cannot return null from a non-@Nullable @Provides method");

        // getContext() is read twice: one result goes to VibeRepository and the other to
        // DefaultPacksStore, and each read is null-checked on its own.
        Context appCtx=component.getContext();
        Objects.requireNonNull(appCtx, "Cannot return null from a non-@Nullable component method");

        DualSource analytictrk=component.getSdkAnalytics();
        Objects.requireNonNull(analytictrk, "Cannot return null from a non-@Nullable component method");

        Context appCtx2=component.getContext();
        Objects.requireNonNull(appCtx2, "Cannot return null from a non-@Nullable component method");

        DefaultPacksStore defaultpacks=new DefaultPacksStore(appCtx2);

        VibeRepository androidvibesrepo=new VibeRepository(d, gifVibeDaoEnt, packDaoEnt, stickerPackDaoEnt, appCtx, analytictrk, defaultpacks);
        return androidvibesrepo;

    }

    /**
     * A raw Provider returning Object, so storing it in the Provider<Context> field relies on an
     * unchecked conversion; get() asks the component for its Context on every call.
     */
    public static final class ContextProvider implements javax.inject.Provider {

        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public Object get() {
            Context keysRepository=component.getContext();
            Objects.requireNonNull(keysRepository, "Cannot return null from a non-@Nullable component method");
            return keysRepository;
        }
    }
}
