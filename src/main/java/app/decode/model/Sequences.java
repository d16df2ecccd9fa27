/*
 * Holds a value type that pairs two integer sequences with a certainty score. It provides
 * field-wise equality, a matching hash and a readable string form, and the outer class only groups
 * it.
 */
package app.decode.model;

import java.util.List;
import java.util.Objects;

import textbuilders.QueryBuilder;

public final class Sequences {
    public static final class SequenceResults {
        public final List<Integer> lastSequence;
        public final List<Integer> newSequence;
        public final double certainty;

        public SequenceResults(List<Integer> lastSequence, List<Integer> newSequence, double certainty) {
            this.lastSequence = lastSequence;
            this.newSequence = newSequence;
            this.certainty = certainty;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SequenceResults)) {
                return false;
            }
            SequenceResults other = (SequenceResults) o;
            if (!Objects.equals(lastSequence, other.lastSequence)) {
                return false;
            }
            if (!Objects.equals(newSequence, other.newSequence)) {
                return false;
            }
            // certainty is boxed here, so the comparison follows Double.equals: NaN equals NaN and
            // 0.0 differs from -0.0, which agrees with the bit-based hash below.
            if (!Objects.equals(certainty, other.certainty)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both lists must be non-null for hashing. The hash folds the two list hashes with
            // multiplier 31, then adds the 64 bits of certainty reduced to 32 by XOR of the high
            // and low halves.
            int result = lastSequence.hashCode() * 31;
            result = (newSequence.hashCode() + result) * 31;
            long bits = Double.doubleToLongBits(certainty);
            return result + (int) (bits ^ bits >>> 32);
        }

        @Override
        public String toString() {
            // The output lists the three fields in declaration order inside SequenceResults( ...
            // ).
            return QueryBuilder.create("SequenceResults(lastSequence=").append(lastSequence).append(", newSequence=")
                    .append(newSequence).append(", certainty=").append(certainty).append(')').toString();
        }
    }
}
