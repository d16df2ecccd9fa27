package models

import scheduling.ModelScheduler

/** A downloadable model whose loaders are the shortened Function0 type (the Viterbi model). */
abstract class BaseModel(modelName: String, modelUrl: String, versionFile: String, scheduler: ModelScheduler) :
    LoadableModel<qh.a_2<Boolean>, qh.a_2<gh.m_2>>(modelName, modelUrl, versionFile, scheduler) {
    override fun alwaysLoaded(): qh.a_2<Boolean> = qh.a_2 { true }
}
