package app.factories;

/**
 * Despite its name, supplies an app fragment injector factory, freshly created on each get call.
 */
public class ThemeListProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeListProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Both component references come from the same activity component, so the factory shares its
      // scope.
      return new AppComponent.AppFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
