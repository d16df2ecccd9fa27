// Stand-in for TensorFlow Lite's org.tensorflow.lite.Interpreter under the shortened name the code
// uses. The real interpreter is native code that doesn't load on the JVM here; this one holds the plain
// NativeInterpreterWrapper stand-in beside it as p, as the real class holds its wrapper.
package org.tensorflow.lite;

import java.io.File;

public final class b_2 implements AutoCloseable {
    public NativeInterpreterWrapper p;

    public b_2(File modelFile) {
        this.p = new NativeInterpreterWrapper(modelFile);
    }

    @Override
    public void close() {
        p = null;
    }
}
