/*
 * Supplies a new UcInjectorFactory on every get for ActivationSuccessFragment, bound to the
 * activation component's parent and the component itself.
 */
package app.di;

import javax.inject.Provider;

public class UcInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.ActivationComponent activationComponent;

  public UcInjectorFactoryProvider(AppComponent.ActivationComponent activationComponent) {
    this.activationComponent = activationComponent;
  }

  @Override
  public Object get() {
    AppComponent.ActivationComponent component = activationComponent;
    // self9 is the component itself, so the factory sees its navigator provider and activity.
    return new AppComponent.UcInjectorFactory(component.parent, component.self9);
  }
}
