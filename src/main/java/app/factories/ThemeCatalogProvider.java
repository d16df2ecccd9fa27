package app.factories;

/**
 * Supplies an app fragment injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class ThemeCatalogProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeCatalogProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Both references come from the held activity component, so the factory shares its scope.
      return new AppComponent.AppFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
