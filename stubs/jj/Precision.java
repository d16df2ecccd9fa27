// Stand-in for org.apache.commons.math3.util.Precision under the shortened name
// unnamed/MultivariateNormalSampler uses; hands on to the real class.
package jj;

public final class Precision {
    private Precision() {
    }

    public static boolean equals(double x, double y, double eps) {
        return org.apache.commons.math3.util.Precision.equals(x, y, eps);
    }
}
