/*
 * Provides the IME's inputAccess as ImeActions, looked up anew on every get, mirroring
 * ImeSubcomponent.getImeActions.
 */
package app.di;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.events.ImeActions;
import javax.inject.Provider;

public final class ImeSettingsProvider implements Provider {
  public final Provider<MochaIME> imeProvider;

  public ImeSettingsProvider(Provider<MochaIME> imeProvider) {
    this.imeProvider = imeProvider;
  }

  @Override
  public Object get() {
    // Throws if the provider yields no IME or the IME's inputAccess is still null.
    MochaIME mochaIME = imeProvider.get();
    Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
    ImeActions inputAccess = mochaIME.inputAccess;
    Objects.requireNonNull(inputAccess, "Cannot return null from a non-@Nullable @Provides method");
    return inputAccess;
  }
}
