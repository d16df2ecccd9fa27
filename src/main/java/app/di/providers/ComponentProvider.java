/*
 * Resolves the drawable factory through the component in the theme ComponentRegistry, which must
 * already be set and must be a ComponentImpl. This provider has no SingletonHolder.
 */
package app.di.providers;

import java.util.Objects;

import app.themes2.ComponentBase;
import app.themes2.ComponentImpl;

import keyboard.theme.ComponentRegistry;
import keyboard.theme.DrawableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentProvider implements javax.inject.Provider {

  @Override public Object get() {
    return ComponentProvider.provideComponent();
  }

  public static DrawableFactory provideComponent() {
    ComponentBase component = ComponentRegistry.component;
    if (component == null) {
      Intrinsics.throwUninitializedPropertyAccessException("component");
      throw null;
    }
    // Any other ComponentBase subclass fails this cast with ClassCastException before the factory
    // provider is asked.
    return Objects.requireNonNull(((ComponentImpl) component).drawableFactoryProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
