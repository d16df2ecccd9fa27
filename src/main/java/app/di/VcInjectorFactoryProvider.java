/*
 * Supplies a new VcInjectorFactory on every get for ActivationSwitchFragment, bound to the
 * activation component's parent and the component itself.
 */
package app.di;

import javax.inject.Provider;

public class VcInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.ActivationComponent activationComponent;

  public VcInjectorFactoryProvider(AppComponent.ActivationComponent activationComponent) {
    this.activationComponent = activationComponent;
  }

  @Override
  public Object get() {
    AppComponent.ActivationComponent component = activationComponent;
    // self9 is the component itself, so the factory sees its navigator provider.
    return new AppComponent.VcInjectorFactory(component.parent, component.self9);
  }
}
