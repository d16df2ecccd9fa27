// Stand-in for org.apache.commons.math3.random.JDKRandomGenerator under the shortened name
// unnamed/MultivariateNormalSampler uses; extends the real class.
package ij;

import org.apache.commons.math3.random.JDKRandomGenerator;

public class Random extends JDKRandomGenerator implements GaussianGenerator {
}
