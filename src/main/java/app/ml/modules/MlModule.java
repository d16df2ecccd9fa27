/*
 * Wires the machine-learning objects together as Kotlin lazies, so the constructor builds nothing
 * and each object is created on its first getValue and reused after that. Each initializer pulls
 * its dependencies through other lazies, so one access can build a chain. For example,
 * mlRepository needs the model store, both repositories, the profile and the default bandit, while
 * the model store needs both map models, and they need the model downloader. Kotlin's default lazy
 * is synchronized, so concurrent first access still yields one instance per module.
 */
package app.ml.modules;

import android.content.Context;

import app.decode.ViterbiEngine;
import app.decode.ViterbiModel;
import app.decode.ViterbiUpdateCache;
import bandit.BanditRecommender;
import classifier.ClassifierConfig;
import com.qualeren.sdk.ml.MlSdkDatabase;
import downloads.ModelDownloader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapmodel.CategorisationMapModel;
import ml.MlRepository;
import ml.ProfileRepository;
import repository.HistoryRepository;
import repository.TopicsRepository;
import store.HistoryStore;
import store.ModelStore;
import tensorflow.TensorFlowModelScheduler;
import textclassifier.TextClassifier;
import viterbi.ViterbiFilesScheduler;

public final class MlModule {
    public final Lazy<TensorFlowModelScheduler> modelScheduler;
    public final Lazy<ModelDownloader> modelDownloader;
    public final Lazy<ViterbiFilesScheduler> trendsDownloader;
    public final Lazy<TextClassifier> topicsModel;
    public final Lazy<TextClassifier> buyingSentimentModel;
    public final Lazy<CategorisationMapModel> hiloMapModel;
    public final Lazy<CategorisationMapModel> higoMapModel;
    /**
     * Holds a ViterbiUpdateCache wrapping topicsModel with the default classifier config; it is
     * the first argument of the trends engine.
     */
    public final Lazy<ViterbiUpdateCache> topicsClassifier;
    /**
     * A separate recommender from defaultBandit, sized by HigoSizeProvider and
     * BanditCountProvider, stored under bandit/Viterbi and consumed only by trendsPredictor.
     */
    public final Lazy<BanditRecommender> viterbiBandit;
    public final Lazy<ViterbiEngine> trendsPredictor;
    public final Lazy<ViterbiModel> trendsModel;
    public final Lazy<ModelStore> modelStore;
    public final Lazy<HistoryStore> historyStore;
    public final Lazy<TopicsRepository> topicsRepository;
    public final Lazy<HistoryRepository> historyRepository;
    public final Lazy<ProfileRepository> profile;
    /**
     * The recommender handed to MlRepository, sized from the model store's labels and features and
     * stored under bandit/Default.
     */
    public final Lazy<BanditRecommender> defaultBandit;
    public final Lazy<MlRepository> mlRepository;

    /**
     * The base address of the model files: a setting, calsara.url.models.
     */
    public static String modelsUrl() {
        // Read on every call, so a change to the property only affects models whose lazy has not
        // yet been resolved. The model paths below are appended with no leading slash, so the base
        // must end in one.
        return System.getProperty("calsara.url.models", "https://assets.models.example/");
    }

    /**
     * These static getters force the lazy; the provider classes in this package use them to reach
     * the module's shared instances.
     */
    public static final ModelStore getModelStore(MlModule module) {
        return module.modelStore.getValue();
    }

    public static final CategorisationMapModel getHiloMapModel(MlModule module) {
        return module.hiloMapModel.getValue();
    }

    /**
     * The order of these assignments does not matter, since no initializer runs here. Providers
     * given this read the module's lazies only when invoked.
     */
    public MlModule(Context context, MlSdkDatabase database) {
        modelScheduler = LazyKt.lazy(new ModelSchedulerProvider(context));
        modelDownloader = LazyKt.lazy(new ModelDownloaderProvider(context));
        trendsDownloader = LazyKt.lazy(new TrendsDownloaderProvider(context));
        topicsModel = LazyKt.lazy(new TopicsModelFactory());
        buyingSentimentModel = LazyKt.lazy(new BuyingSentimentFactory());
        hiloMapModel = LazyKt.lazy(new HiloMapFactory());
        higoMapModel = LazyKt.lazy(new HigoMapFactory());
        topicsClassifier = LazyKt.lazy(new ViterbiUpdateCacheFactory());
        viterbiBandit = LazyKt.lazy(new ViterbiBanditProvider(context, this));
        trendsPredictor = LazyKt.lazy(new TrendsPredictorFactory());
        trendsModel = LazyKt.lazy(new TrendsModelFactory());
        modelStore = LazyKt.lazy(new ModelStoreProvider(database, this));
        historyStore = LazyKt.lazy(new HistoryStoreProvider(database, this));
        topicsRepository = LazyKt.lazy(new TopicsRepositoryFactory());
        historyRepository = LazyKt.lazy(new HistoryRepositoryFactory());
        // ProfileProvider.INSTANCE is one shared stateless lambda, but each module's lazy still
        // creates its own ProfileRepository.
        profile = LazyKt.lazy(ProfileProvider.INSTANCE);
        defaultBandit = LazyKt.lazy(new DefaultBanditProvider(context, this));
        mlRepository = LazyKt.lazy(new MlRepositoryFactory());
    }

    /**
     * The topics and buying sentiment classifiers share one TensorFlowModelScheduler through the
     * modelScheduler lazy.
     */
    private final class TopicsModelFactory extends Lambda<TextClassifier> implements Function0<TextClassifier> {
        @Override
        public TextClassifier invoke() {
            return new TextClassifier("topics-hi", modelsUrl() + "models/en/topics_hi/",
                    "versions-98.txt", modelScheduler.getValue());
        }

        TopicsModelFactory() {
            super(0);
        }
    }

    private final class BuyingSentimentFactory extends Lambda<TextClassifier> implements Function0<TextClassifier> {
        @Override
        public TextClassifier invoke() {
            return new TextClassifier("buying-sentiment", modelsUrl() + "models/en/buying_sentiment/",
                    "versions-95.txt", modelScheduler.getValue());
        }

        BuyingSentimentFactory() {
            super(0);
        }
    }

    private final class HiloMapFactory extends Lambda<CategorisationMapModel> implements Function0<CategorisationMapModel> {
        @Override
        public CategorisationMapModel invoke() {
            // Both map models fetch through the one cached modelDownloader and differ only in name
            // and path.
            return new CategorisationMapModel("hilo-mapmodel", modelsUrl() + "models/en/mapmodel_hilo/",
                    "versions-98.txt", modelDownloader.getValue());
        }

        HiloMapFactory() {
            super(0);
        }
    }

    private final class HigoMapFactory extends Lambda<CategorisationMapModel> implements Function0<CategorisationMapModel> {
        @Override
        public CategorisationMapModel invoke() {
            return new CategorisationMapModel("higo-mapmodel", modelsUrl() + "models/en/mapmodel_higo/",
                    "versions-98.txt", modelDownloader.getValue());
        }

        HigoMapFactory() {
            super(0);
        }
    }

    private final class ViterbiUpdateCacheFactory extends Lambda<ViterbiUpdateCache> implements Function0<ViterbiUpdateCache> {
        @Override
        public ViterbiUpdateCache invoke() {
            // Forces topicsModel, and with it modelScheduler, on first use.
            return new ViterbiUpdateCache(topicsModel.getValue(), ClassifierConfig.Defaults.INSTANCE);
        }

        ViterbiUpdateCacheFactory() {
            super(0);
        }
    }

    private final class TrendsPredictorFactory extends Lambda<ViterbiEngine> implements Function0<ViterbiEngine> {
        @Override
        public ViterbiEngine invoke() {
            // Resolving the engine builds the update cache, the buying sentiment model, the hilo
            // map model and the Viterbi bandit, reusing any already built.
            return new ViterbiEngine(topicsClassifier.getValue(), buyingSentimentModel.getValue(),
                    getHiloMapModel(MlModule.this), viterbiBandit.getValue());
        }

        TrendsPredictorFactory() {
            super(0);
        }
    }

    private final class TrendsModelFactory extends Lambda<ViterbiModel> implements Function0<ViterbiModel> {
        @Override
        public ViterbiModel invoke() {
            // trendsPredictor is resolved before the ViterbiModel is constructed, so the first
            // access to trendsModel builds the whole engine chain plus the trends downloader.
            return new ViterbiModel("trends", modelsUrl() + "models/en/trends/", "versions-98.txt",
                    trendsDownloader.getValue(), trendsPredictor.getValue());
        }

        TrendsModelFactory() {
            super(0);
        }
    }

    private final class TopicsRepositoryFactory extends Lambda<TopicsRepository> implements Function0<TopicsRepository> {
        @Override
        public TopicsRepository invoke() {
            // Shares the same topicsModel, hilo map and model store instances that every other
            // consumer of this module receives.
            return new TopicsRepository(topicsModel.getValue(), getHiloMapModel(MlModule.this),
                    getModelStore(MlModule.this));
        }

        TopicsRepositoryFactory() {
            super(0);
        }
    }

    private final class HistoryRepositoryFactory extends Lambda<HistoryRepository> implements Function0<HistoryRepository> {
        @Override
        public HistoryRepository invoke() {
            // Forces historyStore first, which already creates the model store, so the
            // getModelStore call that follows returns the cached instance.
            return new HistoryRepository(historyStore.getValue(), getModelStore(MlModule.this));
        }

        HistoryRepositoryFactory() {
            super(0);
        }
    }

    private final class MlRepositoryFactory extends Lambda<MlRepository> implements Function0<MlRepository> {
        @Override
        public MlRepository invoke() {
            // Arguments evaluate left to right, so the model store is forced first, then the
            // topics and history repositories, the profile and the default bandit.
            return new MlRepository(getModelStore(MlModule.this), topicsRepository.getValue(),
                    historyRepository.getValue(), profile.getValue(), defaultBandit.getValue());
        }

        MlRepositoryFactory() {
            super(0);
        }
    }
}
