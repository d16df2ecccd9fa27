/*
 * Builds the Viterbi BanditRecommender from two suppliers and a storage directory named Viterbi
 * under the app's files directory. The suppliers are the model store's label count plus two and
 * the topic registry's size.
 */
package app.ml.modules;

import android.content.Context;

import bandit.BanditRecommender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViterbiBanditProvider extends Lambda<BanditRecommender> implements Function0<BanditRecommender> {
    public final Context context;
    public final MlModule module;

    @Override
    public BanditRecommender invoke() {
        // The suppliers are passed uninvoked, so the counts are taken whenever the recommender
        // asks for them, not at construction.
        return new BanditRecommender(new HigoSizeProvider(module), BanditCountProvider.INSTANCE,
                context.getFilesDir() + "/bandit/Viterbi/");
    }

    public ViterbiBanditProvider(Context context, MlModule module) {
        super(0);
        this.context = context;
        this.module = module;
    }
}
