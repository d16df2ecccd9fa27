package mapmodel

import models.LoadableModel

/** A downloadable model whose loaders are plain Kotlin functions (the categorisation map models). */
abstract class MapModel(modelName: String, modelUrl: String, versionFile: String, files: MapModelFilesLibrary) :
    LoadableModel<() -> Boolean, () -> Unit>(modelName, modelUrl, versionFile, files) {
    override fun alwaysLoaded(): () -> Boolean = { true }
}
