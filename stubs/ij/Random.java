// Stand-in for org.apache.commons.math3.random.JDKRandomGenerator (not on the class path) under the
// renamed name unnamed/MultivariateNormalSampler uses; extends java.util.Random, which does the work.
package ij;

public class Random extends java.util.Random implements GaussianGenerator {
}
