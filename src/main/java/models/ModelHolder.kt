package models

import functions.Callback
import scheduling.ModelScheduler

/** A downloadable model whose loaders are [Callback]s (the TensorFlow text classifiers). */
abstract class ModelHolder(modelName: String, modelUrl: String, versionFile: String, scheduler: ModelScheduler) :
    LoadableModel<Callback<Boolean>, Callback<Unit>>(modelName, modelUrl, versionFile, scheduler) {
    override fun alwaysLoaded(): Callback<Boolean> = object : Callback<Boolean> {
        override fun invoke(): Boolean = true
    }
}
