// Stand-in for the empty annotation set of Moshi's generated adapters
// (com.squareup.moshi.internal.Util.NO_ANNOTATIONS) under the renamed name the code uses.
package collections;

import java.lang.annotation.Annotation;
import java.util.Set;

import com.squareup.moshi.internal.Util;

public final class Annotations {
    public static final Set<Annotation> NONE = Util.NO_ANNOTATIONS;

    private Annotations() {
    }
}
