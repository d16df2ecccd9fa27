/*
 * Holds the three files used by the TensorFlow model as one immutable value, with value equality,
 * hashing and a readable string. Two instances are equal when all three files compare equal, and
 * the hash combines the same three fields, so instances work as map keys or set members.
 */
package tensorflow;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import textutil.QueryBuilder;

public final class TensorFlowFiles {
    public final File categoriesFile;

    public final File tensorFlowFile;

    public final File topicsFile;

    /**
     * Parameter order is categories, topics, tensorFlow file, which differs from the order of the
     * field declarations.
     */
    public TensorFlowFiles(File categoriesFile, File topicsFile, File tensorFlowFile) {
        this.categoriesFile = categoriesFile;
        this.topicsFile = topicsFile;
        this.tensorFlowFile = tensorFlowFile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TensorFlowFiles)) {
            return false;
        }
        TensorFlowFiles tensorFlowFiles = (TensorFlowFiles) obj;
        if (!Intrinsics.areEqual(this.categoriesFile, tensorFlowFiles.categoriesFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicsFile, tensorFlowFiles.topicsFile)) {
            return false;
        }
        return Intrinsics.areEqual(this.tensorFlowFile, tensorFlowFiles.tensorFlowFile);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier over categories, topics and tensorFlow file. It calls
        // hashCode on each file directly, so a null file throws a NullPointerException here, while
        // equals compares through areEqual, which accepts null.
        return (((this.categoriesFile.hashCode() * 31) + this.topicsFile.hashCode()) * 31) + this.tensorFlowFile.hashCode();
    }

    @Override
    public String toString() {
        // The rest of the text appends the topics file and then the tensorFlow file, and ends with
        // a closing parenthesis.
        StringBuilder sb = QueryBuilder.start("TensorFlowFiles(categoriesFile=");
        sb.append(this.categoriesFile).append(", topicsFile=").append(this.topicsFile);
        sb.append(", tensorFlowFile=").append(this.tensorFlowFile).append(')');
        return sb.toString();
    }
}
