/*
 * Chooses a hidden state to suggest. c() splits the last and new index sequences into chunks of
 * five and turns each chunk into a value with a ValueCounter for each hidden state. It then scores
 * the state by how far the mean of the new-sequence values lies from the last-sequence values,
 * prefixed with 1, in standard deviations. The highest-scoring state is mapped to an observed
 * state, and the inference vectors of recent observations that map to the same observed state are
 * averaged. The average is scored by the engine's category map, and a weekday flag and hour are
 * appended before the bandit picks a slot. That slot's Reward.holder threshold becomes the pending
 * reward, and the state name is returned only if its z-score exceeds it; otherwise the result is
 * null.
 */
package app.decode;

import app.decode.model.Sequences;
import app.decode.model.ValueCounter;

import com.qualeren.sdk.internal.repository.conversations.ConversationComparator;
import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration;


import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ji.f_2;

import reward.Reward;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Scores every hidden state with a z-score and returns the best one when its score
 * exceeds the reward threshold the bandit picks for the averaged observed inferences.
 */
public final class ViterbiPredictor
extends Lambda<String> implements qh.a_2<String> {
    /**
     * Number of leading observations skipped; position i of newSequence reads observation limit +
     * i.
     */
    public final int $limit;
    public final List<ViterbiEngine.TextInference> $observations;
    public final ViterbiModel owner;
    public final List<String> $hiddenStates;
    public final Sequences.SequenceResults $sequence;
    public final StateConfiguration $stateConfiguration;

    public ViterbiPredictor(ViterbiModel model, Sequences.SequenceResults sequence, List<String> hiddenStates,
                     List<ViterbiEngine.TextInference> observations, int limit, final StateConfiguration stateConfiguration) {
        super(0);
        owner = model;
        $sequence = sequence;
        $hiddenStates = hiddenStates;
        this.$observations = observations;
        $limit = limit;
        $stateConfiguration = stateConfiguration;
    }

    @Override
    public String c() {
        Sequences.SequenceResults sequence = this.$sequence;
        List<Integer> chatSequence = sequence.lastSequence;
        List<Integer> consumerSequence = sequence.newSequence;
        // Chunks of five with a shorter tail; for example, 12 entries give chunks of 5, 5 and 2.
        Iterable chatChunks = CollectionsKt.chunked(chatSequence, 5);
        Iterable consumerChunks = CollectionsKt.chunked(consumerSequence, 5);

        final Map<String, Double> hiddenZScores = new LinkedHashMap<>();
        String result = null;
        int index = 0;

        for (String hiddenState : $hiddenStates) {
            if (index < 0) {
                me.a_2.Q();
                throw null;
            }

            // Built with the hidden state's position in hiddenStates, so state i's chunks are
            // evaluated with index i.
            final ValueCounter tokenRatio = new ValueCounter(index);

            // The chunk count sizes the list, with 10 used when the count is unknown.
            ArrayList chatCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chatChunks, 10));
            for (Object chunk : chatChunks) {
                chatCounts.add(tokenRatio.invoke(chunk));
            }

            ArrayList consumerCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consumerChunks, 10));
            for (Object chunk : consumerChunks) {
                consumerCounts.add(tokenRatio.invoke(chunk));
            }

            int consumerCount = 0;
            double consumerSum = 0.0;
            for (Number number : (List<Number>) consumerCounts) {
                consumerSum += (double) number.intValue();
                if (++consumerCount < 0) {
                    me.a_2.P();
                    throw null;
                }
            }
            // With an empty new sequence the mean is NaN. Double.compare ranks NaN above every
            // number, so such a state wins the selection below, and the final > test against NaN
            // is false, giving null.
            double tokenRatioMean = consumerCount == 0 ? Double.NaN : consumerSum / consumerCount;

            // The chat counts, prefixed with 1, form the reference sample for the z-score
            List sample = CollectionsKt.plus(me.a_2.t(1), chatCounts);
            // The prefixed 1 keeps the sample non-empty, so the divisions below never divide by
            // zero.
            double sampleSize = sample.size();
            int sampleSum = 0;
            for (Number number : (List<Number>) sample) {
                sampleSum += number.intValue();
            }
            // Worked example: chat values [3, 5] give sample [1, 3, 5] and mean 3. The squared
            // deviations are 4, 0 and 4, so sd = sqrt(8/3) ≈ 1.633. A new-sequence mean of 4 then
            // scores (4 - 3) / 1.633 ≈ 0.61.
            double mean = sampleSum / sampleSize;

            ArrayList<Double> squaredDeviations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sample, 10));
            for (Number number : (List<Number>) sample) {
                squaredDeviations.add(Double.valueOf(Math.pow(number.intValue() - mean, 2)));
            }

            // Population standard deviation, dividing by the sample size rather than size minus
            // one.
            final double sd = Math.sqrt(CollectionsKt.sumOfDouble(squaredDeviations) / sampleSize);
            double zScore = 0.0;
            // sd is 0 when every sample value is equal; for example, an empty chat sequence leaves
            // just [1]. The score then stays 0.
            if (sd != 0.0) {
                zScore = (tokenRatioMean - mean) / sd;
            }
            hiddenZScores.put(hiddenState, zScore);
            index++;
        }

        // Only tie-breaking depends on this ordering, because the scan below keeps the strict
        // maximum.
        final Map sortedZScores = MapsKt.toMap(CollectionsKt.sortedWith(MapsKt.toList(hiddenZScores), new ConversationComparator<>(1)));
        // The observations after the first limit (held) entries, which newSequence indexes by
        // position below.
        final List recentObservations = CollectionsKt.drop($observations, $limit);
        ViterbiEngine engine = this.owner.triggerMechanism;
        Iterable newSequence = this.$sequence.newSequence;
        StateConfiguration stateConfiguration = this.$stateConfiguration;

        // Entry with the highest z-score; the first one wins on ties
        Iterator entries = sortedZScores.entrySet().iterator();
        Object best;
        if (!entries.hasNext()) {
            best = null;
        } else {
            best = entries.next();
            if (entries.hasNext()) {
                double bestValue = ((Number) ((Map.Entry) best).getValue()).doubleValue();
                do {
                    Object candidate = entries.next();
                    double candidateValue = ((Number) ((Map.Entry) candidate).getValue()).doubleValue();
                    if (Double.compare(bestValue, candidateValue) < 0) {
                        best = candidate;
                        bestValue = candidateValue;
                    }
                } while (entries.hasNext());
            }
        }

        final Map.Entry mostLikelyState = (Map.Entry) best;
        if (mostLikelyState != null) {
            String key = (String) mostLikelyState.getKey();
            // A hidden state without a category entry is looked up under its own name.
            String category = stateConfiguration.hiddenStateCategories.get(key);
            // -1 when the resolved name is not among the observed states.
            final int idx = engine.indexOfState(stateConfiguration, category != null ? category : key);

            // Inferences of the observations whose state maps to the same observed state
            ArrayList matchingInferences = new ArrayList<>();
            int i = 0;
            for (Object token : newSequence) {
                int next = i + 1;
                if (i < 0) {
                    me.a_2.Q();
                    throw null;
                }

                final int tokenSemantic = ((Number) token).intValue();
                // Each token is an index into hiddenStates; it is resolved and mapped the same way
                // as the best state, so both are compared as observed-state positions.
                String semanticStateName = stateConfiguration.hiddenStates.get(tokenSemantic);
                final String mappedState = stateConfiguration.hiddenStateCategories.get(semanticStateName);
                if (mappedState != null) {
                    semanticStateName = mappedState;
                }
                List<Double> inference;
                // If neither name is found, both sides are -1 and still count as a match.
                if (engine.indexOfState(stateConfiguration, semanticStateName) == idx) {
                    // Needs at least limit plus the newSequence length observations; otherwise get
                    // throws IndexOutOfBoundsException.
                    inference = ((ViterbiEngine.TextInference) recentObservations.get(i)).inference;
                } else {
                    inference = null;
                }

                if (inference != null) {
                    matchingInferences.add(inference);
                }
                i = next;
            }

            // Element-wise sum of the matching inference vectors
            Iterator vectors = matchingInferences.iterator();
            Object summed;
            if (!vectors.hasNext()) {
                summed = null;
            } else {
                summed = vectors.next();
                while (vectors.hasNext()) {
                    // Pairs stop at the shorter vector; for example, [1, 2, 3] plus [4, 5] gives
                    // [5, 7].
                    Iterable right = (List) vectors.next();
                    Iterable left = (List) summed;
                    Iterator leftIterator = left.iterator();
                    Iterator rightIterator = right.iterator();
                    ArrayList sums = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(left, 10), CollectionsKt.collectionSizeOrDefault(right, 10)));
                    while (leftIterator.hasNext() && rightIterator.hasNext()) {
                        Object leftValue = leftIterator.next();
                        double rightValue = ((Number) rightIterator.next()).doubleValue();
                        sums.add(Double.valueOf(((Number) leftValue).doubleValue() + rightValue));
                    }
                    summed = sums;
                }
            }

            // Null when nothing matched; the method then returns null without calling the bandit,
            // and pendingReward is left as it was.
            Iterable sumOfVectors = (List) summed;
            ArrayList<Double> averaged;
            if (sumOfVectors == null) {
                averaged = null;
            } else {
                averaged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sumOfVectors, 10));
                for (Number number : (Iterable<Number>) sumOfVectors) {
                    // Each sum is divided by the number of matching vectors; for example, [5, 7]
                    // over two vectors gives [2.5, 3.5].
                    averaged.add(Double.valueOf(number.doubleValue() / matchingInferences.size()));
                }
            }

            if (averaged != null) {
                List scores = engine.hiLoMap.computeCategoryScores(averaged);
                if (scores != null) {
                    Instant instant = Clock.systemUTC().instant();
                    ji.d_2 today = new ji.d_2(instant);
                    DayOfWeek dayOfWeek = me.a_2.R(today, f_2.a()).p.getDayOfWeek();
                    // Append a weekday flag and the current hour as extra features
                    final List weekdayWeighted = CollectionsKt.plus(scores, dayOfWeek.compareTo(DayOfWeek.FRIDAY) <= 0 ? 1.0 : 0.0);
                    Instant hourInstant = Clock.systemUTC().instant();
                    // The UTC-derived hour, 0 to 23, is appended as a double. The bandit input is
                    // the category scores plus two extra entries.
                    List hourlyWeightedScores = CollectionsKt.plus(weekdayWeighted, (double) me.a_2.R(new ji.d_2(hourInstant), f_2.a()).p.getHour());

                    // The previous threshold is reported as below median before the new
                    // recommendation; for example, a stored 4 sends 4 - 10 = -6.
                    if (engine.pendingReward != null) {
                        engine.applyReward(false);
                    }
                    // Only the first recommended slot is used, and it indexes Reward.holder.
                    int suggestion = ((Number) ((List) engine.contextBandit.recommend(hourlyWeightedScores, 1)).get(0)).intValue();
                    double confidenceToShowSuggestion = ((Number) Reward.holder.get(suggestion)).doubleValue();
                    // Stored whether or not the suggestion is shown, so the next run or an outside
                    // applyReward call reports it.
                    engine.pendingReward = confidenceToShowSuggestion;
                    // Strictly greater: a z-score equal to the threshold returns null.
                    if (((Number) mostLikelyState.getValue()).doubleValue() > confidenceToShowSuggestion) {
                        result = (String) mostLikelyState.getKey();
                    }
                }
            }
        }

        return result;
    }
}
