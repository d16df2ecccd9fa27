package app.factories;

/**
 * Supplies a new themes-tab fragment (ThemeFragment) injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class ThemeSettingsStateProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeSettingsStateProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // The trailing null fills the factory's extra constructor parameter; only the two component
      // references are passed on.
      return new AppComponent.ThemeInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
