package app.factories;

/**
 * Supplies a new sticker-packs settings fragment injector factory on every call, scoped to the
 * activity component.
 */
public class StickerListProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public StickerListProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // The trailing null fills the factory's extra constructor parameter; only component
      // references are passed on.
      return new AppComponent.MochaSettingsStickerPacksFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
