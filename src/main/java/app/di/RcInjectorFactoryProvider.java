/*
 * Supplies a new RcInjectorFactory on every get for ActivationFragment, bound to the activation
 * component's parent and the component itself.
 */
package app.di;

import javax.inject.Provider;

public class RcInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.ActivationComponent activationComponent;

  public RcInjectorFactoryProvider(AppComponent.ActivationComponent activationComponent) {
    this.activationComponent = activationComponent;
  }

  @Override
  public Object get() {
    AppComponent.ActivationComponent component = activationComponent;
    // self9 is the component itself, so the factory sees its navigator provider.
    return new AppComponent.RcInjectorFactory(component.parent, component.self9);
  }
}
