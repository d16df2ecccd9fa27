package app.factories;

/**
 * Despite its name, supplies a main activity injector factory, freshly created on each get call.
 */
public class ThemeDetailProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeDetailProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Each call builds a new factory; callers must not expect one shared instance.
      return new AppComponent.MainActivityInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
