// Stand-in for the multik matrix helpers (isSquare, row count, rows as double arrays) under the renamed
// name app/location/CampaignSync uses; each works on the real multik array the linalg.Matrix stand-in
// holds, reading elements with multik's get2.
package numeric;

import linalg.Matrix;
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArraysKt;

public final class MatrixOps {
    private MatrixOps() {
    }

    public static boolean isSquare(Matrix matrix) {
        int[] shape = matrix.array.getShape();
        return shape[0] == shape[1];
    }

    public static int size(Matrix matrix) {
        return matrix.array.getShape()[0];
    }

    public static double[][] toArray(Matrix matrix) {
        int[] shape = matrix.array.getShape();
        double[][] rows = new double[shape[0]][shape[1]];
        for (int i = 0; i < shape[0]; i++) {
            for (int j = 0; j < shape[1]; j++) {
                rows[i][j] = MultiArraysKt.get2(matrix.array, i, j);
            }
        }
        return rows;
    }
}
