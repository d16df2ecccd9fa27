/*
 * Provides the IME's overlayController as a KeyboardViewController, looked up anew on every get,
 * the same lookup ImeSubcomponent.getViewController does.
 */
package app.di;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.events.KeyboardViewController;
import javax.inject.Provider;

public final class ImeKeyboardProvider implements Provider {
  public final Provider<MochaIME> imeProvider;

  public ImeKeyboardProvider(Provider<MochaIME> imeProvider) {
    this.imeProvider = imeProvider;
  }

  @Override
  public Object get() {
    // The IME is fetched on each call, so later changes to overlayController are seen; a null IME
    // or field throws.
    MochaIME mochaIME = imeProvider.get();
    Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
    KeyboardViewController overlayController = mochaIME.overlayController;
    Objects.requireNonNull(overlayController, "Cannot return null from a non-@Nullable @Provides method");
    return overlayController;
  }
}
