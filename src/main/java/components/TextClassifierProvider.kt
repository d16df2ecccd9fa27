package components

import app.files.FileDownloader
import app.ml.modules.NetworkBindingFactory
import app.ml.modules.NetworkModule
import component.MlComponent
import javax.inject.Provider
import preferences.PreferenceStore
import registry.ComponentRegistry

/**
 * The ML network graph: binding 0 of [NetworkModule] is the file downloader, binding 1 the
 * preferences. Building it makes it the graph that the download workers read.
 */
@Suppress("UNCHECKED_CAST")
class TextClassifierProvider(module: NetworkModule) : MlComponent(
    NetworkBindingFactory(module, 1) as Provider<PreferenceStore>,
    NetworkBindingFactory(module, 0) as Provider<FileDownloader>,
) {
    init {
        ComponentRegistry.component = this
    }
}
