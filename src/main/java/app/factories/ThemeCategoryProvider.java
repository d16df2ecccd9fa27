package app.factories;

/**
 * Supplies a single sticker-pack fragment injector factory, new on each call, scoped to the
 * activity component.
 */
public class ThemeCategoryProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeCategoryProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // The trailing null fills the factory's extra constructor parameter; only component
      // references are passed on.
      return new AppComponent.MochaSettingsStickerPackFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
