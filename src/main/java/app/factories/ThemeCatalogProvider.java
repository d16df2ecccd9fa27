package app.factories;

/**
 * Despite its name, supplies a wallpapers fragment injector factory, freshly created on each get
 * call.
 */
public class ThemeCatalogProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeCatalogProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Both references come from the held activity component, so the factory shares its scope.
      return new AppComponent.WallpapersFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
