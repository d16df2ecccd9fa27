// Stand-in for org.apache.commons.math3.random.RandomGenerator under the shortened name
// unnamed/MultivariateNormalSampler uses; extends the real interface.
package ij;

public interface GaussianGenerator extends org.apache.commons.math3.random.RandomGenerator {
}
