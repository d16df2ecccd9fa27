/*
 * Provides the IME's navigator as a ViewPresenter, looked up anew on every get, mirroring
 * ImeSubcomponent.getHeaderController.
 */
package app.di;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.events.ViewPresenter;
import javax.inject.Provider;

public final class ImeStateProvider implements Provider {
  public final Provider<MochaIME> imeProvider;

  public ImeStateProvider(Provider<MochaIME> imeProvider) {
    this.imeProvider = imeProvider;
  }

  @Override
  public Object get() {
    // Throws if the provider yields no IME or the IME's navigator is still null.
    MochaIME mochaIME = imeProvider.get();
    Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
    ViewPresenter navigator = mochaIME.navigator;
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }
}
