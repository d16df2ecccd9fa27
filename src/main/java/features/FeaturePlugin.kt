/*
 * Builds a feature enabler and a feature disabler and invokes each once, enabler first.
 */
package features

import app.di.providers.FeatureDisabler
import app.di.providers.FeatureEnabler
import app.keyboard.support.Action

/** Sets the theme feature switches. */
class FeaturePlugin : Action {
    override fun invoke() {
        FeatureEnabler()()
        FeatureDisabler()()
    }
}
