package app.factories;

/**
 * Supplies a new themes-settings fragment injector factory on every call, built from the enclosing
 * activity component.
 */
public class ThemeSettingsStateProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeSettingsStateProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // The trailing null fills the factory's extra constructor parameter; only the two component
      // references are passed on.
      return new AppComponent.ThemesSettingsFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
