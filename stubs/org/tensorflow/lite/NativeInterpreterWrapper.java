// Plain stand-in for TensorFlow Lite's NativeInterpreterWrapper, whose native interpreter doesn't load
// on the JVM here. It does not run a TensorFlow Lite graph: it reads the model file as a plain table,
// one line per token index ("index score score ..."), sums the rows of the tokens in the int input and
// writes the softmax of that sum to output 0. A model file that is not such a table gives equal scores.
package org.tensorflow.lite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class NativeInterpreterWrapper {
    private final Map<Integer, float[]> rows = new HashMap<>();

    NativeInterpreterWrapper(File modelFile) {
        try (BufferedReader reader = new BufferedReader(new FileReader(modelFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) continue;
                float[] row = new float[parts.length - 1];
                for (int i = 1; i < parts.length; i++) row[i - 1] = Float.parseFloat(parts[i]);
                rows.put(Integer.parseInt(parts[0]), row);
            }
        } catch (IOException | NumberFormatException e) {
            rows.clear();
        }
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        int[] tokens = ((int[][]) inputs[0])[0];
        float[] out = ((float[][]) outputs.get(0))[0];
        double[] sum = new double[out.length];
        for (int token : tokens) {
            float[] row = token == 0 ? null : rows.get(token);
            if (row == null) continue;
            for (int i = 0; i < Math.min(row.length, sum.length); i++) sum[i] += row[i];
        }
        double total = 0;
        for (int i = 0; i < sum.length; i++) total += sum[i] = Math.exp(sum[i]);
        for (int i = 0; i < out.length; i++) out[i] = (float) (sum[i] / total);
    }
}
