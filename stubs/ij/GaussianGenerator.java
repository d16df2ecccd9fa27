// Stand-in for org.apache.commons.math3.random.RandomGenerator (not on the class path) under the
// renamed name unnamed/MultivariateNormalSampler uses; only the member it calls.
package ij;

public interface GaussianGenerator {
    double nextGaussian();
}
