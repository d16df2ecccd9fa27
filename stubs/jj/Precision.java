// Stand-in for org.apache.commons.math3.util.Precision (not on the class path) under the shortened name
// unnamed/MultivariateNormalSampler uses; does the comparison itself.
package jj;

public final class Precision {
    private Precision() {
    }

    // True if x and y are equal or differ by at most eps.
    public static boolean equals(double x, double y, double eps) {
        return x == y || Math.abs(y - x) <= eps;
    }
}
