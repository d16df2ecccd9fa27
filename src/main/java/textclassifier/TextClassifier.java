/*
 * Classifies a short text with a TensorFlow Lite model: words become 40 token ids, the interpreter
 * runs on them, and the output scores map to category names. loadModel looks for categories.json,
 * topics.json and the .tflite file under the app files directory, and builds the category map,
 * interpreter and vocabulary only when all three files exist. unloadModel closes the interpreter
 * and clears all three. classify needs a prior successful load and returns null while any of these
 * is absent.
 */
package textclassifier;

import com.qualeren.sdk.ml.MochaMlSdkException;
import com.qualeren.sdk.ml.internal.tfmodel.data.Category;

import modeldata.CategoryMap;
import modeldata.Vocabulary;

import interpreter.InterpreterHolder;

import kotlin.Unit;

import collections.ArrayUtils;
import collections.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import logging.Logs;

import sdkglobals.AppGlobals;

import org.tensorflow.lite.NativeInterpreterWrapper;

import tensorflow.TensorFlowFiles;
import tensorflow.TensorFlowModelScheduler;

import functions.Callback;

import lambdas.LambdaBase;

import ranges.IntSpan;

import models.ModelHolder;

import strings.StringUtils;

public final class TextClassifier extends ModelHolder {
    /**
     * The scheduler goes to the base class and is also kept here, because loadModel reads its
     * context to find the model directory.
     */
    public TextClassifier(String name, String inputFileName, String outputFileName, TensorFlowModelScheduler tensorFlowFilesLibrary) {
        super(name, inputFileName, outputFileName, tensorFlowFilesLibrary);
        this.tensorFlowFiles = tensorFlowFilesLibrary;
    }

    /**
     * Returns the raw scores when returnProbabilities is set. Otherwise it returns category names:
     * the single top category if its score clears that category's upper threshold, or else every
     * category whose score clears its lower threshold, with defaults of 0.6 and 0.3 when a
     * category has no threshold.
     */
    public final List<Object> classify(String text, boolean returnProbabilities) {
        if (!isLoaded()) return null;
        Vocabulary vocabulary = this.vocabulary;
        if (vocabulary == null) return null;
        int[] inputInts = new int[40];
        Map<String, Integer> indices = vocabulary.tokenIndices;
        if (indices != null) {
            // pos starts at 40 minus the token count, so three tokens fill slots 37, 38 and 39.
            List<String> tokens = StringUtils.split(StringUtils.trim(text).toString(),
                    new String[]{" "}, false, 40, 2);
            // Tokens are right-aligned; the leading slots stay 0.
            int pos = 40 - tokens.size();
            for (String token : tokens) {
                Integer value = indices.get(StringUtils.trim(token).toString().toLowerCase(Locale.ROOT));
                // Each token is trimmed and lower-cased with the root locale before lookup; a word
                // missing from the vocabulary gets id 1.
                inputInts[pos] = value != null ? value.intValue() : 1;
                pos++;
            }
            // Log messages are only built here; the sinks are read but not called.
            String tokenizedMessage = "Words tokenized: " + tokens;
            Logs.Sink[] sinks = Logs.sinks;
        }

        InterpreterHolder interpreter = this.interpreter;
        if (interpreter == null) return null;
        int[][] input = new int[][]{inputInts};
        // The output buffer is allocated before the run, so if the run fails or no TF interpreter
        // is present, the scores used below are all 0.
        float[][] output = new float[][]{new float[interpreter.outputSize]};
        try {
            String inputMessage = "MODEL INPUT: " + Arrays.toString(input[0]);
            Logs.Sink[] inputSinks = Logs.sinks;
            org.tensorflow.lite.b_2 tfInterpreter = (org.tensorflow.lite.b_2) interpreter.tfInterpreter;
            if (tfInterpreter != null) {
                // Inputs are passed positionally and outputs keyed by tensor index; the output
                // array at index 0 is filled in place.
                Object[] inputs = new Object[]{input};
                HashMap<Integer, Object> outputs = new HashMap<>();
                outputs.put(0, output);
                NativeInterpreterWrapper wrapper = tfInterpreter.p;
                // A null wrapper means the interpreter was already closed, for example by
                // unloadModel; the exception is caught below and reported like any other run
                // failure.
                if (wrapper == null) {
                    throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
                }
                wrapper.run(inputs, outputs);
            }
        } catch (Throwable throwable) {
            // The error is logged and tracked, not thrown, and classification goes on with
            // whatever the output array holds.
            String message = ((File) interpreter.modelFile).getName() + " didn't process: " + Arrays.toString(inputInts);
            MochaMlSdkException mochaMlSdkException = new MochaMlSdkException(message, throwable);
            Logs.error(mochaMlSdkException);
            AppGlobals.trackError.invoke(mochaMlSdkException);
        } finally {
            String outputString = "MODEL OUTPUT: " + Arrays.toString(output[0]);
        }
        // Scores are widened from float to double before they are returned or compared with
        // thresholds.
        float[] scores = output[0];
        ArrayList<Double> scoreList = new ArrayList<>(scores.length);
        for (float score : scores) {
            scoreList.add(Double.valueOf(score));
        }
        double[] probabilities = ListUtils.toDoubleArray(scoreList);
        if (returnProbabilities) return (List<Object>) (List) ArrayUtils.toList(probabilities);

        CategoryMap categoryMap = this.categories;
        if (categoryMap == null) return null;

        ArrayList<Object> categoryList = new ArrayList<>();
        Map<Integer, Category> categoriesById = categoryMap.categoriesById;
        if (categoriesById != null) {
            // Index of the first entry equal to the highest probability.
            int iterations = 0;
            // The maximum is recomputed for each element; with scores 0.1, 0.7, 0.7 the result is
            // index 1, and with no scores the loop never runs and maxIndex stays -1.
            int maxIndex = -1;
            for (double item : probabilities) {
                int index = iterations++;
                Double max;
                if (probabilities.length == 0) {
                    max = null;
                } else {
                    double currentMax = probabilities[0];
                    int lastIndex = probabilities.length - 1;
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            currentMax = Math.max(currentMax, probabilities[i]);
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    max = currentMax;
                }
                if (item == (max == null ? 0.0 : max.doubleValue())) {
                    maxIndex = index;
                    break;
                }
            }
            Category category = categoriesById.get(maxIndex);
            if (category != null) {
                double value = probabilities[maxIndex];
                Category.PrecisionThreshold threshold = category.precisionThreshold;
                // The comparison is strict: a top score of 0.7 with no threshold exceeds 0.6, so
                // only that category's name is returned.
                if (value > (threshold == null ? 0.6F : threshold.upper)) {
                    categoryList.add(category.name);
                    return categoryList;
                }
            }

            // This fallback runs when the top category does not qualify. Categories are checked in
            // index order against their lower threshold, default 0.3, and every one that passes is
            // returned, possibly none.
            for (int i : new IntSpan(0, probabilities.length - 1)) {
                Category currentCategory = categoriesById.get(i);
                if (currentCategory == null) continue;
                double currentValue = probabilities[i];
                Category.PrecisionThreshold threshold = currentCategory.precisionThreshold;
                if (currentValue > (threshold == null ? 0.3F : threshold.lower)) {
                    categoryList.add(currentCategory.name);
                }
            }
            return categoryList;
        }

        // When the category file yields no id map, an empty list is returned.
        return categoryList;
    }

    public Vocabulary vocabulary;
    public InterpreterHolder interpreter;
    public CategoryMap categories;
    public final TensorFlowModelScheduler tensorFlowFiles;

    /**
     * Loading is wrapped in a callback handed to the base class, and the flag returned here comes
     * from that base call.
     */
    @Override
    public boolean loadModel(final Callback<Boolean> inputLoadedCallback) {
        final class LoadModelFiles extends LambdaBase implements Callback {
            @Override
            public Object invoke() {
                TextClassifier classifier = TextClassifier.this;
                TensorFlowModelScheduler tensorFlowModelScheduler = classifier.tensorFlowFiles;
                String modelName = classifier.modelName;
                Objects.requireNonNull(tensorFlowModelScheduler);
                File filesDir = tensorFlowModelScheduler.context.getFilesDir();
                // The files are looked up in filesDir/tensorflow/modelName as categories.json,
                // topics.json and modelName.tflite, and the directory is created if it is missing.
                String base = "tensorflow/" + modelName;
                final File file = new File(filesDir, base);
                if (!file.exists()) file.mkdirs();
                File categoriesFile = new File(file, "categories.json");
                if (!file.exists()) file.mkdirs();
                final File topics = new File(file, "topics.json");
                base = modelName + ".tflite";
                if (!file.exists()) file.mkdirs();
                File tfFile = new File(file, base);

                TensorFlowFiles tensorFlowModelFiles;
                // All three files are required; if any is absent, nothing is assigned and false is
                // returned without calling inputLoadedCallback.
                if (categoriesFile.exists() && topics.exists() && tfFile.exists()) {
                    tensorFlowModelFiles = new TensorFlowFiles(categoriesFile, topics, tfFile);
                } else {
                    tensorFlowModelFiles = null;
                }
                boolean loaded = false;
                if (tensorFlowModelFiles != null) {
                    CategoryMap categoryMap = new CategoryMap(tensorFlowModelFiles.categoriesFile);
                    // The interpreter is sized by the number of categories, which is 0 when the
                    // map has none.
                    int categoryCount = 0;
                    Map<Integer, Category> categoriesById = categoryMap.categoriesById;
                    if (categoriesById != null) {
                        Collection<Category> values = categoriesById.values();
                        if (values != null) {
                            categoryCount = values.size();
                        }
                    }
                    classifier.interpreter = new InterpreterHolder(tensorFlowModelFiles.tensorFlowFile, categoryCount);
                    classifier.categories = categoryMap;
                    classifier.vocabulary = new Vocabulary(tensorFlowModelFiles.topicsFile);
                    // The caller's callback runs only after the interpreter, categories and
                    // vocabulary are set, and its answer becomes the load result.
                    loaded = inputLoadedCallback.invoke().booleanValue();
                }
                return loaded;
            }

            LoadModelFiles() {
                super(0);
            }
        }
        return super.loadModel(new LoadModelFiles());
    }

    /**
     * The native interpreter is closed before its references are cleared, so classify then returns
     * null until the next load. The caller's callback is invoked last, once everything is cleared.
     */
    @Override
    public boolean unloadModel(final Callback<Unit> outputUnloadedCallback) {
        final class ReleaseInterpreter extends LambdaBase implements Callback {
            @Override
            public Object invoke() {
                InterpreterHolder interpreter = TextClassifier.this.interpreter;
                if (interpreter != null) {
                    org.tensorflow.lite.b_2 tfInterpreter = (org.tensorflow.lite.b_2) interpreter.tfInterpreter;
                    if (tfInterpreter != null) {
                        tfInterpreter.close();
                    }
                }

                TextClassifier.this.interpreter = null;
                TextClassifier.this.vocabulary = null;
                TextClassifier.this.categories = null;

                outputUnloadedCallback.invoke();
                return Unit.INSTANCE;
            }

            ReleaseInterpreter() {
                super(0);
            }
        }
        return super.unloadModel(new ReleaseInterpreter());
    }
}
