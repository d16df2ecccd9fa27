// Stand-in for multik's 2-D double array (org.jetbrains.kotlinx.multik.ndarray.data.MultiArray<Double, D2>)
// under the renamed name app/location/CampaignSync uses; holds the real array. shape() gives its shape as a
// list, so that it reads well in a message.
package linalg;

import java.util.List;
import kotlin.collections.ArraysKt;
import org.jetbrains.kotlinx.multik.ndarray.data.D2;
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray;

public final class Matrix {
    public final MultiArray<Double, D2> array;

    public Matrix(MultiArray<Double, D2> array) {
        this.array = array;
    }

    public List<Integer> shape() {
        return ArraysKt.toList(array.getShape());
    }
}
