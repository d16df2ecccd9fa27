/*
 * Exposes four ML model providers. Each one is a factory over the module, told apart only by an
 * index: repository factory 1 and 0, and trends factory 0 and 1.
 */
package components

import app.decode.ViterbiModel
import app.ml.modules.MlModule
import app.ml.modules.RepositoryProviderFactory
import app.ml.modules.TrendsProviderFactory
import javax.inject.Provider
import mapmodel.CategorisationMapModel
import ml.MlRepository
import textclassifier.TextClassifier

/** The ML model graph's bindings over [MlModule]. */
@Suppress("UNCHECKED_CAST")
class ModelBundleProvider(module: MlModule) {
    /**
     * The casts are unchecked, so an index that yields the wrong type only fails where the
     * provided value is used.
     */
    @JvmField val textClassifier = RepositoryProviderFactory(module, 1) as Provider<TextClassifier>
    @JvmField val categoryMap = TrendsProviderFactory(module, 0) as Provider<CategorisationMapModel>
    @JvmField val viterbiModel = TrendsProviderFactory(module, 1) as Provider<ViterbiModel>
    @JvmField val contextStore = RepositoryProviderFactory(module, 0) as Provider<MlRepository>
}
