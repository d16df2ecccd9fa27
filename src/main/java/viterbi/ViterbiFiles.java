/*
 * Holds the three files as one value, in the order transition matrix, state configuration and
 * keywords. Equality, hashing and the text form all use these three fields in that same order, so
 * two instances holding equal files compare equal and can serve as a key in a map or set.
 */
package viterbi;

import java.io.File;

import unnamed.QueryBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ViterbiFiles {
        public final File transitionMatrixFile;
        public final File stateConfigurationFile;
        public final File keywordsFile;

        public ViterbiFiles(File transitionMatrixFile, File stateConfigurationFile, File keywordsFile) {
            this.transitionMatrixFile = transitionMatrixFile;
            this.stateConfigurationFile = stateConfigurationFile;
            this.keywordsFile = keywordsFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ViterbiFiles)) return false;

            ViterbiFiles that = (ViterbiFiles) other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, so equals
            // itself never dereferences a field.
            if (!Intrinsics.areEqual(this.transitionMatrixFile, that.transitionMatrixFile)) return false;
            if (!Intrinsics.areEqual(this.stateConfigurationFile, that.stateConfigurationFile)) return false;
            if (!Intrinsics.areEqual(this.keywordsFile, that.keywordsFile)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result1 = transitionMatrixFile.hashCode();
            result1 = result1 * 31 + stateConfigurationFile.hashCode();

            // The hash is (h1 * 31 + h2) * 31 + h3 in int arithmetic, which wraps on overflow; for
            // example, field hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
            return result1 * 31 + keywordsFile.hashCode();

        }

        @Override
        public String toString() {
            StringBuilder builder = QueryBuilder.start("ViterbiFiles(transitionMatrixFile=");
            // Each File is appended through String.valueOf, which gives its path text.
            builder.append(transitionMatrixFile);
            builder.append(", stateConfigurationFile=");
            builder.append(stateConfigurationFile);
            builder.append(", keywordsFile=");
            builder.append(keywordsFile);
            builder.append(')');
            return builder.toString();
        }
    }
