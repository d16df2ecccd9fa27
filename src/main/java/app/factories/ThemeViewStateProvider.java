/*
 * A Provider that creates a new SettingsInjectorFactory on each get, built from the stored
 * injector's component and activityComponent plus the injector itself.
 */
package app.factories;

public class ThemeViewStateProvider implements javax.inject.Provider<Object> {
   public final AppComponent.ThemesSettingsFragmentInjector source;

   public ThemeViewStateProvider(AppComponent.ThemesSettingsFragmentInjector source) {
      this.source = source;
   }

   @Override
   public Object get() {
      return new AppComponent.SettingsInjectorFactory(this.source.component, this.source.activityComponent, this.source, null);
   }
}
