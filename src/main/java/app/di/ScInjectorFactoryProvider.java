/*
 * Supplies a new ScInjectorFactory on every get for OnboardingFragment, bound to the activation
 * component's parent and the component itself.
 */
package app.di;

import javax.inject.Provider;

public class ScInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.ActivationComponent activationComponent;

  public ScInjectorFactoryProvider(AppComponent.ActivationComponent activationComponent) {
    this.activationComponent = activationComponent;
  }

  @Override
  public Object get() {
    AppComponent.ActivationComponent component = activationComponent;
    // self9 is the component itself, so the factory sees its navigator provider.
    return new AppComponent.ScInjectorFactory(component.parent, component.self9);
  }
}
