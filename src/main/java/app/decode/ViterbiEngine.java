/*
 * Keeps the bandit recommender, the category map model, the text classifier and the update cache
 * that the predictor reaches through the owning model, plus the reward waiting to be reported for
 * the last suggestion. ViterbiPredictor stores a threshold in pendingReward each time it asks the
 * bandit for a slot. applyReward turns that threshold into feedback and clears it, so each stored
 * value is reported at most once. indexOfState maps a state name to its position among a
 * configuration's observed states. TextInference pairs a text with its inference vector.
 */
package app.decode;

import bandit.BanditRecommender;

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration;

import java.util.List;
import java.util.Objects;

import mapmodel.CategorisationMapModel;

import textclassifier.TextClassifier;

/**
 * Holds the models used to score predicted states and reports the outcome of the
 * last suggestion back to the bandit.
 */
public final class ViterbiEngine {
    public int pendingCount;
    /**
     * Threshold ViterbiPredictor took from Reward.holder for the latest suggestion; null once
     * applyReward has reported it.
     */
    public Double pendingReward;

    public final BanditRecommender contextBandit;
    public final CategorisationMapModel hiLoMap;
    public final TextClassifier sentimentModel;
    public final ViterbiUpdateCache updateCache;

    public ViterbiEngine(ViterbiUpdateCache hiViterbiUpdater, TextClassifier hiTensorFlowModel, CategorisationMapModel hiLoMap, BanditRecommender banditRecommender) {
        updateCache = hiViterbiUpdater;
        sentimentModel = hiTensorFlowModel;
        this.hiLoMap = hiLoMap;
        contextBandit = banditRecommender;
    }

    /** Sends the pending reward, offset against 10, to the bandit and clears it. */
    public final void applyReward(boolean isAboveMedian) {
        Double reward = this.pendingReward;
        if (reward != null) {
            final Double rewardPts = reward;
            // Feedback is always for slot 0. For example, a stored 7 gives 10 - 7 = 3 when
            // isAboveMedian is true, and 7 - 10 = -3 when it is false.
            final BanditRecommender.SlotFeedback feedback = new BanditRecommender.SlotFeedback(0, isAboveMedian ? 10 - rewardPts : rewardPts - 10);
            contextBandit.update(me.a_2.t(feedback));
            // Clearing here stops a second applyReward call, or the predictor's next run, from
            // reporting the same threshold again.
            this.pendingReward = null;
        }
    }

    /** Index of the observed state with the given name, or -1. */
    public final int indexOfState(StateConfiguration config, String state) {
        // Position counter for the loop. On duplicate names the first match wins, and a name
        // missing from observedStates gives -1.
        int i = 0;
        for (StateConfiguration.ObservedState observedState : config.observedStates) {
            if (Objects.equals(observedState.name, state)) {
                return i;
            }
            i++;
        }
        return -1;
    }


    /**
     * Value type. Two instances are equal when both the text and the inference list are equal.
     */
    public static final class TextInference {
        public final List<Double> inference;
        public final String text;

        public TextInference(String text, List<Double> inferred) {
            this.text = text;
            this.inference = inferred;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TextInference)) {
                return false;
            } else {
                TextInference textInference = (TextInference) other;
                if (!Objects.equals(text, textInference.text)) {
                    return false;
                }
                List inferenceEquals = this.inference;
                if (!Objects.equals(inferenceEquals, textInference.inference)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines both fields with the multiplier 31. Text must be non-null here.
            int result = text.hashCode();
            result = result * 31 + inference.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "TextInference(text=" + this.text + ", inference=" + this.inference + ')';
        }
    }
}
