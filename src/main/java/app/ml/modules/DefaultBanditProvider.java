/*
 * Builds the default BanditRecommender from two size suppliers backed by the module's ModelStore
 * and a storage directory under the app's files directory.
 */
package app.ml.modules;

import android.content.Context;

import bandit.BanditRecommender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultBanditProvider extends Lambda<BanditRecommender> implements Function0<BanditRecommender> {
    public final Context context;
    public final MlModule module;

    @Override
    public BanditRecommender invoke() {
        // The suppliers are passed uninvoked, so the ModelStore lazy is resolved only when the
        // recommender calls them. The Default subdirectory keeps this path apart from the Viterbi
        // one.
        return new BanditRecommender(new TopicSizeProvider(module), new ModelLengthProvider(module),
                context.getFilesDir() + "/bandit/Default/");
    }

    public DefaultBanditProvider(Context context, MlModule module) {
        super(0);
        this.context = context;
        this.module = module;
    }
}
