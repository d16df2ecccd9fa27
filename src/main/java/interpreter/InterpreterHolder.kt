package interpreter

import java.io.File

/** A TensorFlow Lite interpreter over [modelFile] whose output is [outputSize] scores. */
class InterpreterHolder(modelFile: File, @JvmField val outputSize: Int) {
    @JvmField val modelFile: Any = modelFile
    @JvmField val tfInterpreter: Any? = org.tensorflow.lite.b_2(modelFile)
}
