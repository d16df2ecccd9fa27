/*
 * Holds the ML SDK's three loaded models. Each lateinit field must be set before it is read.
 */
package core

import app.decode.ViterbiModel
import ml.MlRepository
import textclassifier.TextClassifier

/** The ML SDK's loaded models. */
class MlModels {
    lateinit var hiTensorFlowModel: TextClassifier
    lateinit var viterbiModel: ViterbiModel
    lateinit var contextEngine: MlRepository
}
