/*
 * Holds a text classifier, a kotlinx clock and an insertion-ordered map from string keys to pairs
 * of text and inference vector. toInferenceList converts the map values into TextInference
 * objects, keeping insertion order and dropping the keys.
 */
package app.decode;

import gh.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import textclassifier.TextClassifier;

/**
 * Keeps the text and inference of each cached entry.
 */
public final class ViterbiUpdateCache {
    public final kotlinx.datetime.Clock lookupModel;
    public final TextClassifier tensorFlowModel;
    /**
     * A LinkedHashMap, so toInferenceList returns entries in insertion order.
     */
    public final Map<String, h_2<String, List<Double>>> inferenceCache;

    /** Turns every cached (text, inference) pair into a TextInference. */
    public final List<ViterbiEngine.TextInference> toInferenceList() {
        Map<String, h_2<String, List<Double>>> cache = this.inferenceCache;
        ArrayList<ViterbiEngine.TextInference> list = new ArrayList<>(cache.size());
        for (Map.Entry<String, h_2<String, List<Double>>> entry : cache.entrySet()) {
            // The pair's first field becomes the text and its second the inference list.
            list.add(new ViterbiEngine.TextInference(entry.getValue().p, (List) entry.getValue().q));
        }
        return list;
    }

    public ViterbiUpdateCache(TextClassifier hiTensorFlowModel, kotlinx.datetime.Clock sentenceEncoderModel) {
        tensorFlowModel = hiTensorFlowModel;
        lookupModel = sentenceEncoderModel;
        inferenceCache = new LinkedHashMap<>();
    }
}
